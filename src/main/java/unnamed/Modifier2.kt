/*
 * The account page's link section state (LinkSettingsSection; the renamer's name for it, no Compose
 * Modifier): premium on this account, sync locked until the recovery key is entered, why no pairing
 * code could be had (null while it is asked for), the code typed from another device, where joining
 * with it stands, whether a failed join is being tried again, and how the last join ended (null none yet).
 * DevicesViewModel keeps it in its state.
 */
package unnamed

data class Modifier2(
    @JvmField val premiumActive: Boolean = false,
    @JvmField val syncLocked: Boolean = false,
    @JvmField val error: LinkError? = null,
    @JvmField val enteredCode: String = "",
    @JvmField val phase: LinkPhase = LinkPhase.IDLE,
    @JvmField val retrying: Boolean = false,
    @JvmField val linkStatus: LinkStatus? = null,
)
