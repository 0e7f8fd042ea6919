/*
 * The pieces SourceRepository is built with and calls, written from its constructor, its bodies and
 * their comments. What the tree shows is done: the id generator and clocks are functions, the sync
 * queue is ContentSyncer's EntryLoader (enqueue = acquire), a refresh runs ContentSyncer.runSync
 * and reports to the listeners the queue collected for the source, the source row queries are
 * ValueMapper2's kinds 21, 23, 24 and 25 (that bundle is not in the build), deleting a row is the
 * source DAO's delete. Pieces that are R8 classes without bodies in the tree are written from
 * their callers and neighbours: the status check client follows StatusChecker's rules over the
 * sync's HTTP fetcher; deleteSource's per-kind cleanup deletes a source's channels, movies and
 * series by row id and then runs CatalogWriter.deleteSource; the content cache is the category
 * table, the source links are the source's guide rows (they carry its name); updateSource's
 * launch refreshes the changed source through the sync queue; observeSourceRows maps rows to
 * summaries; sourcesState is the source shown: the rows combined with the browse source asked
 * for, through ServerSelector's choice (kind 1). The media server cache has no table: it says so.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.MediaServerConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.withTimeoutOrNull
import java.util.WeakHashMap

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

/**
 * updateSource's callback (kind 25) after the refresh of a changed source: as refreshSource does
 * after a sync, a successful one tells the scope to invalidate in multi-source mode.
 */
class RepositoryCallback(@JvmField val owner: SourceRepository, continuation: Continuation<*>?, @JvmField val kind: Int) {
    suspend fun onRefreshed(outcome: SyncResult) {
        if (outcome.success && owner.isMultiSourceEnabled()) owner.scope.invalidate()
    }
}

/**
 * updateSource's refresh load, handed to QueuedLaunch: the source's sync (pruning what the
 * changed server no longer lists) with the run id the queue gives, reporting progress to the
 * listeners that joined the run, then the callback.
 */
class RefreshTask(
    @JvmField val syncer: ContentSyncer,
    @JvmField val sourceId: String,
    @JvmField val callback: RepositoryCallback,
    continuation: Continuation<*>?,
) : suspend (String, Int) -> Any? {
    override suspend fun invoke(key: String, runId: Int): Any? {
        val outcome = syncer.runSync(sourceId, true, runId) { stage, fraction ->
            for (listener in syncer.syncQueue.listenersOf(key)) listener.onProgress(stage, fraction)
        }
        callback.onRefreshed(outcome)
        return outcome
    }
}

/**
 * The launch updateSource starts in the sync queue's scope: the refresh goes through the queue
 * under the source's id, so it joins no run begun with the old url or credentials (reuseExisting
 * waits for such a run to end and starts a new one).
 */
class QueuedLaunch(
    @JvmField val queue: EntryLoader,
    @JvmField val sourceId: String,
    @JvmField val task: RefreshTask,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        queue.enqueue(sourceId, true, null, task)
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

/** What a status check found wrong with a server (StatusChecker's statuses); null is a good account. */
sealed interface AccountStatus

/** No answer within the check's 20 s. */
object TimedOutStatus : AccountStatus

/** An answer that is not an account (and does not look like JSON), or an account refused (auth 0) as plain text. */
object InvalidStatus : AccountStatus

/** An answer that looks like JSON but holds no account. */
object MalformedStatus : AccountStatus

/** The account is not Active ([status] as the server says it) or its expiry (seconds) has passed. */
data class ExpiredStatus(@JvmField val status: String, @JvmField val expiry: Long?) : AccountStatus

/** The request failed: an HTTP status (a refused login is 401) or a connection error (StatusChecker's AppRepository.fromError). */
data class RequestFailedStatus(@JvmField val error: Any?) : AccountStatus

/** A check's status and how long it took. */
data class TimedStatus(@JvmField val millis: Long, @JvmField val status: AccountStatus?)

/** loadContent's answer (StatusChecker.fetchWithRetry): the probe, the fetch (none when the probe found a fault), and the account read. */
data class StatusCheckResult(@JvmField val probe: TimedStatus?, @JvmField val fetch: TimedStatus?, @JvmField val account: AccountInfo?)

/**
 * ContentSyncer's status check client: StatusChecker (fetch = fetchWithRetry, verify = fetchStatus)
 * over the sync's downloader and clock; the optional probe before the fetch stays off (the tree
 * does not say which setting turns it on).
 */
class SourceStatusClient(private val http: SourceDownloader, private val clock: () -> Long) {
    private val checker = StatusChecker(HttpFetcher(http), CheckerValue { clock() })

    suspend fun fetch(type: ServerType, url: String, username: String?, password: String?, headers: Map<String, String>): StatusCheckResult =
        suspendCoroutineUninterceptedOrReturn { c -> checker.fetchWithRetry(type, url, username, password, headers, c) } as StatusCheckResult

    suspend fun verify(type: ServerType, url: String, username: String?, password: String?, headers: Map<String, String>): AccountStatus? =
        suspendCoroutineUninterceptedOrReturn { c -> checker.fetchStatus(type, url, username, password, headers, c) } as AccountStatus?
}

private val statusClients = WeakHashMap<ContentSyncer, SourceStatusClient>()

/** Gives a source sync the status check client its repository reaches as remoteApi.client (RepositoryHub does). */
fun ContentSyncer.useStatusClient(client: SourceStatusClient) {
    synchronized(statusClients) { statusClients[this] = client }
}

val ContentSyncer.client: SourceStatusClient
    get() = synchronized(statusClients) { statusClients[this] }
        ?: throw IllegalStateException("This source sync was built without a status check client (useStatusClient)")

// ---- deleteSource's cleanup ----

/**
 * The kinds of catalogue rows deleteSource clears by row id: a source's channels, movies and
 * series (the tables with row ids; movies and series also keep a merge key per row id). Their
 * order and the (remote key, row id) pairs are read from SourceRepository's loop; the tree names
 * no kinds.
 */
enum class CleanupKind(@JvmField val table: String, @JvmField val keyTable: String?) {
    CHANNEL("channel", null),
    MOVIE("movie", "movie_merge_key"),
    SERIES("series", "series_merge_key"),
}

/** The (remote key, row id) pairs of one kind's rows that belong to the source. */
class CleanupQuery(
    @JvmField val kind: CleanupKind,
    @JvmField val sourceId: String,
    continuation: Continuation<*>?,
    @JvmField val op: Int,
) : (SQLiteConnection) -> List<Pair<Any?, Any?>> {
    override fun invoke(connection: SQLiteConnection): List<Pair<Any?, Any?>> =
        connection.prepare("SELECT remote_key, id FROM ${kind.table} WHERE source_id = ?").use { st ->
            st.bindText(1, sourceId)
            val out = ArrayList<Pair<Any?, Any?>>()
            while (st.step()) out += Pair(st.getText(0), st.getLong(1))
            out
        }
}

/**
 * Removes what a deleted source left behind: remove deletes rows of one kind by row id (with
 * their merge keys), 500 ids to a statement; clearSource is CatalogWriter.deleteSource, the
 * tree's per-source delete over every other table that holds the source id.
 */
class SourceDataCleaner(@JvmField val database: VersoDatabase) {
    suspend fun remove(kind: CleanupKind, ids: List<Long>) {
        for (chunk in ids.chunked(500)) {
            database.writeOn { connection ->
                for (table in listOfNotNull(kind.table, kind.keyTable)) {
                    val builder = StringBuilder("DELETE FROM ").append(table).append(" WHERE id IN (")
                    appendPlaceholders(builder, chunk.size)
                    connection.prepare(builder.append(")").toString()).use { st ->
                        chunk.forEachIndexed { i, id -> st.bindLong(i + 1, id) }
                        st.step()
                    }
                }
            }
        }
    }

    suspend fun clearSource(sourceId: String) {
        CatalogWriter(database).deleteSource(sourceId)
    }
}

/**
 * The cached content of a source per type: its categories (the category table is filled per
 * source and media type by the sync and cleared the same way, CachedQueryCall 1).
 */
class ContentCacheDao(@JvmField val database: VersoDatabase) {
    suspend fun clear(sourceId: String, type: String) {
        database.getCategoryDao().deleteByKind(sourceId, type)
    }
}

fun VersoDatabase.getContentCacheDao(): ContentCacheDao = ContentCacheDao(this)

/**
 * A link that keeps a copy of its source's name (updateSource renames them): the source's guide
 * rows (ContentSyncer.refreshEntry files a source's own guide under the source's name).
 */
data class SourceLink(@JvmField val id: String, @JvmField val sourceId: String, @JvmField val sourceName: String)

/** The source links: guide rows that belong to a source. */
class SourceLinkDao(@JvmField val database: VersoDatabase) {
    suspend fun getAll(): List<SourceLink> = database.readOn { connection ->
        connection.prepare("SELECT id, source_id, name FROM guide WHERE source_id IS NOT NULL").use { st ->
            val out = ArrayList<SourceLink>()
            while (st.step()) out += SourceLink(st.getText(0), st.getText(1), st.getText(2))
            out
        }
    }

    suspend fun update(link: SourceLink) {
        database.writeOn { connection ->
            connection.prepare("UPDATE guide SET name = ? WHERE id = ?").use { st ->
                st.bindText(1, link.sourceName)
                st.bindText(2, link.id)
                st.step()
            }
        }
    }
}

fun VersoDatabase.getSourceLinkDao(): SourceLinkDao = SourceLinkDao(this)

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

/**
 * observeSourceRows' mapping of the row flow (kind 13): each emission of the source rows becomes
 * their summaries, through the repository's toSourceItems (so media servers beyond the allowed
 * one come paused).
 */
class MappedFlow(@JvmField val upstream: Flow<*>, @JvmField val owner: SourceRepository, @JvmField val kind: Int) : Flow<List<SourceSummary>> {
    override suspend fun collect(collector: FlowCollector<List<SourceSummary>>) {
        upstream.collect { rows ->
            @Suppress("UNCHECKED_CAST")
            collector.emit(with(owner) { (rows as List<SourceEntity>).toSourceItems() })
        }
    }
}

/**
 * sourcesState's suspend block (kind 17): the source asked for, the stored browse source and then
 * each change of it (browseState); it first takes the multi-source setting into showAllSources.
 */
class RepositorySuspendBlock(@JvmField val owner: SourceRepository, continuation: Continuation<*>?, @JvmField val kind: Int) {
    suspend fun run(collector: FlowCollector<Any?>) {
        owner.showAllSources.value = owner.settings.get()
        owner.loadBrowseSource()
        collector.emitAll(owner.browseState)
    }
}

/** sourcesState's combining transform (kind 1): ServerSelector kind 1 picks the source shown from the list and the id asked for. */
typealias RepositoryFlowTransform = ServerSelector

/** A flow over a suspend block (kind 6). */
class BlockFlow(@JvmField val block: RepositorySuspendBlock, @JvmField val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = block.run(collector)
}

/** Two flows combined by a transform (kind 0): each pair of latest values goes through the transform. */
class MergedFlow(
    @JvmField val first: Flow<*>,
    @JvmField val second: Flow<*>,
    @JvmField val transform: RepositoryFlowTransform,
    @JvmField val kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        combine(first, second) { a, b -> suspendCoroutineUninterceptedOrReturn<Any?> { transform.invoke(a, b, it) } }.collect(collector)
}
