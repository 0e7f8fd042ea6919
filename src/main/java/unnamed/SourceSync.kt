/*
 * The pieces ContentSyncer works with while it syncs one source: the result of a pass and its
 * warnings, the failure record kept on the source row and in the refresh history, the progress
 * tracker that turns stage and byte events into one fraction for the listener, the downloader
 * that fetches panel answers and playlists over HTTP into the work directory, the panel endpoint,
 * and the catalog sessions that write channel, movie and series rows in batches (upserting on
 * source and remote key) and prune the rows a complete pass no longer saw. EntryMapper turns
 * playlist entries and panel JSON objects into those rows.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.tordavex.core.database.VersoDatabase
import java.io.IOException
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.OkHttpClient
import okhttp3.Request
import okio.Buffer
import okio.BufferedSource
import okio.FileSystem
import okio.ForwardingSource
import okio.Path
import okio.Source
import okio.buffer

// ---- account, parse results (AccountInfoParser) ----

/** The account a panel reports: status, limits, expiry and creation (epoch seconds), formats, clock. */
data class AccountInfo(
    @JvmField val status: String?,
    @JvmField val maxConnections: Int?,
    @JvmField val activeConnections: Int?,
    @JvmField val expDate: Long?,
    @JvmField val createdAt: Long?,
    @JvmField val isTrial: Boolean?,
    @JvmField val allowedFormats: List<String>,
    @JvmField val timezone: String?,
    @JvmField val serverOffsetMinutes: Int?,
) {
    val expiresAt: Long? get() = expDate
    val serverTimezone: String? get() = timezone
    val allowedOutputFormats: List<String> get() = allowedFormats
}

/** How many items a stream list gave, and whether it broke off before its end. */
data class ParseResult(@JvmField val count: Int, @JvmField val failed: Boolean) {
    val truncated: Boolean get() = failed
}

fun interface ItemMapper {
    fun map(item: JsonObject): Any?
}

// ---- logging ----

/** Where the app's log lines go. */
interface LogSink {
    fun log(tag: String, message: String)

    fun info(tag: String, message: String) = log(tag, message)

    companion object {
        @JvmField
        val NONE: LogSink = object : LogSink {
            override fun log(tag: String, message: String) {}
        }
    }
}

/** Writes log lines to the platform log (debug and QA builds). */
class ConsoleLogSink(@JvmField val kind: Int) : LogSink {
    override fun log(tag: String, message: String) {
        android.util.Log.i(tag, message)
    }
}

// ---- outcome of a pass ----

class MessageError(@JvmField val message: String) {
    override fun toString(): String = message
}

/** The part of a pass that failed. */
enum class SyncPhase : SyncErrorKind { ACCOUNT, PLAYLIST, LIVE, MOVIES, SERIES, MEDIA_SERVER }

/** The three stream lists of a panel, named like their stages. */
enum class StreamSection { LIVE, MOVIES, SERIES }

/** The table a catalog session writes. */
enum class CatalogKind { CHANNEL, MOVIE, SERIES }

/** Steps of a source sync, in the order they report progress. */
enum class SourceSyncStage { CONNECT, PLAYLIST, LIVE, MOVIES, SERIES, FINISH }

enum class StageState { RUNNING, SAVING, DONE }

sealed class SyncWarning

/** A section's categories or list could not be downloaded. */
data class SectionFailed(@JvmField val section: StreamSection, @JvmField val error: Any?) : SyncWarning()

/** A section's full list broke off and was fetched again per category. */
data class SectionTruncated(@JvmField val section: StreamSection) : SyncWarning()

/**
 * Why a pass failed, when, and whether a retry may help; encode gives the one-line text stored on
 * the source row and in the refresh history (no '|' or line breaks), parse reads it back.
 */
data class FailureInfo(
    @JvmField val phase: SyncPhase?,
    @JvmField val message: String,
    @JvmField val retryable: Boolean,
    @JvmField val at: Long,
) {
    /** The reason the message names ("REASON|detail|time"), as NetworkErrorMapper.fromErrorName reads it; null for none. */
    @JvmField
    val a: FailureKind? = FailureReason.fromName(message)?.let { ReasonKind(it) }

    fun encode(): String =
        (phase?.name ?: "-") + ";" + (if (retryable) "1" else "0") + ";" + at + ";" +
            message.replace('|', '/').replace('\n', ' ').replace('\r', ' ')

    override fun toString(): String = encode()

    companion object {
        @JvmStatic
        fun parse(text: String?): FailureInfo? {
            if (text == null) return null
            val parts = text.split(';', limit = 4)
            if (parts.size < 4) return null
            val at = parts[2].toLongOrNull() ?: return null
            val phase = SyncPhase.entries.firstOrNull { it.name == parts[0] }
            return FailureInfo(phase, parts[3], parts[1] == "1", at)
        }
    }
}

/** One line of a source's refresh history (ContentSyncer's SyncStats). */
data class RefreshRecord(
    @JvmField val startedAt: Long,
    @JvmField val durationMs: Long,
    @JvmField val ok: Boolean,
    @JvmField val live: Int,
    @JvmField val movies: Int,
    @JvmField val series: Int,
    @JvmField val updated: Int,
    @JvmField val pruned: Int,
    @JvmField val warnings: Int,
    @JvmField val failure: FailureInfo?,
)

/** The result of one pass over a source. */
data class SyncResult(
    @JvmField val ok: Boolean,
    @JvmField val live: Int = 0,
    @JvmField val movies: Int = 0,
    @JvmField val series: Int = 0,
    @JvmField val pruned: Int = 0,
    @JvmField val updated: Int = 0,
    @JvmField val warnings: List<SyncWarning> = emptyList(),
    @JvmField val fatal: Any? = null,
    @JvmField val failedStage: SyncPhase? = null,
    @JvmField val retryable: Boolean = false,
) {
    /** Null for a good pass; otherwise what failed, stamped with [now]. */
    fun failure(now: Long): FailureInfo? =
        if (ok) null else FailureInfo(failedStage, fatal?.toString() ?: "failed", retryable, now)
}

// ---- progress ----

/** Receives the overall progress of a pass (0..1) and the stage it is in. */
fun interface SyncListener {
    fun onProgress(stage: SourceSyncStage, fraction: Float)
}

/**
 * Turns stage starts, byte counts and completions into one fraction: each stage has a weight,
 * completed stages count in full and the running stage by the share of its bytes read.
 */
class SyncProgress(
    private val listener: SyncListener,
    private val weights: Map<SourceSyncStage, Float>,
    private val clock: () -> Long,
) {
    private val done = LinkedHashSet<SourceSyncStage>()
    private var current: SourceSyncStage? = null
    private var share = 0f
    private var state = StageState.RUNNING

    fun start(stage: SourceSyncStage) = start(stage, null)

    fun start(stage: SourceSyncStage, total: Long?) {
        current = stage
        share = 0f
        state = StageState.RUNNING
        report()
    }

    fun update(stage: SourceSyncStage, state: StageState, total: Long?) {
        current = stage
        this.state = state
        share = 0f
        report()
    }

    fun bytes(read: Long, total: Long?) {
        if (total != null && total > 0L) {
            share = (read.toFloat() / total.toFloat()).coerceIn(0f, 1f)
            report()
        }
    }

    fun complete(stage: SourceSyncStage) {
        done.add(stage)
        if (current == stage) {
            current = null
            share = 0f
        }
        report()
    }

    /**
     * A media-server sync's report (it tracks its steps with a PlaybackProgressTracker): the steps
     * it finished count as done here, and its step and overall fraction go to the listener as they are.
     */
    fun follow(update: ProgressUpdate) {
        for (step in update.completedSteps) done.add(SourceSyncStage.valueOf(step.name))
        val stage = SourceSyncStage.valueOf(update.step.name)
        current = stage.takeIf { it !in done }
        share = 0f
        listener.onProgress(stage, update.progress)
    }

    fun fraction(): Float {
        val sum = weights.values.sum().takeIf { it > 0f } ?: return 0f
        var value = done.sumOf { (weights[it] ?: 0f).toDouble() }.toFloat()
        val running = current
        if (running != null && running !in done) value += (weights[running] ?: 0f) * share
        return (value / sum).coerceIn(0f, 1f)
    }

    private fun report() {
        listener.onProgress(current ?: done.lastOrNull() ?: SourceSyncStage.CONNECT, fraction())
    }

    companion object {
        @JvmField
        val M3U_WEIGHTS: Map<SourceSyncStage, Float> = mapOf(SourceSyncStage.PLAYLIST to 0.9f, SourceSyncStage.FINISH to 0.1f)

        @JvmField
        val XTREAM_WEIGHTS: Map<SourceSyncStage, Float> = mapOf(
            SourceSyncStage.CONNECT to 0.05f, SourceSyncStage.LIVE to 0.3f, SourceSyncStage.MOVIES to 0.3f,
            SourceSyncStage.SERIES to 0.3f, SourceSyncStage.FINISH to 0.05f,
        )

        @JvmField
        val MEDIA_SERVER_WEIGHTS: Map<SourceSyncStage, Float> = mapOf(
            SourceSyncStage.CONNECT to 0.1f, SourceSyncStage.MOVIES to 0.4f, SourceSyncStage.SERIES to 0.4f,
            SourceSyncStage.FINISH to 0.1f,
        )
    }
}

/** Counts the rows a pass inserted or changed. */
class SyncCounter {
    @JvmField
    var count: Int = 0
}

/**
 * Adds changed-row counts to the shared counter and calls [onBatch] each time another [size] rows
 * have gone by; flush calls it for a last partial batch.
 */
class BatchNotifier(private val size: Int, private val counter: SyncCounter, private val onBatch: () -> Unit) {
    private var pending = 0

    fun add(changed: Int) {
        counter.count += changed
        pending += changed
        while (pending >= size) {
            pending -= size
            onBatch()
        }
    }

    fun flush() {
        if (pending > 0) {
            pending = 0
            onBatch()
        }
    }
}

/** Reports the running byte count of everything read through it. */
class ProgressSource(delegate: Source, private val onRead: (Long) -> Unit) : ForwardingSource(delegate) {
    private var total = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val n = super.read(sink, byteCount)
        if (n > 0L) {
            total += n
            onRead(total)
        }
        return n
    }
}

// ---- downloads ----

sealed class TransferResult

data class TransferSuccess(@JvmField val bytes: Long) : TransferResult()

data class TransferFailure(@JvmField val error: Any) : TransferResult()

/** Fetches panel answers and playlists over HTTP; transfers run on the IO dispatcher. */
class SourceDownloader(
    private val client: OkHttpClient,
    private val fileSystem: FileSystem = FileSystem.SYSTEM,
) {
    suspend fun <T> transfer(block: suspend () -> T): T = withContext(Dispatchers.IO) { block() }

    /** Streams the body of [url] into [target]; a non-2xx status or an I/O error is a failure. */
    suspend fun download(url: String, headers: Map<String, String>, target: Path, progress: ((Long, Long?) -> Unit)?): TransferResult =
        withContext(Dispatchers.IO) {
            try {
                client.newCall(request(url, headers)).execute().use { response ->
                    if (!response.isSuccessful) return@withContext TransferFailure(HttpError(response.code, null))
                    val body = response.body
                    val total = body.contentLength().takeIf { it >= 0L }
                    var read = 0L
                    fileSystem.sink(target).buffer().use { sink ->
                        val source = body.source()
                        while (true) {
                            val n = source.read(sink.buffer, 65536L)
                            if (n < 0L) break
                            sink.emitCompleteSegments()
                            read += n
                            progress?.invoke(read, total)
                        }
                    }
                    TransferSuccess(read)
                }
            } catch (e: IOException) {
                TransferFailure(ExceptionError(e))
            }
        }

    /** The body text of [url], or the error that kept it from arriving. */
    suspend fun fetchText(url: String, headers: Map<String, String>): Pair<String?, Any?> =
        withContext(Dispatchers.IO) {
            try {
                client.newCall(request(url, headers)).execute().use { response ->
                    if (response.isSuccessful) Pair(response.body.string(), null)
                    else Pair(null, HttpError(response.code, null))
                }
            } catch (e: IOException) {
                Pair(null, ExceptionError(e))
            }
        }

    private fun request(url: String, headers: Map<String, String>): Request {
        val builder = Request.Builder().url(url)
        for ((name, value) in headers) builder.header(name, value)
        return builder.build()
    }
}

/** A panel's player_api.php address with the account's credentials. */
class XtreamEndpoint(baseUrl: String, @JvmField val username: String, @JvmField val password: String) {
    @JvmField
    val baseUrl: String = baseUrl.trimEnd('/')

    fun url(action: String?, vararg extra: Pair<String, String>): String {
        val sb = StringBuilder(baseUrl).append("/player_api.php?username=").append(enc(username))
            .append("&password=").append(enc(password))
        if (action != null) sb.append("&action=").append(enc(action))
        for ((k, v) in extra) sb.append('&').append(enc(k)).append('=').append(enc(v))
        return sb.toString()
    }

    private fun enc(s: String): String = URLEncoder.encode(s, "UTF-8")
}

/** A panel's categories of one kind, in the order it lists them. */
suspend fun AccountInfoParser.parseCategories(source: BufferedSource, kind: MediaType2): List<StreamCategory> {
    val categories = ArrayList<StreamCategory>()
    processItems(source) { obj ->
        val id = getStringField(obj, "category_id") ?: return@processItems
        val name = getStringField(obj, "category_name") ?: id
        val parent = getStringField(obj, "parent_id")?.takeIf { it != "0" }
        categories.add(StreamCategory(id, name, kind, categories.size, parent))
    }
    return categories
}

/** A clock giving epoch milliseconds. */
typealias LongClock = () -> Long

/** The optional media-server path of a source sync (ContentSyncer's fallbackSource). */
interface MediaServerFallback {
    suspend fun sync(source: SourceEntity, prune: Boolean, tracker: SyncProgress, batchSize: Int): SyncResult
}

/** A load EntryLoader shares between callers of one key: (key, load id) -> result. */
typealias SyncLoader = suspend (String, Int) -> Any?

/**
 * One shared load of EntryLoader: how many callers wait on it, the progress listeners they asked
 * for, whether it may be joined (exclusive) or restarted after a cancellation, its job and result.
 */
class CacheEntry(@JvmField val exclusive: Boolean) {
    @JvmField
    var users: Int = 0

    @JvmField
    var requests: Set<SyncListener> = emptySet()

    @JvmField
    var closing: Boolean = false

    @JvmField
    var restartable: Boolean = false

    @JvmField
    val result: kotlinx.coroutines.CompletableDeferred<Any?> = kotlinx.coroutines.CompletableDeferred()

    @JvmField
    var job: kotlinx.coroutines.Job? = null

    /** The load's job, which ends when the result is in. */
    fun completion(): kotlinx.coroutines.Job = job ?: result

    /** CacheEvictJob's name for [completion]. */
    fun currentJob(): kotlinx.coroutines.Job = completion()

    /** CacheEvictJob's name for [closing]: the entry takes no new callers. */
    var stopRequested: Boolean
        get() = closing
        set(value) { closing = value }

    /** CacheEvictJob's name for [restartable]: callers of a cancelled load go on to the next one. */
    var invalidated: Boolean
        get() = restartable
        set(value) { restartable = value }
}
