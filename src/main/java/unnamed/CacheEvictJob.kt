/*
 * Evicts one cache entry under the loader's body mutex and waits for its job with the lock
 * released. It then locks again and recreates the entry only if the key is still empty.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

/** Cancels the cached entry for [cacheKey], waits for its job to finish, then recreates the entry if it is absent. */
internal class CacheEvictJob(
    private val cache: EntryLoader,
    private val cacheKey: String,
    private val fallback: TrackedFetchCoroutine,
) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {

        val evictedEntry: CacheEntry? = cache.bodyMutex.withLock {
            val entry = cache.entries[cacheKey] as CacheEntry?
            entry?.let { e ->
                e.stopRequested = true
                e.invalidated = true
                e.currentJob().cancel(null)
            }
            entry
        }
        // The join runs after the lock is released, so the mutex is not held while the cancelled
        // job finishes.
        evictedEntry?.currentJob()?.join()

        cache.bodyMutex.withLock {
            // Another caller may have refilled the key between the two locked sections, and the
            // null check keeps that entry.
            if (cache.entries[cacheKey] == null) {
                cache.createEntry(cacheKey, true, fallback)
            }
        }
    }
}
