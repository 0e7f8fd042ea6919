/*
 * Wraps one sync call so that a shared counter shows how many syncs are running.
 */
package unnamed

/**
 * Increments [ContentSyncer.progressState] while [ContentSyncer.runSync] runs and
 * decrements it again afterwards, also when the sync throws.
 */
private class CounterGuardedFetch(private val owner: ContentSyncer, private val key: String, private val forced: Boolean) {
    suspend operator fun invoke(index: Int, callback: ActionCallback3): SyncResult {
        // Each compare-and-set loop retries until no other caller has changed the value in
        // between, so concurrent increments and decrements are never lost.
        var counter = owner.progressState
        while (true) {
            val old = counter.value
            val new = old + 1
            if (counter.compareAndSet(old, new)) break
        }
        return try {
            owner.runSync(key, forced, index, callback)
        } finally {
            while (true) {
                val old = counter.value
                val new = old - 1
                if (counter.compareAndSet(old, new)) break
            }
        }
    }
}

/** ContentSyncer's counter (its private progressState), as the bracket names it. */
private val ContentSyncer.progressState get() = progressCounter

/** runSync with the bracket's callback: it is told each progress fraction of the pass. */
private suspend fun ContentSyncer.runSync(key: String, forced: Boolean, index: Int, callback: ActionCallback3): SyncResult =
    runSync(key, forced, index, SyncListener { _, fraction -> callback.invoke(fraction) })
