/*
 * Fetches outside the mutex, so only storing is serialised.
 */
package unnamed

import com.tordavex.core.data.vpn.VpnServerCatalogue
import kotlinx.coroutines.sync.withLock

/** Fetches a response through [VpnServerCatalogue.remoteFetcher], if one is set, and stores it while holding the mutex. */
suspend fun VpnServerCatalogue.vpnDisconnectCoroutine() {
    // When remoteFetcher is null, null is stored.
    val remote = remoteFetcher?.fetch { loadServers() }
    mutex.withLock { storeResponse(remote) }
}
