/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: w(modifier, size, color, composer, changed, defaults) is the loading spinner of the
 * player's status (AppUtils2.Spinner's shape: defaults bits 1, 2 and 4 give the empty modifier, size 28
 * and the default colour). AppUtils2 is not in the build, so the spinner is material3's indeterminate
 * CircularProgressIndicator at that size (its JVM name is mangled by its Color parameters: reached by
 * reflection, as ComposeOutlines reaches animateDpAsState).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ot2 {
    private static Method circularProgress;

    private ot2() {
    }

    public static void w(Modifier modifier, float size, long color, Composer composer, int changed, int defaults) {
        Modifier used = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        float usedSize = (defaults & 2) != 0 ? 28.0F : size;
        // Bit 2 of the indicator's defaults is its colour: the default unless a colour was given.
        int indicatorDefaults = (defaults & 4) != 0 ? 0x1E : 0x1C;
        try {
            if (circularProgress == null) {
                circularProgress = Class.forName("androidx.compose.material3.ProgressIndicatorKt").getMethod("CircularProgressIndicator-LxG7B9w",
                        Modifier.class, long.class, float.class, long.class, int.class, Composer.class, int.class, int.class);
            }
            circularProgress.invoke(null, ComposeBridges.size(used, usedSize), color, 0.0F, 0L, 0, composer, 0, indicatorDefaults);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
