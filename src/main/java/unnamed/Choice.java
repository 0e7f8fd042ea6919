/*
 * The settings root's tab (SettingsTab) as ValueSetter's tab-chosen callback names it: its ordinal picks the section.
 */
package unnamed;

public interface Choice {
    int ordinal();
}
