/*
 * The sections of the settings screen: general, playback, providers, profiles and account. A
 * section is what the settings navigation remembers as the open one (it starts on PROVIDERS) and
 * what each settings header names.
 */
package unnamed;

public enum SettingsSection {
    GENERAL, PLAYBACK, PROVIDERS, PROFILES, ACCOUNT;
}
