/*
 * Modifier.border(width, color, shape) under the name the bordered box calls it by
 * (ComposeContentLambda variant 4: the focus or selection border): ComposeBridges.border.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

public final class BorderModifiers {
    private BorderModifiers() {
    }

    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return ComposeBridges.border(modifier, width, color, shape);
    }
}
