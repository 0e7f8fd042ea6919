/*
 * The round shapes the artwork tiles clip to: CIRCLE, a circle (ArtworkDefaults.labelWithShadow's
 * badge).
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class RoundShapes {
    private RoundShapes() {
    }

    public static final Shape CIRCLE = RoundedCornerShapeKt.getCircleShape();
}
