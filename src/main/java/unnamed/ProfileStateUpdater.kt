/*
 * Sets the owner's unprotected and recovery fields in a compare-and-set retry loop, so concurrent
 * changes to other fields of the state are kept.
 */
package unnamed

/**
 * Updates the owner's state with whether access is unprotected and, when it is not,
 * the recovery value loaded from the vault manager.
 */
class ProfileStateUpdater(private val owner: ProfileOwner) {
    suspend fun run() {
            val enabled = owner.linker.isAuthorized()
            val value = owner.stateFlow
            while (true) {
                val old = value.value
                val unprotected = !enabled
                // When another update wins the race, the loop repeats and loads the recovery value
                // again.
                val recovery = if (enabled) owner.vaultManager?.loadRecovery() else null
                val next = old.copy(unprotected = unprotected, recovery = recovery)
                if (value.compareAndSet(old, next)) break
            }
    }
}
