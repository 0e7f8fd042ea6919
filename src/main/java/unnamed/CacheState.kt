/*
 * What EntitlementCache holds: the verified entitlement claims and whether they were just fetched
 * from the backend (true) or rebuilt from the stored token and key set (false). CacheStateObserver
 * is the step collectCacheUpdates runs for each new state: when the claims run out, the
 * entitlement is fetched and verified again, so a renewed subscription is seen without a restart.
 */
package unnamed

import kotlinx.coroutines.delay

data class CacheState(val claims: EntitlementClaims, val fromNetwork: Boolean)

class CacheStateObserver(private val owner: EntitlementCache, private val unused: Any?) : suspend (CacheState?) -> Unit {
    override suspend fun invoke(state: CacheState?) {
        val claims = state?.claims ?: return
        // A newer state cancels this wait (collectLatest), so only the latest claims are watched.
        delay((claims.expiresAtSec * 1000L - System.currentTimeMillis()).coerceAtLeast(0L))
        owner.fetchAndVerify()
    }
}
