/*
 * R8-outlined static helper: MutableStateFlow(value) called from Java, as the state-flow class it
 * creates. Anyone may APPEND members (same style, one delegation each).
 */
package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AppHelpers {
    private AppHelpers() {
    }

    public static MutableStateFlow wrapNullable(Object value) {
        return StateFlowKt.MutableStateFlow(value);
    }

    /**
     * A view in the composition (AndroidView): made by factory from the context, let go by onRelease,
     * refreshed by update when one is given (ChannelPlayerOverlay's video and subtitle views).
     */
    public static void gestureArea(kotlin.jvm.functions.Function1 factory, androidx.compose.ui.Modifier modifier,
            kotlin.jvm.functions.Function1 onRelease, kotlin.jvm.functions.Function1 update, androidx.compose.runtime.Composer composer, int changed) {
        androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, null, onRelease, update, composer, changed,
                update == null ? 0x14 : 0x4);
    }
}
