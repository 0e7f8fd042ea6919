/*
 * The browse area's small widgets under the name BrowseComponents calls them by: the live badge
 * (LoadingIndicators.show, "LIVE" in a status chip), a status chip (StatusChip.show) and the progress
 * bar (DecoderUtils.ProgressBar: track colour, fill colour, height).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class Widgets {
    private Widgets() {
    }

    public static void liveBadge(int changed, int defaults, Composer composer, Modifier modifier) {
        LoadingIndicators.show(changed, defaults, composer, modifier);
    }

    public static void statusChip(String label, Modifier modifier, boolean highlighted, boolean focused, Composer composer,
                                  int changed, int defaults) {
        StatusChip.show(label, modifier, highlighted, focused, composer, 0, modifier == null ? 2 : 0);
    }

    public static void progressBar(float fraction, Modifier modifier, long trackColor, long color, float height, Composer composer,
                                   int changed, int defaults) {
        DecoderUtils.ProgressBar(fraction, modifier, trackColor, color, height, composer, changed, defaults);
    }
}
