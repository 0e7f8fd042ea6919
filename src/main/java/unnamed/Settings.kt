/*
 * The profile editor's view of the account (ViewModelState's `settings`): whether Premium is on (the
 * backend's entitlement verified and active now, EntitlementCache; adding a profile is Premium's).
 */
package unnamed

class Settings(private val graph: AppContainer) {
    /**
     * Whether the parental PIN is set, as the profile list shows it (ConfigTransformer's rebuild
     * reads it; ProfileEditorWork asks the lock the same question): the lock's state now.
     */
    @JvmField val pinnedPreference = CurrentValue { graph.repositories.parental.lockState.value.enabled }

    suspend fun premium(): Boolean {
        val entitlements = EntitlementCache(graph.database, graph.orchestrator.apiHandle, DefaultTokenVerifier()) { System.currentTimeMillis() }
        return entitlements.fetchAndVerify() && entitlements.isCacheValid
    }
}

/** A setting's value read now, without waiting (ConfigTransformer's `current()`). */
fun interface CurrentValue {
    fun current(): Any
}
