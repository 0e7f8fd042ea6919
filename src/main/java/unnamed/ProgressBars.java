/*
 * A thin progress bar (the now/next card's programme progress): a rounded track of the given colour
 * with the done part filled in the bar's colour; its height 4 unless given (defaults bit 16).
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class ProgressBars {
    private ProgressBars() {
    }

    public static void linear(float progress, Modifier modifier, long trackColor, long color, float height, Composer composer, int changed, int defaults) {
        composer.startReplaceGroup(-1331290321);
        float used = (defaults & 16) != 0 || height <= 0.0F ? 4.0F : height;
        float done = Math.max(0.0F, Math.min(1.0F, progress));
        Modifier track = ComposeBridges.background(ComposeBridges.height(modifier == null ? Modifier.Companion : modifier, used), trackColor,
                SurfaceColor.pill);
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenterStart(), false), track);
        DesignNodes.open(composer, ComposeOutlines.boxMeasurePolicy(Alignment.Companion.getCenterStart(), false),
                ComposeBridges.background(SizeKt.fillMaxHeight(SizeKt.fillMaxWidth(Modifier.Companion, done), 1.0F), color, SurfaceColor.pill));
        composer.endNode();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
