/*
 * The settings root's tab (SettingsTab) as SettingsScreenContent2 names it: its ordinal picks the section.
 */
package unnamed;

public interface SettingsScreen {
    int ordinal();
}
