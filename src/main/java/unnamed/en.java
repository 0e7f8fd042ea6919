/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: Q(modifier, horizontal, vertical) is Modifier.padding(horizontal, vertical) in dp.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public final class en {
    private en() {
    }

    public static Modifier Q(Modifier modifier, float horizontal, float vertical) {
        return ComposeBridges.paddingSymmetric(modifier, horizontal, vertical, 0);
    }
}
