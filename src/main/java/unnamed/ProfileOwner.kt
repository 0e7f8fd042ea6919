/*
 * The vault page's owner as ProfileStateUpdater reads it (held nowhere in the tree): the device
 * session (whether this device is signed in to an account), the page's state and the vault whose
 * recovery code the page shows.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

class ProfileOwner(
    val linker: DeviceSessionManager,
    val vaultManager: VaultManager?,
) {
    val stateFlow = MutableStateFlow(VaultPageState())
}

/** Whether the page's data is open to anyone on this TV (no account) and the vault's recovery code. */
data class VaultPageState(
    val unprotected: Boolean = true,
    val recovery: String? = null,
)

/** Signed in: the session holds this device's id. */
suspend fun DeviceSessionManager.isAuthorized(): Boolean = getDeviceId() != null
