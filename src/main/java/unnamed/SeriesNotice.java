/*
 * The series hero's notice (the view model's empty message: no episodes to show), as a line of text in
 * the secondary colour, aligned with the hero's info column.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class SeriesNotice {
    private SeriesNotice() {
    }

    public static void render(String notice, Composer composer, int changed) {
        TextLabel.Text(notice, TextStyles.body, ComposeBridges.paddingSymmetric(Modifier.Companion, 48.0F, 0.0F, 2), ColorTheme.secondaryText, 2,
                null, composer, 0, 32);
    }
}
