/*
 * The pieces the media-server catalog sync (MediaServerSync, zv3.kt) works with (its change tracker
 * is ProgrammeListingIngester, over SampleTableLoader's index): the batch writer that hands changed rows
 * to the catalog's upserts, the content hash of an item, the mapping of a failed server call to the
 * sync's error, the outcome of finding a reachable address of the server, and the seam through
 * which ContentSyncer runs the sync for a MEDIA_SERVER source (MediaServerFallback), reporting the
 * sync's PlaybackProgressTracker to the pass's SyncProgress.
 */
package unnamed

/**
 * Buffers rows and hands them to [write] [size] at a time (flush writes the rest); [counter]
 * adds up every row written.
 */
class ServerBatchWriter<T>(
    private val size: Int,
    private val counter: SyncCounter,
    private val write: suspend (List<T>) -> Unit,
) {
    private val pending = ArrayList<T>()

    suspend fun add(row: T) {
        pending.add(row)
        if (pending.size >= size) flush()
    }

    suspend fun flush() {
        if (pending.isEmpty()) return
        val rows = ArrayList(pending)
        pending.clear()
        write(rows)
        counter.count += rows.size
    }
}

/** The content hash of an item's stored columns (EntryMapper's polynomial); extend adds one more column. */
object ContentHash {
    fun of(vararg values: Any?): Long {
        var h = 1125899906842597L
        for (v in values) h = extend(h, v)
        return h
    }

    fun extend(hash: Long, value: Any?): Long = 31L * hash + (value?.toString()?.hashCode() ?: 0)
}

/**
 * A failed server call as the sync's error: a refused token as HTTP 401, a missing endpoint as
 * 404, any other status as itself (HttpError, as the panel sync reports them), and no answer, a
 * timeout or an address that is no media server by its name.
 */
object PageErrorMapper {
    fun toResult(failure: PageFailure): Any = when (failure) {
        InvalidCredentialsFailure -> HttpError(401, null)
        NotSupportedFailure -> HttpError(404, null)
        is HttpStatusFailure -> HttpError(failure.status, null)
        else -> MessageError(failure.toString())
    }
}

/** The sync's error when no address of the server was tried. */
data object UnknownSyncError

/** Which address of a server answered: its session and libraries, or the failure that ended the search. */
sealed interface ResolveContinuation

data class ResolvedAddress(val session: StreamCandidate, val libraries: List<RemoteItem>) : ResolveContinuation

data class ResolveFailed(val failure: PageFailure?) : ResolveContinuation

/**
 * ContentSyncer's media-server path (its fallbackSource): a MEDIA_SERVER source synced by
 * MediaServerSync, whose PlaybackProgressTracker (weighted as its FALLBACK steps) reports to the
 * pass's SyncProgress.
 */
class MediaServerCatalogFallback(private val sync: MediaServerSync, private val clock: () -> Long) : MediaServerFallback {
    override suspend fun sync(source: SourceEntity, prune: Boolean, tracker: SyncProgress, batchSize: Int): SyncResult {
        val listener = object : ActionCallback3 {
            override fun invoke(p1: Any?): Any? {
                tracker.follow(p1 as ProgressUpdate)
                return Unit
            }
        }
        val reporter = PlaybackProgressTracker(listener, PlaybackProgressTracker.FALLBACK_STEP_WEIGHTS, clock)
        return sync.syncMediaServer(source, prune, reporter, batchSize)
    }
}
