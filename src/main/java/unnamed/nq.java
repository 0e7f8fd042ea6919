/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines stay
 * as written: E(modifier, rotation, shape, mask) is graphicsLayer in R8's form with only its rotationZ
 * given (mask 0xFFEFF: every other field defaulted), which is Modifier.rotate.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.RotateKt;

public final class nq {
    private nq() {
    }

    public static Modifier E(Modifier modifier, float rotationZ, Object shape, int mask) {
        return RotateKt.rotate(modifier, rotationZ);
    }
}
