/*
 * The watched mark of a detail hero's metadata row: a round dot in the positive colour (the mark the
 * series episodes and the series tiles use). Default bit 1: modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class WatchedIndicator {
    private WatchedIndicator() {
    }

    public static void Indicator(int changed, int defaults, Composer composer, Modifier modifier) {
        Modifier base = (defaults & 1) != 0 || modifier == null ? Modifier.Companion : modifier;
        ComposeOutlines.Box(ComposeBridges.background(ComposeBridges.size(base, 10.0F), ColorTheme.positive, SurfaceColor.CIRCLE), composer, 0);
    }
}
