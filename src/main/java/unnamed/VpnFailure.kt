/*
 * Why a VPN sign-in or connection failed, as shown to the user (ResourceStrings picks the message):
 * an HTTP status from the provider, no network, credentials refused, the provider's device limit
 * reached, a provider reply the app no longer understands, no reachable server, no server in the
 * chosen location, no server list, a tunnel engine failure, the app plan not premium, a stored
 * account that cannot be read, or still connecting. Each variant is its own top-level type; the
 * ones without data are singletons compared with equals.
 */
package unnamed

sealed interface VpnFailure

/** The provider answered with an HTTP status that has no more specific meaning. */
data class VpnFailureHttp(@JvmField val code: Int) : VpnFailure

/** The provider's reply no longer has the shape the app expects; matched by type. */
class VpnFailureProviderChanged : VpnFailure {
    override fun toString(): String = "ProviderChanged"
}

object VpnFailureOffline : VpnFailure

object VpnFailureBadCredentials : VpnFailure

object VpnFailureDeviceLimit : VpnFailure

object VpnFailureNoServerReachable : VpnFailure

object VpnFailureNoServerForLocation : VpnFailure

object VpnFailureNoServerList : VpnFailure

object VpnFailureEngine : VpnFailure

object VpnFailureNotPremium : VpnFailure

object VpnFailureAccountUnreadable : VpnFailure

object VpnFailureConnecting : VpnFailure
