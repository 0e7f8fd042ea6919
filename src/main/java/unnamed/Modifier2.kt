/*
 * The account page's link section state (LinkSettingsSection; the renamer's name for it, no Compose
 * Modifier): premium on this account, sync locked until the recovery key is entered, why no pairing
 * code could be had (null while it is asked for), the code typed from another device, where joining
 * with it stands, whether a failed join is being tried again, and how the last join ended (null none yet).
 * DevicesViewModel keeps it in its state. The account dialogs (SettingsRecoveryContent) read the rest:
 * where deleting the account stands, whether it is finished on the website, whether this is the Play
 * build (its explanation names the Play subscription), the recovery key shown (null none) and whether it
 * is being read, the vault's state (the sync lock panel), and the new-key dialog's loading and failure.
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
    @JvmField val deleteStatus: DeleteStatus = DeleteStatus.IDLE,
    @JvmField val deleteOnWeb: Boolean = false,
    @JvmField val playBuild: Boolean = false,
    @JvmField val recoveryKey: String? = null,
    @JvmField val recoveryLoading: Boolean = false,
    @JvmField val lockState: VaultState = VaultState.UNKNOWN,
    @JvmField val loading: Boolean = false,
    @JvmField val hasError: Boolean = false,
)

/**
 * Where deleting the account stands, in the order the delete dialog's body tests the ordinals: not
 * started and asked (the explanation and the buttons), running (a spinner), deleted, failed, offline.
 */
enum class DeleteStatus { IDLE, ASKED, DELETING, DELETED, FAILED, OFFLINE }
