/*
 * The match statuses' colours of the guide summary (GuideSectionUi: its status bar, count rows and
 * legend): matched green, likely blue, guess orange, no match red, no listings grey, hidden the outline
 * grey. The tree names the statuses but holds no colours for them; these follow ColorTheme's palette.
 */
package unnamed;

import androidx.compose.ui.graphics.ColorKt;

public final class ColorConstants {
    private ColorConstants() {
    }

    public static final long matched = ColorTheme.positive;
    public static final long likely = ColorTheme.accent;
    public static final long guess = ColorKt.Color(0xFFFF9F0AL);
    public static final long noMatch = ColorTheme.alert;
    public static final long noListings = ColorTheme.muted;
    public static final long hidden = ColorTheme.outline;
}
