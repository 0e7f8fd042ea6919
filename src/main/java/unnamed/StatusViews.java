/*
 * The settings dialogs' status pieces (AppUtils2's TextLine and Spinner, whose file is out of the
 * build, under the name the account sections call them by): one line of body text, accent-coloured
 * when defaults bit 2 leaves the colour out; the loading spinner (ot2's: defaults bits 1, 2 and 4 give
 * the empty modifier, size 28 and the default colour).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class StatusViews {
    private StatusViews() {
    }

    public static void TextLine(int changed, int defaults, long color, Composer composer, String text) {
        TextComposables.text(text, Typography.body, null, (defaults & 2) != 0 ? ColorTheme.accent : color, 0, null, composer, 0, 52);
    }

    public static void Spinner(Modifier modifier, float size, long tint, Composer composer, int changed, int defaults) {
        ot2.w(modifier, size, tint, composer, changed, defaults);
    }

    /** Spinner under the name LinkSettingsSection calls it by. */
    public static void LoadingSpinner(Modifier modifier, float size, long tint, Composer composer, int changed, int defaults) {
        Spinner(modifier, size, tint, composer, changed, defaults);
    }
}
