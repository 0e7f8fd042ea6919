/*
 * The Parental controls sub-page (SettingsScreenContent2, the Profiles and Parental tabs with a
 * sub-page open): SettingsHome's "Change PIN" and PIN pad, as the tab's section draws them.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public final class ParentalComposables {
    private ParentalComposables() {
    }

    public static void ParentalScreen(ParentalState state, zz1 onEvent, StringState navigator, Composer composer, int changed) {
        SettingsSections.parentalRows(composer);
    }
}
