/*
 * The app's text composable (TextLabel.Text) under the name these callers use: text, style, modifier,
 * colour (0L = unspecified), max lines, auto size, then the composer and the change and default masks.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class TextComposables {
    private TextComposables() {
    }

    public static void text(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        TextLabel.Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }

    /**
     * A line of text (ScreenContentRenderer's browse heading): the title style when {@code heading},
     * else the body style, in secondary text when {@code muted}, on one line (default bits: 2
     * modifier, 4 muted, 8 heading).
     */
    public static void showText(String text, Modifier modifier, boolean muted, boolean heading, Composer composer,
                                int changed, int defaults) {
        boolean isMuted = (defaults & 4) == 0 && muted;
        boolean isHeading = (defaults & 8) == 0 && heading;
        TextLabel.Text(text, isHeading ? TextStyles.title : TextStyles.body, (defaults & 2) != 0 ? null : modifier,
                isMuted ? ColorTheme.secondaryText : ColorTheme.primaryText, 1, null, composer, changed & 0xe, 32);
    }
}
