/*
 * Layout helpers under the names the series hero calls. onEvent: the modifier reporting its focus
 * changes to the handler (onFocusChanged). lazyRow: foundation's LazyRow with the hero's argument order
 * (no reverse-layout argument: never reversed); its default bits are LazyRow's (1 modifier, 2 state,
 * 8 reverse, 32 alignment, 64 fling, 128 user scroll, 256 overscroll).
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusChangedModifierKt;

import kotlin.jvm.functions.Function1;

public final class ListLayouts {
    private ListLayouts() {
    }

    public static Modifier onEvent(Modifier modifier, Function1 handler) {
        return FocusChangedModifierKt.onFocusChanged(modifier, handler);
    }

    public static void lazyRow(Modifier modifier, LazyListState state, PaddingValues contentPadding, Arrangement.Horizontal arrangement,
                               Alignment.Vertical alignment, FlingBehavior fling, boolean userScrollEnabled, OverscrollEffect overscroll,
                               Function1 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyRow(modifier, state, contentPadding, false, arrangement, alignment, fling, userScrollEnabled, overscroll, content, composer, 0,
                defaults | 8);
    }
}
