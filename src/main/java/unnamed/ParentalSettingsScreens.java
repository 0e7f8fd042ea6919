/*
 * The Parental controls tab's section (SettingsScreenContent: the PIN's state and its actions): the
 * page written from the first commit's components that does it, SettingsHome's "Change PIN" and PIN pad.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ParentalSettingsScreens {
    private ParentalSettingsScreens() {
    }

    public static void ParentalContent(ParentalState state, long accent, ActionCallback3 onEvent, StringState navigator, Composer composer, int changed) {
        SettingsSections.parentalRows(composer);
    }
}
