/*
 * Wraps one of three token calls on the device session manager's api as a suspend function of a
 * string, always passing the stored url.
 */
package unnamed

import unnamed.TraktBackend as FlowSource

class ServiceCallCoroutine(
    val service: FlowSource,
    val url: String,
    val variant: Byte
) : suspend (String) -> Any? {

    override suspend fun invoke(variant: String): Any? {
        // Variant 0 requests a device token, 1 refreshes tokens, and any other value revokes.
        return when (this.variant.toInt()) {
            0 -> (service.deviceSessionManager as DeviceSessionManager).api.requestDeviceToken(variant, url)
            1 -> (service.deviceSessionManager as DeviceSessionManager).api.refreshTokens(variant, url)
            else -> (service.deviceSessionManager as DeviceSessionManager).api.revokeToken(variant, url)
        }
    }

}

// The Trakt backend's names as this lambda reads them: its device session, and the Trakt token
// refresh and revoke (the device session's own refreshTokens/revokeToken are other calls).
private val FlowSource.deviceSessionManager: DeviceSessionManager get() = session

private suspend fun VersoApiClient.refreshTokens(deviceId: String, refreshToken: String) = refreshTraktTokens(deviceId, refreshToken)

private suspend fun VersoApiClient.revokeToken(deviceId: String, token: String) = revokeTraktToken(deviceId, token)
