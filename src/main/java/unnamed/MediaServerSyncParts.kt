/*
 * The pieces the media-server catalog sync (MediaServerSync, zv3.kt) works with: the stored
 * checksums of a source's movie or series rows and the tracker that decides from them which items
 * changed and which rows a complete pass no longer saw, the batch writer that hands changed rows
 * to the catalog's upserts, the content hash of an item, the mapping of a failed server call to the
 * sync's error, the outcome of finding a reachable address of the server, and the seam through
 * which ContentSyncer runs the sync for a MEDIA_SERVER source (MediaServerFallback), reporting the
 * sync's PlaybackProgressTracker to the pass's SyncProgress.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

/**
 * The content hash and sort position of every movie or series row of one source, read at the
 * start of a sync, and the delete of the rows a complete pass did not see.
 */
class ItemChecksumStore(val database: VersoDatabase) {
    private fun table(kind: CatalogKind): String = when (kind) {
        CatalogKind.MOVIE -> "movie"
        CatalogKind.SERIES -> "series"
        CatalogKind.CHANNEL -> "channel"
    }

    /** remote key -> (content hash, sort) of the source's rows of [kind]. */
    suspend fun read(kind: CatalogKind, sourceId: String): Map<String, Pair<Long, Int>> = database.readOn { conn ->
        conn.prepare("SELECT remote_key, content_hash, sort FROM ${table(kind)} WHERE source_id = ?").use { st ->
            st.bindText(1, sourceId)
            val rows = HashMap<String, Pair<Long, Int>>()
            while (st.step()) rows[st.getText(0)] = Pair(st.getLong(1), st.getLong(2).toInt())
            rows
        }
    }

    /** Deletes the source's rows of [kind] with these remote keys; returns how many went. */
    suspend fun delete(kind: CatalogKind, sourceId: String, keys: Collection<String>): Int {
        if (keys.isEmpty()) return 0
        return database.writeOn { conn ->
            conn.prepare("DELETE FROM ${table(kind)} WHERE source_id = ? AND remote_key = ?").use { st ->
                for (key in keys) {
                    st.bindText(1, sourceId)
                    st.bindText(2, key)
                    st.step()
                    st.reset()
                    st.clearBindings()
                }
            }
            keys.size
        }
    }
}

/**
 * Follows one content kind of one source through a sync: every item seen is counted
 * (seenCount), an item is changed when its row is missing or its hash or position differs from
 * the stored one, and, when every page loaded (complete), the rows not seen may be removed.
 */
class ChangeTracker private constructor(
    private val store: ItemChecksumStore,
    private val kind: CatalogKind,
    private val sourceId: String,
    private val stored: Map<String, Pair<Long, Int>>,
) {
    var seenCount: Int = 0
        private set

    /** Cleared when a page of this kind failed, so rows on pages never read are not removed. */
    var complete: Boolean = true

    private val seen = HashSet<String>()

    fun hasChanged(hash: Long, index: Int, itemId: String): Boolean {
        seen.add(itemId)
        seenCount++
        val old = stored[itemId] ?: return true
        return old.first != hash || old.second != index
    }

    /** Removes the rows this pass did not see when [prune] is set; returns how many went. */
    suspend fun removeMissing(prune: Boolean, issues: MutableList<in SectionFailed>): Int {
        if (!prune) return 0
        return store.delete(kind, sourceId, stored.keys.filter { it !in seen })
    }

    companion object {
        suspend fun load(store: ItemChecksumStore, kind: CatalogKind, sourceId: String): ChangeTracker =
            ChangeTracker(store, kind, sourceId, store.read(kind, sourceId))
    }
}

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
