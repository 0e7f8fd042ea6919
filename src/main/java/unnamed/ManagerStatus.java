/*
 * Status of a manager as ManagerState holds it: OFF (a new ManagerState's default, and the
 * companion switched off), RUNNING (its LAN server listens at the state's url) and FAILED (switched
 * on, but no port could be opened). SettingsScreens2 turns a status into PartnerStatusKind by
 * constant name, so the two enums share their names.
 */
package unnamed;

public enum ManagerStatus {
    OFF,
    RUNNING,
    FAILED
}
