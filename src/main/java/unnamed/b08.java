/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: F(composer, modifier) materializes the modifier of the node about to be opened.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class b08 {
    /** a(modifier, alignment, content, ...): BoxWithConstraints (top start unless given; R8 dropped propagateMinConstraints). */
    public static void a(Modifier modifier, androidx.compose.ui.Alignment alignment, kotlin.jvm.functions.Function3 content, Composer composer,
                         int changed, int defaults) {
        androidx.compose.foundation.layout.BoxWithConstraintsKt.BoxWithConstraints(modifier,
                alignment == null ? androidx.compose.ui.Alignment.Companion.getTopStart() : alignment, false, content, composer, changed & 0x1c00, 0);
    }

    /** s(flow): kotlinx's Flow.distinctUntilChanged (the details loader's snapshot flow, DeviceSyncCoroutine). */
    public static <T> kotlinx.coroutines.flow.Flow<T> s(kotlinx.coroutines.flow.Flow<T> flow) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    private b08() {
    }

    public static Modifier F(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
