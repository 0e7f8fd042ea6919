/*
 * The phone companion's status (PartnerStatus) as SettingsScreenContent names it: enabled, its state,
 * the address a phone opens and how many phones are connected.
 */
package unnamed

open class ToastHost(
    @JvmField val enabled: Boolean,
    @JvmField val status: PartnerStatusKind,
    @JvmField val url: String?,
    @JvmField val phones: Int,
)
