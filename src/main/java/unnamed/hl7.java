/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: a is the app's text composable (TextLabel.Text).
 */
package unnamed;

import androidx.compose.foundation.text.TextAutoSize;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

public final class hl7 {
    private hl7() {
    }

    public static void a(String text, TextStyle style, Modifier modifier, long color, int maxLines, TextAutoSize autoSize,
                         Composer composer, int changed, int defaults) {
        TextLabel.Text(text, style, modifier, color, maxLines, autoSize, composer, changed, defaults);
    }
}
