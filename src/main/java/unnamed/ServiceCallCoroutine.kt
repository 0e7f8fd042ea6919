/*
 * Wraps one of three token calls on the device session manager's api as a suspend function of a
 * string, always passing the stored url.
 */
package unnamed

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
