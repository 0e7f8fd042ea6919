/*
 * The pieces SourceRepository is built with and calls, written from its constructor, its bodies and
 * their comments. What the tree shows is done: the id generator and clocks are functions, the sync
 * queue is ContentSyncer's EntryLoader (enqueue = acquire), a refresh runs ContentSyncer.runSync
 * and reports to the listeners the queue collected for the source, the source row queries are
 * ValueMapper2's kinds 21, 23, 24 and 25 (that bundle is not in the build), deleting a row is the
 * source DAO's delete. Several pieces are R8 classes whose bodies are not in the tree: the status
 * check client (StatusChecker's request body, FetchStatusTask), the per-kind cleanup with its kinds
 * and queries, the content cache and the source links (no such tables in the schema), the media
 * server cache, the flows of observeSourceRows/sourcesState, and the launch after a changed
 * source. Those keep what they are built with and do nothing more, or, where a value is asked
 * for, throw and say so; each says which.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** Each call yields the id of a new source (SourceRepository.sessionId.now()). */
typealias SourceIdGenerator = () -> String

/**
 * The on/off setting SourceRepository reads with settings.get(): on, every media server is
 * allowed and the multi-source mode may start. The tree does not show which setting it is.
 */
typealias MultiSourceSetting = () -> Boolean

/** What SourceRepository tells after writes that change the sources (scope.invalidate()). */
fun interface SourceInvalidation {
    fun invalidate()
}

/** SourceRepository's flows (sourcesState) as it declares them. */
typealias DistinctFlow = Flow<Any?>

/** Passes on only values that differ from the one before (sourcesState). */
fun distinctFlow(flow: Flow<Any?>): DistinctFlow = flow.distinctUntilChanged()

/** Runs a read query object on a reader connection. */
suspend fun <R> runOnDatabase(db: RoomDatabase, query: (SQLiteConnection) -> R): R =
    performSuspending(db, true, false, query)

/** Room's observed query: re-runs block whenever one of the tables changes. */
fun <R> createDbFlow(db: RoomDatabase, tables: Array<String>, block: (SQLiteConnection) -> R): Flow<R> =
    createFlow(db, false, tables, block)

/**
 * The source table's query objects SourceRepository uses, ValueMapper2's kinds: 21 every row
 * (media servers first, then priority, creation time, id), 23 the next free priority, 24 and 25
 * a row's creation time and priority (the media servers' order).
 */
class SourceRowOps(@JvmField val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? = when (kind) {
        21 -> SourceDao.readAll(connection)
        23 -> {
            // With priorities 0 and 3 this is 4; on an empty table COALESCE gives -1 + 1 = 0.
            val statement = connection.prepare("SELECT COALESCE(MAX(priority), -1) + 1 FROM source")
            try {
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        else -> throw IllegalArgumentException("SourceRowOps kind $kind is not a query")
    }

    fun select(row: SourceEntity): Comparable<*> = when (kind) {
        24 -> row.createdAt
        25 -> row.priority
        else -> throw IllegalArgumentException("SourceRowOps kind $kind is not a selector")
    }
}

/** compareBy over the row selectors (SourceRepository's `compareBy(SourceRowOps(24), SourceRowOps(25))`). */
fun compareSourceRows(vararg selectors: SourceRowOps): Comparator<SourceEntity> =
    Comparator { a, b ->
        for (selector in selectors) {
            @Suppress("UNCHECKED_CAST")
            val order = compareValues(selector.select(a) as Comparable<Any>, selector.select(b) as Comparable<Any>)
            if (order != 0) return@Comparator order
        }
        0
    }

/** Kind 1: removes the given source row (deleteSource's first step). */
class SourceEntityOps(@JvmField val dao: SourceDao, @JvmField val row: SourceEntity, @JvmField val kind: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        if (kind != 1) throw IllegalArgumentException("SourceEntityOps kind $kind: its body is not in the first commit")
        return dao.deleteAdapter.handle(connection, row)
    }
}

// ---- sync queue ----

/** SourceRepository's `syncQueue.enqueue(...)`: EntryLoader.acquire, whose result is the run's SyncResult. */
suspend fun EntryLoader.enqueue(key: String, force: Boolean, listener: SyncListener?, task: SyncLoader): SyncResult =
    acquire(key, force, listener, task) as SyncResult

/** A finished refresh's success (SourceRepository's `outcome.success`). */
val SyncResult.success: Boolean get() = ok

/**
 * The load the sync queue runs for one source: ContentSyncer.runSync with the run id the queue
 * gives, reporting progress to every listener that asked for this source's run.
 */
class SyncTask(
    @JvmField val syncer: ContentSyncer,
    @JvmField val sourceId: String,
    @JvmField val force: Boolean,
    continuation: Continuation<*>?,
) : suspend (String, Int) -> Any? {
    override suspend fun invoke(key: String, runId: Int): Any? =
        syncer.runSync(sourceId, force, runId) { stage, fraction ->
            for (listener in syncer.syncQueue.listenersOf(key)) listener.onProgress(stage, fraction)
        }
}

/** updateSource's refresh of a changed source (kind 25 callback); its body is not in the tree. */
class RepositoryCallback(@JvmField val owner: SourceRepository, continuation: Continuation<*>?, @JvmField val kind: Int)

/** updateSource's refresh load, handed to QueuedLaunch; its body is not in the tree. */
class RefreshTask(
    @JvmField val syncer: ContentSyncer,
    @JvmField val sourceId: String,
    @JvmField val callback: RepositoryCallback,
    continuation: Continuation<*>?,
)

/** The launch updateSource starts in the sync queue's scope; its body is not in the tree, so it says so. */
class QueuedLaunch(
    @JvmField val queue: EntryLoader,
    @JvmField val sourceId: String,
    @JvmField val task: RefreshTask,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("QueuedLaunch: its body is not in the first commit")
    }
}

// ---- updateSource's answers ----

/** The source was saved (or there was nothing to save). */
object SourceSaved

/** The new url or credentials failed the server check; the error says why. */
data class SourceUpdateFailed(@JvmField val error: Any?)

/** The changed source was saved and its refresh launched. */
object SourceRefreshStarted

// ---- status check (remoteApi.client) ----

/**
 * ContentSyncer's status check client (StatusChecker in the tree: fetch = fetchWithRetry, verify =
 * fetchStatus). StatusChecker stays out: its request body (FetchStatusTask) and probe are not in
 * the tree, so both calls say so.
 */
object SourceStatusClient {
    suspend fun fetch(type: ServerType, url: String, username: String?, password: String?, headers: Map<String, String>): Any? =
        throw UnsupportedOperationException("StatusChecker.fetchWithRetry: its request body (FetchStatusTask) is not in the first commit")

    suspend fun verify(type: ServerType, url: String, username: String?, password: String?, headers: Map<String, String>): Any? =
        throw UnsupportedOperationException("StatusChecker.fetchStatus: its request body (FetchStatusTask) is not in the first commit")
}

val ContentSyncer.client: SourceStatusClient get() = SourceStatusClient

// ---- deleteSource's cleanup ----

/** The kinds of data deleteSource clears per source; the tree names none, so there are none here. */
enum class CleanupKind

/** The per-kind query of (x, row id) pairs linked to a source; its SQL is not in the tree. */
class CleanupQuery(
    @JvmField val kind: CleanupKind,
    @JvmField val sourceId: String,
    continuation: Continuation<*>?,
    @JvmField val op: Int,
) : (SQLiteConnection) -> List<Pair<Any?, Any?>> {
    override fun invoke(connection: SQLiteConnection): List<Pair<Any?, Any?>> =
        throw UnsupportedOperationException("CleanupQuery $kind: its SQL is not in the first commit")
}

/** Removes what a deleted source left behind; the tree shows no body for remove or clearSource. */
class SourceDataCleaner(@JvmField val database: VersoDatabase) {
    suspend fun remove(kind: CleanupKind, ids: List<Long>) {
    }

    suspend fun clearSource(sourceId: String) {
    }
}

/** The cached content per source and type; no such table is in the schema, so clear has nothing to do. */
class ContentCacheDao {
    suspend fun clear(sourceId: String, type: String) {
    }
}

fun VersoDatabase.getContentCacheDao(): ContentCacheDao = ContentCacheDao()

/** A link that keeps a copy of its source's name (updateSource renames them). */
data class SourceLink(@JvmField val sourceId: String, @JvmField val sourceName: String)

/** The source links; no such table is in the schema, so there are none. */
class SourceLinkDao {
    suspend fun getAll(): List<SourceLink> = emptyList()

    suspend fun update(link: SourceLink) {
    }
}

fun VersoDatabase.getSourceLinkDao(): SourceLinkDao = SourceLinkDao()

// ---- summaries and media servers ----

/** A summary with its paused flag set (toSourceItems). */
fun SourceSummary.copy(paused: Boolean): SourceSummary = SourceSummary(
    sourceId, sourceName, sourceType, syncState, lastSyncAt, maxConnections, expiresAtSec, accountStatus,
    accountCreatedAtSec, activeConnections, trial, refreshFailure, lastFailure, serverKind, paused,
)

/**
 * The refresh failure reason read from a source's sync message. NetworkErrorMapper.fromErrorName
 * (out: its parser and failure kinds are not in the tree) is the tree's decoder; the messages
 * ContentSyncer stores (FailureInfo.encode) name no FailureReason, so none is read here.
 */
object SyncErrorType {
    fun fromValue(message: String?): FailureReason? = null
}

/** The failure record read from a source's sync message. */
fun FailureInfo.Companion.fromValue(message: String?): FailureInfo? = parse(message)

/** MediaServerConfig's remote url and user name under SourceRepository's names. */
val MediaServerConfig.url: String get() = remoteUrl
val MediaServerConfig.username: String get() = userName

// ---- flows ----

/** observeSourceRows' mapping of the row flow (kind 13); its body is not in the tree. */
class MappedFlow(@JvmField val upstream: Flow<*>, @JvmField val owner: SourceRepository, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        throw UnsupportedOperationException("MappedFlow kind $kind: its body is not in the first commit")
}

/** sourcesState's suspend block (kind 17); its body is not in the tree. */
class RepositorySuspendBlock(@JvmField val owner: SourceRepository, continuation: Continuation<*>?, @JvmField val kind: Int)

/** sourcesState's combining transform (kind 1); its body is not in the tree. */
class RepositoryFlowTransform(@JvmField val owner: SourceRepository, continuation: Continuation<*>?, @JvmField val kind: Int)

/** A flow over a suspend block (kind 6); its body is not in the tree. */
class BlockFlow(@JvmField val block: RepositorySuspendBlock, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        throw UnsupportedOperationException("BlockFlow kind $kind: its body is not in the first commit")
}

/** Two flows combined by a transform (kind 0); the transform's body is not in the tree. */
class MergedFlow(
    @JvmField val first: Flow<*>,
    @JvmField val second: Flow<*>,
    @JvmField val transform: RepositoryFlowTransform,
    @JvmField val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        throw UnsupportedOperationException("MergedFlow: its transform's body is not in the first commit")
}
