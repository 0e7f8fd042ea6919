/*
 * The profile editor's view of the account (ViewModelState's `settings`): whether Premium is on (the
 * backend's entitlement verified and active now, EntitlementCache; adding a profile is Premium's).
 */
package unnamed

class Settings(private val graph: AppContainer) {
    suspend fun premium(): Boolean {
        val entitlements = EntitlementCache(graph.database, graph.orchestrator.apiHandle, DefaultTokenVerifier()) { System.currentTimeMillis() }
        return entitlements.fetchAndVerify() && entitlements.isCacheValid
    }
}
