/*
 * The profile editor's state (ViewState) as SettingsScreenContent names it (the Profiles tab's section).
 */
package unnamed;

public abstract class ProfilesState {
}
