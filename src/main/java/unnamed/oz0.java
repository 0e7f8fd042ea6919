/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: f is RectangleShape (the shape of a background drawn inside a clip).
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class oz0 {
    private oz0() {
    }

    public static final Shape f = RectangleShapeKt.getRectangleShape();
}
