/*
 * The matching workspace row's styles (SuggestionRowLambda): the text colour over a focused or unfocused
 * row, and a suggestion's confidence icon (the Effects bag's ConfidenceBadge).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SuggestionStyles {
    private SuggestionStyles() {
    }

    public static long textColor(boolean focused) {
        return focused ? ColorTheme.focusedText : ColorTheme.primaryText;
    }

    public static void confidenceIcon(SuggestionKind confidence, long color, Modifier modifier, Composer composer, int changed, int defaults) {
        Effects.ConfidenceBadge(confidence, color, modifier, composer, changed, defaults);
    }
}
