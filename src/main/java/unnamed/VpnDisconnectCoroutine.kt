/*
 * Fetches outside the mutex, so only storing is serialised.
 */
package unnamed

import com.tordavex.core.api.VpnServersResponse
import com.tordavex.core.data.vpn.VpnServerCatalogue
import kotlinx.coroutines.sync.withLock

/** Fetches a response through [VpnServerCatalogue.remoteFetcher], if one is set, and stores it while holding the mutex. */
suspend fun VpnServerCatalogue.vpnDisconnectCoroutine() {
    // When remoteFetcher is null, null is stored.
    val remote = remoteFetcher?.fetch { loadServers() }
    mutex.withLock { storeResponse(remote) }
}

/** The signed-in call the refresh makes: the backend's VPN server list, with the session's token. */
private class ServerListCall(private val session: DeviceSessionManager, private val token: String) {
    suspend fun loadServers(): ApiResponse<VpnServersResponse> = session.api.getVpnServers(token)
}

/** The session's withAuthRetry, the token handed to the call (a refused token is refreshed and the call made once more). */
private suspend fun <T> DeviceSessionManager.fetch(block: suspend ServerListCall.() -> ApiResponse<T>): ApiResponse<T> =
    withAuthRetry { token -> ServerListCall(this, token).block() }
