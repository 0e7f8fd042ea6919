/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: s(modifier, interactionSource, defaults) is Modifier.focusable (enabled, with the given
 * or no interaction source); q(modifier) is Modifier.focusGroup.
 */
package unnamed;

import androidx.compose.foundation.FocusableKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;

public final class m90 {
    private m90() {
    }

    public static Modifier s(Modifier modifier, MutableInteractionSource interactionSource, int defaults) {
        return FocusableKt.focusable(modifier, true, interactionSource);
    }

    /** Modifier.focusGroup. */
    public static Modifier q(Modifier modifier) {
        return FocusableKt.focusGroup(modifier);
    }
}
