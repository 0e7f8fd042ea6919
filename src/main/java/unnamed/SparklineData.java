/*
 * A decorative sparkline (ProgressIndicatorHolder): generate samples a curve at 64 points along it;
 * draw paints them as a line across a canvas of the given drawing size, scaled to the space the
 * modifier gives (SparklinePainter).
 */
package unnamed;

import androidx.compose.foundation.CanvasKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

public final class SparklineData {
    static final int POINTS = 64;

    private SparklineData() {
    }

    public static List<Float> generate(SampleFunction curve) {
        List<Float> samples = new ArrayList<>(POINTS);
        for (int i = 0; i < POINTS; i++) {
            samples.add(curve.sample(i / (float) (POINTS - 1)));
        }
        return samples;
    }

    public static void draw(List samples, float width, float height, Modifier modifier, Composer composer, int changed) {
        CanvasKt.Canvas(modifier, new SparklinePainter(samples, width, height), composer, 0);
    }
}
