/*
 * The app's R8-outlined pieces of a lowered layout-node emission, kept under the names its
 * callers use: materialize turns the modifier of the node about to be opened into its
 * final form (ComposedModifierKt.materializeModifier).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class ModifierUtils {
    private ModifierUtils() {
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
