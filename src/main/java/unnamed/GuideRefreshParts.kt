/*
 * What the guide refresh (GuideRefresher over RefreshRepository, with ChannelSyncRepository,
 * ScheduleSwitchSync and ChannelSuspectScanner) leans on and the tree holds nowhere: its result
 * (GuideResult, with the failure kept as a reason in the guide's sync message), its progress
 * (GuideProgress, published to the caller's sink), the match rows RefreshRepository works on
 * (MatchRow: epg_match with the score as a percentage), its summary, the retry of a failed
 * refresh (GuideRetryJobs, one pending retry per repository), the preferred-guide lookup
 * (GuideChoices), the remote feed suggestions (FeedSuggestions: none in the tree), and the plain
 * SQL helpers the files' own DAO calls are written with (values bound as parameters).
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** RefreshRepository's clock (`Action<Long>`): the app's Clock. */
typealias ClockOf<T> = Clock

/** GuideRefresher's `clock()`. */
operator fun Clock.invoke(): Long = now()

/**
 * One epg_match row as RefreshRepository and ChannelSuspectScanner read it: the source channel
 * (sourceId, itemId = remote key), the guide that owns the link (channel) and its guide channel
 * (epgId), how it was made (kind = origin), the score (0..1), the status, the offset in minutes
 * and the time. The callers clear a score with the literal 0: the copies taking an Int score.
 */
data class MatchRow(
    val sourceId: String,
    val itemId: String,
    val channel: String?,
    val epgId: String?,
    val kind: String,
    val score: Double,
    val status: String,
    val offset: Int,
    val updatedAt: Long,
) {
    fun copy(channel: String?, epgId: String?, score: Int, status: String, updatedAt: Long) =
        MatchRow(sourceId, itemId, channel, epgId, kind, score.toDouble(), status, offset, updatedAt)

    fun copy(status: String, score: Int, updatedAt: Long) =
        MatchRow(sourceId, itemId, channel, epgId, kind, score.toDouble(), status, offset, updatedAt)

    val channelId: String get() = itemId
    val guideId: String? get() = channel
    val matchRef: String? get() = epgId
    val matchBy: String get() = kind

    fun toEntity() = EpgMatchEntity(sourceId, itemId, channel, epgId, kind, score, status, offset, updatedAt)
}

fun EpgMatchEntity.toRow() =
    MatchRow(sourceId, remoteKey, guideId, epgChannelId, origin, score, status, offsetMin, updatedAt)

/**
 * What RefreshRepository.computeMatches hands back: how many channels it matched to the guide,
 * the channels left for review with their candidate guide channels, the channels kept on another
 * guide's link with their candidates, and which of those are held by a schedule lock.
 */
class MatchSummary(
    val matched: Int,
    byChannel: Map<String, List<String>>,
    byName: Map<String, List<String>>,
    val unmatched: HashSet<String>,
) {
    val byChannel = LinkedHashMap(byChannel)
    val byName = LinkedHashMap(byName)
}

enum class GuidePhase { STARTING, MATCHING, DOWNLOADING, PROGRAMMES, DONE }

/** One published state of a guide refresh. */
data class GuideRefreshState(
    val phase: GuidePhase = GuidePhase.STARTING,
    val recordCount: Int = 0,
    val processed: Int = 0,
    val channelCount: Int = 0,
    val matched: Int = 0,
    val programmesStored: Int = 0,
    val fraction: Float = 0f,
)

/** Where a refresh's progress goes (GuideRepository keeps it in its refreshing map). */
typealias ProgressSink = (Any) -> Unit

/**
 * A refresh's progress: the state and the download fraction, published to the sink when asked
 * (force) or at most every 250 ms.
 */
class GuideProgress(private val sink: ProgressSink, private val clock: Clock) {
    var state = GuideRefreshState()
    var fraction = 0f
    private var lastPublished = Long.MIN_VALUE

    fun start() {
        state = GuideRefreshState()
        publish(true)
    }

    fun publish(force: Boolean) {
        val now = clock.now()
        if (!force && lastPublished != Long.MIN_VALUE && now - lastPublished < 250L) return
        lastPublished = now
        sink(state.copy(fraction = fraction))
    }

    /** The matching loop's position: channels processed and matched so far. */
    fun update(processed: Int, matched: Int) {
        state = state.copy(processed = processed, matched = matched)
        publish(processed >= state.channelCount)
    }

    fun downloaded() {
        fraction = 1f
        publish(true)
    }

    fun finish() {
        state = state.copy(phase = GuidePhase.DONE)
        publish(true)
    }
}

/**
 * Why a guide refresh failed (the tree's FailureReason): a guide with no usable address, a server
 * that cannot be reached, a download cut off by the connection, anything else (an HTTP error, a
 * body that is not XMLTV, a document cut short) FAILED.
 */
fun guideFailureReason(error: Any?): FailureReason? {
    val message = (error as? PlainGuideError)?.message ?: return null
    return when {
        message == "unknown guide" || message == "no url" || message == "bad url" -> FailureReason.INVALID_ADDRESS
        message.startsWith("unreachable") -> FailureReason.UNREACHABLE
        message.startsWith("download failed") -> FailureReason.CONNECTION
        else -> FailureReason.FAILED
    }
}

/** A failure as the guide's sync message keeps it: "REASON|detail|time". */
class FailureReport(val reason: FailureReason?, val detail: String?, val at: Long) {
    fun serialize(): String = "${(reason ?: FailureReason.FAILED).name}|${detail.orEmpty()}|$at"
}

/** What a guide looked like when its refresh failed, with the error. */
class GuideSnapshot(val guide: GuideEntity, val error: PlainGuideError?)

/**
 * A guide refresh's outcome: success with the channel, programme and matched counts, or a failure
 * with its error (directly or through the snapshot the failure was reported with).
 */
class GuideResult(
    val success: Boolean,
    val channelCount: Int = 0,
    val programmeCount: Int = 0,
    val matched: Int = 0,
    error: PlainGuideError? = null,
    val snapshot: GuideSnapshot? = null,
    val shouldRetry: Boolean = false,
) {
    val error: PlainGuideError? = error ?: snapshot?.error

    override fun toString() = "GuideResult(success=$success, channels=$channelCount, programmes=$programmeCount, matched=$matched, error=$error)"
}

/** A request RefreshRepository.runGuideQuery runs (at most twice). */
fun interface MatchRequest {
    suspend fun execute(repository: RefreshRepository, key: String): GuideResult
}

/** Remote feed suggestions for a guide's channels (channel key to guide channel ids). */
fun interface FeedSuggestions {
    suspend fun loadFeedSuggestions(guideId: String): Map<String, List<String>>?
}

/**
 * Which guide a channel prefers when two guides link it: the preference the user saved in the kv
 * table ("guide.preferred.<sourceId|remoteKey>" = guide id), and a guide id resolved to the guide
 * itself (null when the guide is gone).
 */
class GuideChoices(private val database: VersoDatabase) {
    suspend fun preferredGuideFor(key: String): String? = database.getKvDao().get("guide.preferred.$key")

    suspend fun resolveGuide(guideId: String): String? =
        database.guideRows("SELECT id FROM guide WHERE id = ?", guideId).firstOrNull()?.get("id") as String?
}

/** When a failed refresh is tried again. */
sealed class Retry {
    data class After(val delayMs: Long) : Retry()

    companion object {
        /** Connection trouble soon, a broken download later, anything else in an hour. */
        fun forError(error: PlainGuideError): Retry = when (guideFailureReason(error)) {
            FailureReason.UNREACHABLE, FailureReason.CONNECTION, FailureReason.VPN_DOWN -> After(600_000L)
            FailureReason.INVALID_ADDRESS -> NoRetry
            else -> After(3_600_000L)
        }
    }
}

object NoRetry : Retry()

/** The pending retries of failed refreshes, one per key, run on the given scope. */
class GuideRetryJobs(private val scope: CoroutineScope) {
    private val jobs = HashMap<String, Job>()

    @Synchronized
    fun schedule(key: String, delayMs: Long, block: suspend () -> Unit) {
        jobs.remove(key)?.cancel()
        jobs[key] = scope.launch {
            delay(delayMs)
            val current = synchronized(this@GuideRetryJobs) {
                (jobs[key] === coroutineContext[Job]).also { if (it) jobs.remove(key) }
            }
            if (!current) return@launch
            block()
        }
    }

    @Synchronized
    fun cancel(key: String) {
        jobs.remove(key)?.cancel()
    }

    @Synchronized
    fun pending(key: String): Boolean = jobs[key]?.isActive == true
}

/**
 * The candidates ChannelSyncRepository gathered for a guide's channels: the guide channels seen,
 * each source channel's candidate guide channels in rank order, the programme plan they are
 * scored with, and the source channels whose candidates came only from watch history.
 */
class SyncCandidateAccumulator(
    val processed: HashSet<String>,
    val candidatesToRank: LinkedHashMap<String, List<String>>,
    val syncPlan: ChannelSyncPlan?,
    val partialSuggestionsBySource: HashSet<String>,
) {
    companion object {
        @JvmField
        val EMPTY = SyncCandidateAccumulator(HashSet(), LinkedHashMap(), null, HashSet())
    }
}

/**
 * The programme plan of a guide's candidates: each source channel's coming programmes (start,
 * title) from the guide its link points at, and for each candidate guide channel the source
 * channels proposing it. [targetProgrammes], the candidate guide channels' own programmes, is
 * loaded before the scores (GuideRefresher's link). A source channel's histogram counts, per hour
 * offset -12..+12 (buckets 0..24), its programmes that a programme of the same title on the
 * candidate starts that many hours from.
 */
class ChannelSyncPlan(
    val programmesBySuggestion: Map<String, List<Pair<Long, String>>>,
    val targetPairs: Map<String, List<String>>,
) {
    var targetProgrammes: Map<String, List<Pair<Long, String>>> = emptyMap()

    val programmeCounts: Map<String, Int> get() = programmesBySuggestion.mapValues { it.value.size }

    val offsetHistograms: Map<Pair<String, String>, IntArray>
        get() = buildMap {
            for ((target, sources) in targetPairs) {
                val byTitle = targetProgrammes[target].orEmpty().groupBy({ it.second.trim().lowercase() }, { it.first })
                for (source in sources) {
                    val counts = IntArray(25)
                    for ((start, title) in programmesBySuggestion[source].orEmpty()) {
                        val starts = byTitle[title.trim().lowercase()] ?: continue
                        val nearest = starts.minByOrNull { kotlin.math.abs(it - start) } ?: continue
                        val hours = Math.round((nearest - start) / 3_600_000.0).toInt()
                        if (hours in -12..12 && (nearest - start) % 1_800_000L == 0L) counts[hours + 12]++
                    }
                    put(source to target, counts)
                }
            }
        }
}

/** How a candidate's programmes line up: matched of total at an offset in minutes. */
class OffsetMatch(val matchedCount: Int, val totalCount: Int, val offsetMinutes: Int) {
    val matched: Int get() = matchedCount
    val total: Int get() = totalCount
    val offsetSeconds: Int get() = offsetMinutes

    /** Every compared programme agrees. */
    fun isComplete(): Boolean = totalCount > 0 && matchedCount == totalCount
}

/** ScheduleSwitchSync's input (its "settings"): the source channels to look at and their candidate guide channels. */
class SwitchInputs(val flags: Set<String>, val alternatives: Map<String, List<String>>)

/** What ScheduleSwitchSync changed: links moved, moves offered (confirmed links), links restored. */
class SyncCounts(val newMappings: Int, val offers: Int, val restoredMappings: Int)

/**
 * ScheduleSwitchSync's eligibility rules (its ChannelNameMatcher): a time-shifted or feed source
 * channel stays switched whatever it shows; a switch whose guide channel now shows sport is
 * undone (live events are not the same programme on another feed).
 */
object SwitchEligibility {
    fun matches(name: String?, group: String?): Boolean = ChannelNameMatcher.allowsAmbiguous(name, group)

    fun parse(categories: List<String>): Boolean = categories.any { it.trim().lowercase().startsWith("sport") }
}

/** The source side of schedule switches: which source a guide or a source channel belongs to, and a channel's name and group. */
class SourceResolver(private val database: VersoDatabase) {
    suspend fun currentSource(guideId: String): String? = sourceOf(guideId)

    suspend fun sourceOf(guideId: String): String? =
        database.guideRows("SELECT source_id FROM guide WHERE id = ?", guideId).firstOrNull()?.get("source_id") as String?

    fun sourceOfProgram(key: String): String? = key.substringBefore('|').takeIf { it.isNotEmpty() }

    suspend fun programDetails(key: String): ProgramDetails? =
        database.guideRows(
            "SELECT c.name AS name, k.name AS grp FROM channel c LEFT JOIN category k ON k.source_id = c.source_id AND k.media_type = 'LIVE' AND k.remote_id = c.category_remote_id " +
                "WHERE c.source_id = ? AND c.remote_key = ?",
            key.substringBefore('|'), key.substringAfter('|', key),
        ).firstOrNull()?.let { ProgramDetails(it["name"] as String, it["grp"] as String?) }
}

/** A source channel's name and group, as the switch eligibility reads them. */
class ProgramDetails(val name: String, val group: String?)

/** ChannelSuspectScanner's counts of the tags it wrote: empty, suspect, fixed, and the matches sent back to review. */
class SuspectSummary(val empty: Int, val suspect: Int, val fixed: Int, val demoted: Int)

/**
 * One epg_tag row as ChannelSuspectScanner writes it: the source channel (sourceId, channelId =
 * remote key), the guide, the tvg-id it carries (name), the verdict (status), the sign, the
 * suggested guide channel and the hint kept for decided channels.
 */
data class SuspectTag(
    val sourceId: String,
    val channelId: String,
    val guideId: String,
    val name: String,
    val status: String,
    val sign: String? = null,
    val suggestion: String? = null,
    val hint: String? = null,
    val correctedAt: Long,
)

/** Every guide, by id. */
suspend fun GuideDao.allGuides(): List<GuideEntity> = db.guideRows("SELECT * FROM guide ORDER BY id").map { it.toGuide() }

suspend fun GuideDao.findGuide(guideId: String): GuideEntity? =
    db.guideRows("SELECT * FROM guide WHERE id = ?", guideId).firstOrNull()?.toGuide()

private fun Map<String, Any?>.toGuide() = GuideEntity(
    this["id"] as String, this["kind"] as String, this["source_id"] as String?, this["url_enc"] as String?,
    this["name"] as String, this["created_at"] as Long, this["last_fetch_at"] as Long?,
    (this["current_gen"] as Long).toInt(), (this["channel_count"] as Long).toInt(),
    (this["programme_count"] as Long).toInt(), this["last_programme_ms"] as Long?,
    this["sync_state"] as String, this["sync_message"] as String?,
)

/** The epg_match rows of one source's channels. */
suspend fun EpgMatchDao.matchesOfSource(sourceId: String): List<EpgMatchEntity> =
    db.guideRows("SELECT * FROM epg_match WHERE source_id = ?", sourceId).map { it.toMatch() }

private fun Map<String, Any?>.toMatch() = EpgMatchEntity(
    this["source_id"] as String, this["remote_key"] as String, this["guide_id"] as String?,
    this["epg_channel_id"] as String?, this["origin"] as String, (this["score"] as Number).toDouble(),
    this["status"] as String, (this["offset_min"] as Long).toInt(), this["updated_at"] as Long,
)

/** The epg_tag rows of one guide. */
suspend fun EpgTagDao.tagsOfGuide(guideId: String): List<EpgTagEntity> =
    db.guideRows("SELECT * FROM epg_tag WHERE guide_id = ?", guideId).map {
        EpgTagEntity(
            it["source_id"] as String, it["remote_key"] as String, it["guide_id"] as String, it["tvg_id"] as String,
            it["verdict"] as String, it["sign"] as String?, it["suggested"] as String?, it["worked_around"] as String?,
            it["checked_at"] as Long,
        )
    }

/** Every source channel (the fields the guide matching reads), by source and sort order. */
suspend fun ChannelDao.allChannels(): List<ChannelEntity> =
    db.guideRows("SELECT * FROM channel ORDER BY source_id, sort, id").map {
        ChannelEntity(
            it["id"] as Long, it["source_id"] as String, it["remote_key"] as String, it["category_remote_id"] as String?,
            it["name"] as String, (it["number"] as Long?)?.toInt(), it["logo_url"] as String?, it["tvg_id"] as String?,
            it["tvg_name"] as String?, (it["tvg_shift_min"] as Long).toInt(), it["stream_id"] as String?,
            it["url_enc"] as String?, it["headers_json"] as String?, it["drm_json"] as String?, it["catchup_type"] as String?,
            (it["catchup_days"] as Long).toInt(), it["catchup_source"] as String?, (it["is_radio"] as Long) != 0L,
            (it["sort"] as Long).toInt(), it["content_hash"] as Long,
        )
    }

/** Each channel's latest programme end in the guide's current listings. */
suspend fun VersoDatabase.programmeEnds(guideId: String): Map<String, Long> =
    guideRows(
        "SELECT p.channel_id AS channel_id, MAX(p.stop_ms) AS stop_ms FROM epg_programme p JOIN guide g ON g.id = p.guide_id " +
            "WHERE p.guide_id = ? AND p.gen = g.current_gen GROUP BY p.channel_id",
        guideId,
    ).associate { it["channel_id"] as String to it["stop_ms"] as Long }

/** Rows of a query, each as column name to value (text, long, double or null). */
internal suspend fun RoomDatabase.guideRows(sql: String, vararg args: Any?): List<Map<String, Any?>> =
    readOn { connection -> connection.queryRows(sql, args) }

internal suspend fun RoomDatabase.guideExec(sql: String, vararg args: Any?) {
    writeOn { connection -> connection.execute(sql, args) }
}

internal fun SQLiteConnection.queryRows(sql: String, args: Array<out Any?>): List<Map<String, Any?>> =
    prepare(sql).use { statement ->
        statement.bindAll(args)
        val rows = ArrayList<Map<String, Any?>>()
        while (statement.step()) {
            val row = HashMap<String, Any?>()
            for (i in 0 until statement.getColumnCount()) {
                row[statement.getColumnName(i)] = when (statement.getColumnType(i)) {
                    androidx.sqlite.SQLITE_DATA_NULL -> null
                    androidx.sqlite.SQLITE_DATA_INTEGER -> statement.getLong(i)
                    androidx.sqlite.SQLITE_DATA_FLOAT -> statement.getDouble(i)
                    else -> statement.getText(i)
                }
            }
            rows.add(row)
        }
        rows
    }

internal fun SQLiteConnection.execute(sql: String, args: Array<out Any?>) {
    prepare(sql).use { statement ->
        statement.bindAll(args)
        statement.step()
    }
}

private fun SQLiteStatement.bindAll(args: Array<out Any?>) {
    args.forEachIndexed { i, value ->
        when (value) {
            null -> bindNull(i + 1)
            is String -> bindText(i + 1, value)
            is Boolean -> bindLong(i + 1, if (value) 1L else 0L)
            is Int -> bindLong(i + 1, value.toLong())
            is Long -> bindLong(i + 1, value)
            is Double -> bindDouble(i + 1, value)
            is Float -> bindDouble(i + 1, value.toDouble())
            else -> bindText(i + 1, value.toString())
        }
    }
}
