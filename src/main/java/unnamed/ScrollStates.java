/*
 * remember(index, defaults, composer): rememberLazyListState with the $default mask (3 = index and
 * offset at 0), kept in one remembered ListScrollState so that every reader sees the same instance.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;

public final class ScrollStates {
    private ScrollStates() {
    }

    public static ListScrollState remember(int firstVisibleItemIndex, int defaults, Composer composer) {
        LazyListState state = ComposeOutlines.rememberLazyListState(firstVisibleItemIndex, defaults, composer);
        composer.startReplaceGroup(-1413834416);
        Object value = composer.rememberedValue();
        if (value == Composer.Companion.getEmpty() || ((ListScrollState) value).state != state) {
            value = new ListScrollState(state);
            composer.updateRememberedValue(value);
        }
        composer.endReplaceGroup();
        return (ListScrollState) value;
    }
}
