/*
 * The phone companion's status as the settings root folds it from the manager's state (ManagerState,
 * its status by constant name): enabled, off/running/failed, the address a phone opens and how many
 * phones are connected.
 */
package unnamed

class PartnerStatus(enabled: Boolean, status: PartnerStatusKind, url: String?, phones: Int) : VpnNavigator(enabled, status, url, phones)

/** The companion's state, by the manager's constant names. */
enum class PartnerStatusKind { OFF, RUNNING, FAILED }
