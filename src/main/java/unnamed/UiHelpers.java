/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: each call materializes the modifier of the node about to be opened
 * (ComposedModifierKt.materializeModifier).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static Modifier rememberSubcompositionKeyed(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static Modifier F(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    /** Kotlin's Throwable.addSuppressed: adds [other] to [t]'s suppressed errors unless it is [t] itself. */
    public static void addSuppressedSafely(Throwable t, Throwable other) {
        if (t != other) {
            t.addSuppressed(other);
        }
    }
}
