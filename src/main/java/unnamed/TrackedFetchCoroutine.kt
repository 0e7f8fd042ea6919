/*
 * Brackets one sync with a counter increment and decrement.
 */
package unnamed

import kotlinx.coroutines.flow.update

/**
 * Runs a sync for [config] while it is counted in [ContentSyncer._progress],
 * and hands the result to [sink] before returning it.
 */
private suspend fun ContentSyncer.trackedFetchCoroutine(
    config: String,
    maxSidecars: Int,
    report: () -> Unit,
    sink: SyncResultSink,
): SyncResult {
    _progress.update { it + 1 }
    try {
        val result = runSync(config, true, maxSidecars, report)
        // A throwing sink discards the finished result.
        sink.deliver(result)
        return result
    } finally {
        // Reached even if runSync or deliver throws, so every increment is undone.
        _progress.update { it - 1 }
    }
}

/** ContentSyncer's counter (its private progressState), as the bracket names it. */
private val ContentSyncer._progress get() = progressCounter

/** runSync with a plain report: it is called on each progress step of the pass. */
private suspend fun ContentSyncer.runSync(key: String, forced: Boolean, runId: Int, report: () -> Unit): SyncResult =
    runSync(key, forced, runId, SyncListener { _, _ -> report() })

/**
 * The bracketed sync as EntryLoader's load for a key (CacheEvictJob's fallback): the key is the
 * sync's config and the load id its run id.
 */
class TrackedFetchCoroutine(
    private val syncer: ContentSyncer,
    private val report: () -> Unit,
    private val sink: SyncResultSink,
) : suspend (String, Int) -> Any? {
    override suspend fun invoke(key: String, id: Int): Any? = syncer.trackedFetchCoroutine(key, id, report, sink)
}
