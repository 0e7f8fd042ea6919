/*
 * The companion object of SettingsDefaults (SettingsDefaults.Companion). The tree shows no member
 * of it.
 */
package unnamed;

public final class SettingsDefaultsCompanion {
}
