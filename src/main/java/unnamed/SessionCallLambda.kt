/*
 * A backend call run through a device session (DeviceSessionManager.withAuthRetry hands it the
 * session's token), under the kind R8 gave it. Kind 5, the one the tree builds
 * (VaultSyncManager.refreshPendingTransfer), lists the account's devices (VersoApiClient.getDevices),
 * so that a transfer request shows the name of the device it came from.
 */
package unnamed

import com.tordavex.core.api.DevicesResponse

class SessionCallLambda(@JvmField val session: DeviceSessionManager?, @JvmField val capture: Any?, @JvmField val kind: Byte) {
    suspend fun invoke(token: String): ApiResponse<DevicesResponse> = session!!.api.getDevices(token)
}
