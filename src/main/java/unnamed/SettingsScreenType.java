/*
 * The settings root's tab (SettingsTab) as SettingsScreenContent names it: its ordinal picks the section.
 */
package unnamed;

public interface SettingsScreenType {
    int ordinal();
}
