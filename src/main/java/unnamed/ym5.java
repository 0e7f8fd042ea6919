/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a(radius) is RoundedCornerShape in dp, a(percent) RoundedCornerShape in percent
 * (the settings composables' cards and chips).
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class ym5 {
    private ym5() {
    }

    public static Shape a(float radius) {
        return ComposeBridges.roundedCornerShape(radius);
    }

    public static Shape a(int percent) {
        return RoundedCornerShapeKt.RoundedCornerShape(percent);
    }
}
