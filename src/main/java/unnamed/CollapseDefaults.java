/*
 * The expandable card header's default look (ExpandableCardContent): the settings chevron, pointing on
 * while collapsed and down while open (SettingsIcons).
 */
package unnamed;

public final class CollapseDefaults {
    public static final Collapse DEFAULT = new Collapse(SettingsIcons.chevron, SettingsIcons.chevronDown);

    private CollapseDefaults() {
    }
}
