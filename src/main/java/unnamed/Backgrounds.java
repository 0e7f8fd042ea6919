/*
 * Background modifiers under the name ScreenContentRenderer calls: a brush painted in a shape
 * (foundation's Modifier.background(brush, shape), full opacity).
 */
package unnamed;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Shape;

public final class Backgrounds {
    private Backgrounds() {
    }

    public static Modifier background(Modifier modifier, Brush brush, Shape shape) {
        return BackgroundKt.background(modifier, brush, shape, 1.0F);
    }
}
