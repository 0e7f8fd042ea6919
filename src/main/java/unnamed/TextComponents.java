/*
 * The app's text composable (TextLabel.Text) under the name these callers use: text, style, modifier,
 * colour (0L = unspecified), max lines, auto size, then the composer and the change and default masks.
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class TextComponents {
    private TextComponents() {
    }

    public static void Text(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        TextLabel.Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }
}
