/*
 * Status of a manager as ManagerState holds it. The tree names only OFF (a new ManagerState's
 * default); SettingsScreens2 turns a status into PartnerStatusKind by constant name, so the two
 * enums share their names. The other statuses are not in the tree.
 */
package unnamed;

public enum ManagerStatus {
    OFF
}
