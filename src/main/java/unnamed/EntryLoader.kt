/*
 * Deduplicates concurrent loads per key. acquire either joins the entry already in the map, waits
 * for a blocking entry to finish and retries, or creates a new entry whose loader runs in the
 * given scope. One mutex guards the map, the id counter and each entry's users and requests. Every
 * joined entry is released through invokeEntry.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.SyncListener as ClickAction
import unnamed.SyncLoader as CounterGuardedFetch

class EntryLoader(val scope: CoroutineScope) {
    val mutex = Mutex()
    internal val entries = HashMap<String, CacheEntry>()

    /** The lock over the map and the entries (CacheEvictJob takes it for an eviction). */
    internal val bodyMutex: Mutex get() = mutex
    private var idCounter = 0

    /**
     * The progress listeners the callers of [key]'s running load asked for (read without the lock:
     * a load reports to the set it sees at that moment).
     */
    fun listenersOf(key: String): Set<ClickAction> = entries[key]?.requests ?: emptySet()

    /**
     * Awaits the shared result, then the finally block undoes the users increment and the request
     * that acquire added. Every successful acquire must therefore end in exactly one call here.
     */
    suspend fun invokeEntry(entry: CacheEntry, arg: ClickAction?): Any? = try {
        entry.result.await()
    } finally {
        // Released even when the waiting caller was cancelled
        withContext(NonCancellable) {
            mutex.withLock {
                entry.users--
                if (arg != null) entry.requests = entry.requests - arg
            }
        }
    }

    suspend fun acquire(
        key: String,
        reuseExisting: Boolean,
        requestedFormat: ClickAction?,
        loader: CounterGuardedFetch
    ): Any? {
        // Each pass re-reads the map under the lock, so a retry after waiting or after a
        // restartable cancellation sees the current entry for the key.
        while (true) {
            val entry: CacheEntry
            val acquired: Boolean
            mutex.withLock {
                val current = entries[key]
                if (current == null) {
                    entry = createEntry(key, reuseExisting, loader)
                    entry.users++
                    if (requestedFormat != null) entry.requests = entry.requests + requestedFormat
                    acquired = true
                } else if (!current.closing && (current.exclusive || !reuseExisting)) {
                    current.users++
                    if (requestedFormat != null) current.requests = current.requests + requestedFormat
                    acquired = true
                    entry = current
                } else {
                    entry = current
                    acquired = false
                }
            }
            if (acquired) {
                try {
                    return invokeEntry(entry, requestedFormat)
                } catch (e: CancellationException) {
                    // A restartable entry is tried again as long as the caller itself is still active
                    if (entry.restartable && currentCoroutineContext().isActive) continue
                    throw e
                }
            } else {
                // Waits outside the lock so that other callers can still release or join entries
                // meanwhile.
                entry.completion().join()
            }
        }
    }

    fun createEntry(key: String, exclusive: Boolean, loader: suspend (String, Int) -> Any?): CacheEntry {
        val entry = CacheEntry(exclusive)
        // Ids start at 1 and grow with each created entry; acquire calls this while holding the
        // mutex, which keeps the counter and the map consistent.
        val id = ++idCounter
        entries[key] = entry
        // The load runs in the loader's own scope rather than the caller's, so one waiting caller
        // being cancelled does not by itself cancel the load.
        entry.job = scope.launch {
            // SyncRunTask (ChannelSyncTask.kt): the load's value or failure settles the result, and the
            // finished (or cancelled) load leaves the map unless a newer entry took its key.
            SyncRunTask(entry, { runId, _ -> loader(key, runId) }, id, this@EntryLoader, key)()
        }
        return entry
    }
}
