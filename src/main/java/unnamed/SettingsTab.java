/*
 * The settings root's tabs (SettingsScreens2: the selected one kept in a saved state, ShowSettingsScreen's
 * rail, SettingsScreenContent's section and SettingsScreenContent2's sub-page picked by its ordinal): the
 * providers, the player, the VPN, the account and its devices, the profiles, parental controls, and the
 * general settings, in the order SettingsScreenContent's sections stand. The other files name the same
 * enum SettingsScreenType, SettingsScreen and Choice (ValueSetter's tab chosen): those names are the
 * interfaces it implements. Each tab carries the string its rail entry shows.
 */
package unnamed;

import com.tordavex.direct.R;

public enum SettingsTab implements SettingsScreenType, SettingsScreen, Choice {
    PROVIDERS(R.string.guide_providers),
    PLAYBACK(R.string.settings_tab_playback),
    VPN(R.string.browse_gate_feature_vpn),
    ACCOUNT(R.string.settings_pd_account),
    PROFILES(R.string.settings_pd_profiles),
    PARENTAL(R.string.settings_tab_parental),
    GENERAL(R.string.settings_tab_general);

    public final int title;

    SettingsTab(int title) {
        this.title = title;
    }
}
