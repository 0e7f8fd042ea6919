/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: D(modifier, handler) is Modifier.onKeyEvent (the handler answers whether it took the key);
 * j(flow) is kotlinx-coroutines' MutableStateFlow.asStateFlow() (a read-only view of the flow);
 * k(modifier, ratio, matchHeightFirst) is foundation's Modifier.aspectRatio.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public final class a48 {
    private a48() {
    }

    public static Modifier k(Modifier modifier, float ratio, boolean matchHeightConstraintsFirst) {
        return androidx.compose.foundation.layout.AspectRatioKt.aspectRatio(modifier, ratio, matchHeightConstraintsFirst);
    }

    public static Modifier D(Modifier modifier, Function1 handler) {
        return KeyInputModifierKt.onKeyEvent(modifier, handler);
    }

    public static StateFlow j(MutableStateFlow flow) {
        return FlowKt.asStateFlow(flow);
    }

    /**
     * e(...) is foundation's LazyRow with R8's argument order (modifier, state, contentPadding,
     * horizontalArrangement, verticalAlignment, flingBehavior, reverseLayout, overscrollEffect, content);
     * the defaults mask is LazyRow's (bit 7, userScrollEnabled, is never passed: true).
     */
    public static void e(Modifier modifier, androidx.compose.foundation.lazy.LazyListState state,
            androidx.compose.foundation.layout.PaddingValues contentPadding,
            androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, androidx.compose.foundation.gestures.FlingBehavior fling,
            boolean reverseLayout, androidx.compose.foundation.OverscrollEffect overscroll, Function1 content,
            androidx.compose.runtime.Composer composer, int changed, int defaults) {
        androidx.compose.foundation.lazy.LazyDslKt.LazyRow(modifier, state, contentPadding, reverseLayout, arrangement, alignment,
                fling, true, overscroll, content, composer, changed, defaults | 0x80);
    }
}
