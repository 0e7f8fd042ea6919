/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a and b are the rounded shapes the player's panels are clipped to (the number-entry box
 * and the error panel); the radii are not in the tree: 12 and 16, as the app's other panels round theirs.
 * c is the rounding of a programme tile's 40-wide channel logo: 8, as the app's small logo tiles round theirs.
 */
package unnamed;

import androidx.compose.ui.graphics.Shape;

public final class tk7 {
    private tk7() {
    }

    public static final Shape a = ComposeBridges.roundedCornerShape(12.0F);
    public static final Shape b = ComposeBridges.roundedCornerShape(16.0F);
    public static final Shape c = ComposeBridges.roundedCornerShape(8.0F);

    /** d: the circle a card's small badge sits in (CircleShape). */
    public static final Shape d = androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape();
}
