/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: f is RectangleShape (the shape of a background drawn inside a clip), B(modifier, draw)
 * Modifier.drawBehind, y(a, b) kotlin's compareValues (nulls first).
 */
package unnamed;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.DrawModifierKt;
import kotlin.jvm.functions.Function1;

public final class oz0 {
    private oz0() {
    }

    public static final Shape f = RectangleShapeKt.getRectangleShape();

    public static Modifier B(Modifier modifier, Function1 draw) {
        return DrawModifierKt.drawBehind(modifier, draw);
    }

    public static int y(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
