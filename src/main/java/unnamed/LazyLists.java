/*
 * column(...): foundation's LazyColumn in its compiled argument order (modifier, state, content
 * padding, vertical arrangement, horizontal alignment, fling behaviour, user scroll, overscroll,
 * content; reverseLayout left false) over the screen's ListScrollState.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LazyLists {
    private LazyLists() {
    }

    /**
     * defaults is LazyColumn's own $default mask (bit 3 reverseLayout, 5 alignment, 6 fling, 7 user
     * scroll, 8 overscroll: 488 leaves all five to LazyColumn); changed is not forwarded (0: compare).
     */
    public static void column(Modifier modifier, ListScrollState state, PaddingSpec contentPadding, Arrangement.Vertical arrangement,
                              Alignment.Horizontal alignment, FlingBehavior fling, boolean userScrollEnabled, OverscrollEffect overscroll,
                              ActionCallback3 content, Composer composer, int changed, int defaults) {
        LazyDslKt.LazyColumn(modifier, state.state, contentPadding, false, arrangement, alignment, fling, userScrollEnabled,
                overscroll, (kotlin.jvm.functions.Function1) content, composer, 0, defaults);
    }
}
