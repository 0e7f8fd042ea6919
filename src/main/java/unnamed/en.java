/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: Q(modifier, x, y) places its element at (x, y) dp inside its parent, Modifier.offset(x, y):
 * its one caller, SettingsComponents.StatusIcon, moves a switch's 12 dp knob between x = 2 and x = 14 of a 28 dp track.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class en {
    private en() {
    }

    public static Modifier Q(Modifier modifier, float x, float y) {
        return ComposeBridges.offset(modifier, x, y);
    }
}
