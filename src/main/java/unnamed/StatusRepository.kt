/*
 * The match workspace as the phone's match page sees it (ApiController's repository): every live
 * channel of the app's sources with its guide link (epg_match), in one of the page's sections, its
 * category, and what the landed matchers (RecordMatcher over each guide's epg_channel rows) offer
 * for it. A decision the phone makes goes through the decision store (WorkspaceDecisionStore): a
 * USER row of epg_match (CONFIRMED with the chosen guide channel and its offset, or REJECTED for "no
 * guide"), copied to the channel's station siblings, published to the cloud sync and queued in the
 * decision outbox; the phone's undo is the store's undo of that decision. Skipped categories are a kv list ("workspace.skipped"). The state's version moves
 * on whenever what the page shows has changed, so a poll with the current version answers
 * "unchanged".
 */
package unnamed

import com.tordavex.core.data.workspace.WorkspaceDecisionStore
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class StatusRepository(
    private val database: VersoDatabase,
    private val clock: Clock,
    private val premium: () -> Boolean,
    private val store: WorkspaceDecisionStore,
) {
    /** What the phone posts besides decisions: the feed request. */
    val events = WorkspaceEvents(this)

    @Volatile var feed = FeedState("IDLE")

    private val mutex = Mutex()
    private var version = 0L
    private var shown: Int? = null

    /** Per row key, its saved decisions, newest last, each with the row it replaced. */
    private val undo = HashMap<String, ArrayDeque<Saved>>()

    /** Per category, the decisions of the last "accept all likely". */
    private val likelyBatches = HashMap<String, List<Saved>>()

    suspend fun getState(): WorkspaceSnapshot = mutex.withLock {
        val work = load()
        val counts = MetricType.entries.associateWith { s -> work.rows.count { it.section == s } }
        val categories = work.rows.groupBy { it.categoryId }.map { (id, rows) ->
            CategoryState(id, rows.first().category, rows.count { it.section == MetricType.NEEDS_YOU }, id in work.skipped,
                rows.count { it.section == MetricType.NEEDS_YOU && it.suggestion?.kind == KIND_GUIDE_ID })
        }
        val content = listOf(counts, categories.map { listOf(it.id, it.needsYou, it.skipped, it.likely) }, work.guides,
            work.rows.map { listOf(it.key, it.section, it.current.name, it.current.status) }, feed).hashCode()
        if (content != shown) {
            shown = content
            version++
        }
        WorkspaceSnapshot(version, work.guides, counts, categories, feed)
    }

    /** The rows of these keys, in their order; unknown keys are left out. */
    suspend fun mapAll(keys: List<String>): List<WorkspaceRow> = mutex.withLock {
        val byKey = load().rows.associateBy { it.key }
        keys.mapNotNull { byKey[it] }
    }

    /** One page of a section (within a category when one is given). */
    suspend fun queryMetric(section: MetricType, category: String?, offset: Int, limit: Int): RowPage = mutex.withLock {
        val rows = load().rows.filter { it.section == section && (category == null || it.categoryId == category) }
        RowPage(rows.drop(offset).take(limit), rows.size)
    }

    /** A category action; false when the category is unknown, or for the likely actions when there is nothing to do. */
    suspend fun checkAccess(category: String, mode: AccessMode): Boolean = mutex.withLock {
        val work = load()
        val rows = work.rows.filter { it.categoryId == category }
        if (rows.isEmpty()) return@withLock false
        when (mode) {
            AccessMode.OPEN -> true
            AccessMode.SKIP, AccessMode.UNSKIP -> {
                val skipped = if (mode == AccessMode.SKIP) work.skipped + category else work.skipped - category
                database.getKvDao().put(SettingWrite(SKIPPED_KEY, Json.encodeToString(skippedSerializer, skipped.toList())))
                true
            }
            AccessMode.ACCEPT_LIKELY -> {
                val likely = rows.filter { it.section == MetricType.NEEDS_YOU && it.suggestion?.kind == KIND_GUIDE_ID }
                if (likely.isEmpty()) return@withLock false
                likelyBatches[category] = likely.map { row -> save(row, row.suggestion) }
                true
            }
            AccessMode.UNDO_LIKELY -> {
                val batch = likelyBatches.remove(category) ?: return@withLock false
                for (saved in batch.asReversed()) restore(saved)
                true
            }
        }
    }

    /**
     * A row action: ACCEPT saves the row's suggestion, CHOOSE the given option, NO_GUIDE a rejection;
     * UNDO puts back what the row's last saved decision replaced.
     */
    suspend fun undoAndSuggest(key: String, action: GuideResponse, option: RowOption?): RowResult = mutex.withLock {
        val row = load().rows.firstOrNull { it.key == key } ?: return@withLock RowResult(InputMode.EMULATOR, 0, null)
        var also = 0
        val status = when (action) {
            GuideResponse.UNDO -> {
                val stack = undo[key]
                if (stack.isNullOrEmpty()) {
                    InputMode.PAUSED
                } else {
                    val saved = stack.removeLast()
                    if (stack.isEmpty()) undo.remove(key)
                    restore(saved)
                    InputMode.DIACRITICS
                }
            }
            GuideResponse.ACCEPT -> {
                val suggestion = row.suggestion
                if (suggestion == null) InputMode.CRASHED else { also = remember(key, save(row, suggestion)); InputMode.JUNK }
            }
            GuideResponse.CHOOSE -> {
                val chosen = option?.let { MatchOption(it.channelId, it.title, it.number, "", it.kind) }
                also = remember(key, save(row, chosen))
                InputMode.JUNK
            }
            GuideResponse.NO_GUIDE -> { also = remember(key, save(row, null)); InputMode.JUNK }
        }
        RowResult(status, also, load().rows.firstOrNull { it.key == key })
    }

    /** Guide channels whose names are like the query, from the guides the row's source reads, best first. */
    suspend fun filterSuggestions(key: String, query: String): List<MatchOption> = mutex.withLock {
        val work = load()
        val row = work.rows.firstOrNull { it.key == key } ?: return@withLock emptyList()
        val title = CoreHelpers.parseQualityString(4, query, null)
        work.guidesFor(row.sourceId).flatMap { guide ->
            guide.matcher.candidates(title, 30, true).map { ref -> guide.option(ref.channelId, ref.quality, KIND_NAME, ref.score) }
        }.sortedByDescending { it.score }
    }

    /** The phone's "use matches from people with your provider and guide": a premium feature. */
    fun requestFeed() {
        if (!premium()) feed = FeedState("NOT_PREMIUM")
    }

    /** Keeps the decision for the row's undo (the 20 last) and returns the number of other channels it was copied to. */
    private fun remember(key: String, saved: Saved): Int {
        undo.getOrPut(key) { ArrayDeque() }.addLast(saved)
        while (undo.getValue(key).size > 20) undo.getValue(key).removeFirst()
        return saved.result?.others?.size ?: 0
    }

    /** A saved decision, as the store returned it (null: the store had no guide to save it under). */
    private class Saved(val result: DecisionResult?)

    /**
     * Saves the decision (null: no guide) through the store, under the guide it names (a rejection
     * under the guide of the link it replaces, else the first guide the source reads).
     */
    private suspend fun save(row: WorkspaceRow, option: MatchOption?): Saved {
        val remoteKey = row.key.substringAfter('|', row.key)
        val guideId = option?.key?.substringBefore('|')
            ?: database.getEpgMatchDao().find(row.sourceId, remoteKey)?.guideId
            ?: database.guideRows("SELECT id FROM guide WHERE source_id IS NULL OR source_id = ? ORDER BY id", row.sourceId)
                .firstOrNull()?.get("id") as String?
            ?: return Saved(null)
        val choice = ProgramInfo(option?.key?.substringAfter('|'), option?.name, option?.offsetHours ?: 0, UserMatch, 1.0, guideId)
        return Saved(store.saveDecision(guideId, row.key, choice))
    }

    private suspend fun restore(saved: Saved) {
        saved.result?.let { store.undoDecision(it) }
    }

    /** A guide with its channels and a matcher over them. */
    private class GuideView(val id: String, val name: String, val sourceId: String?, channels: List<GuideChannel>) {
        val names = channels.associate { it.id to (it.displayNames.firstOrNull() as String? ?: it.id) }
        val matcher = RecordMatcher(channels, MatchField.DEFAULT, NameNormalizer(), 0)

        fun option(channelId: String, offset: Int, kind: String, score: Double) =
            MatchOption("$id|$channelId", names[channelId] ?: channelId, offset, name, kind, score)
    }

    private class Work(val rows: List<WorkspaceRow>, val guides: List<String>, val skipped: Set<String>, val views: List<GuideView>) {
        fun guidesFor(sourceId: String) = views.filter { it.sourceId == null || it.sourceId == sourceId }
    }

    private suspend fun load(): Work {
        val skipped = database.getKvDao().get(SKIPPED_KEY)
            ?.let { runCatching { Json.decodeFromString(skippedSerializer, it) }.getOrNull() }.orEmpty().toSet()
        val channelsByGuide = database.guideRows("SELECT guide_id, channel_id, names FROM epg_channel ORDER BY guide_id, channel_id")
            .groupBy({ it["guide_id"] as String }, { GuideChannel(it["channel_id"] as String, (it["names"] as String).split('\u001F')) })
        val views = database.guideRows("SELECT id, name, source_id FROM guide ORDER BY id").map {
            GuideView(it["id"] as String, it["name"] as String, it["source_id"] as String?, channelsByGuide[it["id"]].orEmpty())
        }.filter { it.names.isNotEmpty() }
        val byId = views.associateBy { it.id }
        val rows = database.guideRows(
            "SELECT c.source_id AS source_id, c.remote_key AS remote_key, c.name AS name, c.number AS number, c.tvg_id AS tvg_id, " +
                "c.category_remote_id AS category_id, k.name AS category, m.guide_id AS guide_id, m.epg_channel_id AS epg_channel_id, " +
                "m.origin AS origin, m.status AS status, m.offset_min AS offset_min FROM channel c " +
                "LEFT JOIN category k ON k.source_id = c.source_id AND k.media_type = 'LIVE' AND k.remote_id = c.category_remote_id " +
                "LEFT JOIN epg_match m ON m.source_id = c.source_id AND m.remote_key = c.remote_key ORDER BY c.source_id, c.sort, c.id",
        ).map { r ->
            val sourceId = r["source_id"] as String
            val key = sourceId + "|" + r["remote_key"]
            val name = r["name"] as String
            val categoryId = sourceId + "|" + (r["category_id"] as String? ?: "")
            val status = r["status"] as String?
            val guide = (r["guide_id"] as String?)?.let { byId[it] }
            val channelId = r["epg_channel_id"] as String?
            val current = MatchCurrent(channelId?.let { guide?.names?.get(it) ?: it }, guide?.name, kindOf(r["origin"] as String?), status)
            val section = when {
                status == "REJECTED" -> MetricType.NO_GUIDE
                channelId != null && (status == "AUTO" || status == "CONFIRMED") -> MetricType.MATCHED
                EVENT_NAME.containsMatchIn(name) -> MetricType.EVENTS
                categoryId in skipped -> MetricType.SKIPPED
                else -> MetricType.NEEDS_YOU
            }
            var suggestion: MatchOption? = null
            var alternatives = emptyList<MatchOption>()
            if (section == MetricType.NEEDS_YOU) {
                val matches = views.filter { it.sourceId == null || it.sourceId == sourceId }.map { view ->
                    view to RecordMatcher.match(view.matcher, SourceRecord(key, name, r["tvg_id"] as String?, null))
                }
                // A stored link waiting for review is the suggestion; else the matchers' best (a tvg-id first, then the score).
                suggestion = if (channelId != null && guide != null) {
                    guide.option(channelId, ((r["offset_min"] as Long?) ?: 0L).toInt() / 60, kindOf(r["origin"] as String?) ?: KIND_NAME, 1.0)
                } else {
                    matches.filter { it.second.channelId != null }
                        .maxWithOrNull(compareBy({ it.second.field == MatchField.TVG_ID }, { it.second.score }))
                        ?.let { (view, m) -> view.option(m.channelId, m.quality, if (m.field == MatchField.TVG_ID) KIND_GUIDE_ID else KIND_NAME, m.score) }
                }
                alternatives = matches.flatMap { (view, m) ->
                    (m.shortlist ?: emptyList<Any>()).map { it as ChannelRef }.map { view.option(it.channelId, it.quality, KIND_NAME, it.score) }
                }.filter { it.key != suggestion?.key }.distinctBy { it.key }.sortedByDescending { it.score }.take(5)
            }
            WorkspaceRow(key, sourceId, name, (r["number"] as Long?)?.toInt(), r["category"] as String?, categoryId, section, current,
                suggestion, alternatives, r["tvg_id"] as String?)
        }
        return Work(rows, views.map { it.name }, skipped, views)
    }

    companion object {
        const val SKIPPED_KEY = "workspace.skipped"
        const val KIND_GUIDE_ID = "GUIDE_ID"
        const val KIND_NAME = "NAME_MATCH"
        private val skippedSerializer = ListSerializer(String.serializer())

        /** A pay-per-view or event feed: EVENT or PPV and a number in its name ("EVENT 3"; "Main Event" is a channel). */
        private val EVENT_NAME = Regex("\\b(EVENT|PPV)\\s*\\d+\\b", RegexOption.IGNORE_CASE)

        /** The page's origin kinds for the epg_match origins. */
        fun kindOf(origin: String?): String? = when (origin) {
            null -> null
            "USER" -> "YOURS"
            "TVG_ID" -> KIND_GUIDE_ID
            "SERVER" -> "OTHERS"
            else -> KIND_NAME
        }
    }
}

/** Takes the phone's workspace events. */
class WorkspaceEvents(private val repository: StatusRepository) {
    fun post(action: FeedAction) {
        when (action) {
            FeedAction.NONE -> repository.requestFeed()
        }
    }
}

class MatchCurrent(val name: String?, val guide: String?, val kind: String?, val status: String?)

/** A guide channel offered for a row: key "guideId|guide channel id". */
class MatchOption(val key: String, val name: String, val offsetHours: Int, val guide: String, val kind: String, val score: Double = 0.0)

class WorkspaceRow(
    val key: String,
    val sourceId: String,
    val name: String,
    val number: Int?,
    val category: String?,
    val categoryId: String,
    val section: MetricType,
    val current: MatchCurrent,
    val suggestion: MatchOption?,
    val alternatives: List<MatchOption>,
    val tvgId: String?,
)

class RowPage(val rows: List<WorkspaceRow>, val total: Int)

class CategoryState(val id: String, val name: String?, val needsYou: Int, val skipped: Boolean, val likely: Int)

data class FeedState(val state: String, val applied: Int = 0, val toReview: Int = 0, val people: Int = 0, val problem: String? = null)

class WorkspaceSnapshot(val version: Long, val guides: List<String>, val counts: Map<MetricType, Int>, val categories: List<CategoryState>, val feed: FeedState)

class RowResult(val status: InputMode, val alsoUpdated: Int, val row: WorkspaceRow?)
