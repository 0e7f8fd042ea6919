/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: Compose's standard alignments (Alignment.Companion), one letter each: u..C the nine 2-D ones
 * (TopStart .. BottomEnd), D/E/F a row's Top/CenterVertically/Bottom, G/H/I a column's
 * Start/CenterHorizontally/End.
 */
package unnamed;

import androidx.compose.ui.Alignment;

public final class bn2 {
    /** n(stops): the hero gate's scrim across the screen, a horizontal gradient over the (fraction, colour) stops. */
    public static androidx.compose.ui.graphics.Brush n(kotlin.Pair[] stops) {
        return BrowseGateParts.horizontalGradient(stops);
    }

    /** u(colours): a top-to-bottom gradient over the colours (the hero gate's bottom fade). */
    public static androidx.compose.ui.graphics.Brush u(java.util.List colors) {
        return BrowseGateParts.verticalGradientOf(colors);
    }

    private bn2() {
    }

    public static final Alignment u = Alignment.Companion.getTopStart();

    public static final Alignment v = Alignment.Companion.getTopCenter();

    public static final Alignment w = Alignment.Companion.getTopEnd();

    public static final Alignment x = Alignment.Companion.getCenterStart();

    public static final Alignment y = Alignment.Companion.getCenter();

    public static final Alignment z = Alignment.Companion.getCenterEnd();

    public static final Alignment A = Alignment.Companion.getBottomStart();

    public static final Alignment B = Alignment.Companion.getBottomCenter();

    public static final Alignment C = Alignment.Companion.getBottomEnd();

    public static final Alignment.Vertical D = Alignment.Companion.getTop();

    public static final Alignment.Vertical E = Alignment.Companion.getCenterVertically();

    public static final Alignment.Vertical F = Alignment.Companion.getBottom();

    public static final Alignment.Horizontal G = Alignment.Companion.getStart();

    public static final Alignment.Horizontal H = Alignment.Companion.getCenterHorizontally();

    public static final Alignment.Horizontal I = Alignment.Companion.getEnd();
}
