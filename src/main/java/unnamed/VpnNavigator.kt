/*
 * The phone companion's status (PartnerStatus) as SettingsScreenContent2 names it (the VPN set-up
 * page: a phone can finish the set-up at the companion's address).
 */
package unnamed

open class VpnNavigator(enabled: Boolean, status: PartnerStatusKind, url: String?, phones: Int) : ToastHost(enabled, status, url, phones)
