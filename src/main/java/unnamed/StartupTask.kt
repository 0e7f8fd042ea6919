/*
 * Runs one kind of startup cleanup for its owner, chosen by kind, and can be invoked as a suspend
 * function of a coroutine scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Startup work run for [owner]: kind 0 deletes the key-value entries under
 * the "premium." prefix, any other kind runs the entitlement cache.
 */
internal class StartupTask(
    private val owner: PremiumStripViewModel,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any value other than 0 takes the entitlement-cache branch.
        when (kind) {
            0 -> owner.premiumRepository.database.getKvDao().deleteByPrefix("premium.")
            else -> owner.entitlementCache().clearStoredKeys()
        }
    }
}
