/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: c(provided, content, composer, changed) provides one composition local to content
 * (CompositionLocalProvider); e(modifier, _, content, composer, changed, defaults) is the player options
 * panel's surface (a rounded dark box, content in its scope); u(modifier, scope) is Modifier.focusProperties.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function2;

public final class l78 {
    private l78() {
    }

    public static void c(ProvidedValue value, Function2 content, Composer composer, int changed) {
        CompositionLocalKt.CompositionLocalProvider(value, content, composer, changed);
    }

    /**
     * The player options panel's surface: a rounded dark box over modifier whose content gets the box
     * scope (the panel's own layout is in the content).
     */
    public static void e(androidx.compose.ui.Modifier modifier, Object unused, kotlin.jvm.functions.Function3 content, Composer composer,
            int changed, int defaults) {
        composer.startReplaceGroup(-1793657001);
        PlayerLayouts.box(composer, bn2.u, ComposeBridges.background(ab7.s(modifier, tk7.b), sa.G(3860075542L), oz0.f));
        content.invoke(androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE, composer, 6);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** Modifier.focusProperties(scope). */
    public static androidx.compose.ui.Modifier u(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function1 scope) {
        return androidx.compose.ui.focus.FocusPropertiesKt.focusProperties(modifier, scope);
    }
}
