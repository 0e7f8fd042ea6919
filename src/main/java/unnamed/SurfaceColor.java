/*
 * The app's shared surface shapes, under the names the screens use for them. Despite the holder's
 * name every member is a Shape: the callers clip to it, draw their background and border in it,
 * or hand it to SurfaceRow as the row's shape. The tree holds no radii, so the set is one small
 * scale: 4 for tags and small badges, 8 for rows, tabs and chips, 12 for cards and panels, a pill
 * (half the height) for labels drawn as capsules, and a circle for round icon boxes.
 */
package unnamed;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.ui.graphics.Shape;

public final class SurfaceColor {
    private SurfaceColor() {
    }

    private static final Shape SMALL = ComposeBridges.roundedCornerShape(4.0F);
    private static final Shape MEDIUM = ComposeBridges.roundedCornerShape(8.0F);
    private static final Shape LARGE = ComposeBridges.roundedCornerShape(12.0F);

    /** Cards, panels and artwork. */
    public static final Shape surface = LARGE;
    public static final Shape SURFACE = LARGE;
    public static final Shape SURFACE_ALT = LARGE;
    public static final Shape surfaceVariant = LARGE;
    public static final Shape defaultShape = LARGE;
    /** Rows, tabs, chips and the tiles of a browse row. */
    public static final Shape accent = MEDIUM;
    public static final Shape palette = MEDIUM;
    public static final Shape shape = MEDIUM;
    public static final Shape ROUNDED = MEDIUM;
    public static final Shape DEFAULT = MEDIUM;
    public static final Shape DEFAULT_SHAPE = MEDIUM;
    public static final Shape outline = MEDIUM;
    /** Tags and small badges. */
    public static final Shape muted = SMALL;
    public static final Shape badge = SMALL;
    /** Capsules: a label whose ends are half circles. */
    public static final Shape pill = RoundedCornerShapeKt.RoundedCornerShape(50);
    public static final Shape brush = pill;
    /** Round icon boxes. */
    public static final Shape CIRCLE = RoundedCornerShapeKt.getCircleShape();
}
