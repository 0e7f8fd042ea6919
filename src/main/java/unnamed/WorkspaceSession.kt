/*
 * The matching workspace's session (WorkspaceRepository's GuideSession): the channels of every
 * source with their guide match status, the sources with their counts, the guide providers and
 * the match operations (auto match from the stored candidates, undo, skip and restore, a guide's
 * refresh), all read from and written to the graph's database (source, channel, category, guide,
 * epg_match, epg_candidate, epg_channel, epg_programme and kv tables). A channel's id is its
 * channel row id as text; its match is the epg_match row of its (source id, remote key).
 */
package unnamed

import com.tordavex.core.data.workspace.DecisionOutbox
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.Programme

/**
 * What the session is built from (WorkspaceRepository's first dependency): the graph's database
 * with its DAOs, the guide refresh and the decision outbox (the workspace store whose pending
 * uploads the screen counts).
 */
open class ListItem(
    val database: VersoDatabase,
    val epgClient: RefreshRepository?,
    val workspaceStore: DecisionOutbox,
) {
    val channelDao: ChannelDao get() = database.getChannelDao()
    val sourceDao: SourceDao get() = database.getSourceDao()
    val providerDao: GuideDao get() = database.getGuideDao()
    val guideDao: EpgProgrammeDao get() = database.getEpgProgrammeDao()
    val labelDao: CategoryDao get() = database.getCategoryDao()
    val matcher: EpgMatchDao get() = database.getEpgMatchDao()
    val logoClient: EpgChannelDao get() = database.getEpgChannelDao()
    val preferences: KvDao get() = database.getKvDao()
}

/** The workspace's token source (WorkspaceRepository's second dependency): the profile the session's favourites belong to. */
fun interface UniquePrefixes {
    suspend fun loadToken(): String?
}

/** The workspace's clock (WorkspaceRepository's third dependency), in epoch milliseconds. */
fun interface ItemType {
    fun get(): Long
}

/** The provider refresher (WorkspaceRepository's fourth dependency): refreshes one guide provider, true when it worked. */
fun interface ParseContext {
    suspend fun refresh(providerId: String): Boolean
}

/** WorkspaceRepository's fifth dependency, held and never read by it. */
interface FontBounds

/** The workspace's premium gate (WorkspaceRepository's last dependency): matching and guide fetches run only while it is true. */
fun interface FieldNode {
    fun get(): Boolean
}

/** A guide option of a workspace channel: a guide channel it takes, or could take, its listings from. */
data class WorkspaceGuideChoice(
    val guideId: String,
    val guideChannelId: String,
    val name: String,
    val offsetMin: Int,
    val origin: String,
    val score: Double,
    val agreed: Int,
    val now: Programme?,
    val next: Programme?,
    val lastStopMs: Long?,
)

/**
 * A channel's current listing as the row's status cell reads it (ListingFilter): how its guide was
 * chosen (format: the epg_match origin, none without a match) and how many people chose it
 * (bitrate: the crowd count; the tables hold none, so null), with the stream facts read from the
 * channel row (quality mark of the name, stream id).
 */
data class StreamInfoItem(
    val bitrate: Int?,
    val format: String?,
    val quality: String?,
    val codec: String?,
    val resolution: String?,
    val url: String?,
    val language: String?,
) : ListingFilter {
    override fun origin(): GuideOrigin? = format?.let { OptionOrigin.of(it) }

    override fun people(): Int = bitrate ?: 0
}

/** Where a row stands in the list: the user's favourites first, then numbered channels, then the rest. */
enum class ChannelPriority : PriorityLevel { FAVOURITE, NUMBERED, OTHER }

/** How a guide option came to be: the matcher's, the user's or a stored candidate. */
enum class OptionOrigin : GuideOrigin {
    AUTO, USER, CANDIDATE;

    companion object {
        fun of(origin: String): OptionOrigin = when (origin.lowercase()) {
            "user", "confirmed" -> USER
            "candidate" -> CANDIDATE
            else -> AUTO
        }
    }
}

/** The kinds of channel the workspace counts apart from TV channels. */
enum class WorkspaceChannelKind { EVENT, LOOP, RADIO, SEPARATOR }

/**
 * A workspace channel: its row in the channel table, its category (labelIds, and as url/category
 * its key and name), its logo (epgId), its guide choice (programme, from epg_match), the user's
 * confirmed choice (override), its candidates (alternatives) and its favourite flag.
 */
data class WorkspaceChannel(
    val id: String,
    val sourceId: String,
    val remoteKey: String,
    val name: String,
    val number: Int?,
    val epgId: String?,
    val url: String?,
    val category: String?,
    val stream: StreamInfoItem,
    val programme: WorkspaceGuideChoice?,
    val labelIds: List<String>,
    val status: EventType,
    val group: ChannelPriority,
    val override: WorkspaceGuideChoice?,
    val alternatives: List<WorkspaceGuideChoice>,
    val favorite: Boolean,
    val kind: WorkspaceChannelKind?,
    val createdAt: Long?,
    val tvgId: String? = null,
)

/** A source as the workspace lists it, with its channels counted by status. */
data class WorkspaceSource(
    val id: String,
    val name: String,
    val channelCount: Int,
    val guideUrlCount: Int,
    val hidden: Boolean,
    val group: String,
    val unmatchedCount: Int,
    val labelIds: List<String>,
    val extra: String?,
    val matchedCount: Int,
    val confidenceCounts: Map<MatchConfidence, Int>,
    val noGuideCount: Int,
)

/** A guide provider (a guide row): its name, its account (the source it belongs to), a colour and its last refresh. */
data class WorkspaceProvider(val id: String, val name: String, val account: String?, val color: Int, val lastRefresh: Long?)

/** A provider's channels and matched channels. */
data class ProviderCounts(val channelCount: Int, val matchedCount: Int)

/** A channel's guide entry in the workspace's cache: its current choice and, once loaded with them, its other options. */
class ChannelGuide(val current: WorkspaceGuideChoice?, val upcoming: List<WorkspaceGuideChoice>)

/**
 * One match change: the channel's epg_match row before it (null: none), the choice it took, the
 * channel it came from (otherId), the other channels it touched and whether a rematch should follow.
 */
class MatchChange(
    val sourceId: String,
    val remoteKey: String,
    val previous: EpgMatchEntity?,
    val programme: WorkspaceGuideChoice,
    val otherId: String,
    val affectedIds: List<String>,
    val needsRefresh: Boolean,
)

/** A batch of changes the workspace can undo at once; sourceId "*" for all sources, null for a single change. */
class MatchBatch(val changes: List<Pair<String, MatchChange>>, val sourceId: String?)

/** A channel search: its text and, when set, the one source searched. */
data class ChannelQuery(val text: String, val sourceId: String?)

/** How old a channel is: since it came into its source. */
class ChannelAge(val channel: WorkspaceChannel, val label: String, val detail: String?, val ageMillis: Long)

/** The workspace's summary: the channels the user can still act on. */
class WorkspaceSummary(val count: Int)

/** A source's EPG fetch. */
sealed interface EpgResult {
    data class Loaded(val count: Int) : EpgResult
    data object Unavailable : EpgResult
    data class Failed(val reason: FailureReason?) : EpgResult
}

private const val SKIP_PREFIX = "workspace.skip."
private const val HIDDEN_PREFIX = "workspace.hidden."
private val loopWord = Regex("""\b(24/7|loop)\b""", RegexOption.IGNORE_CASE)
private val qualityWord = Regex("""\b(4K|UHD|FHD|HD|SD)\b""", RegexOption.IGNORE_CASE)

class WorkspaceSession(
    val token: String?,
    val channelDao: ChannelDao,
    val sourceDao: SourceDao,
    val providerDao: GuideDao,
    val guideDao: EpgProgrammeDao,
    val labelDao: CategoryDao,
    val epgClient: RefreshRepository?,
    val matcher: EpgMatchDao,
    val logoClient: EpgChannelDao,
    val database: VersoDatabase,
    val preferences: KvDao,
) {
    private val profileKey: String get() = token ?: "default"

    /** Every channel (with the status and the source given, when given), in source and sort order. */
    suspend fun channels(status: EventType?, sourceId: String?): List<WorkspaceChannel> {
        val rows = if (sourceId == null) {
            database.guideRows("SELECT * FROM channel ORDER BY source_id, sort, id")
        } else {
            database.guideRows("SELECT * FROM channel WHERE source_id = ? ORDER BY sort, id", sourceId)
        }
        val channels = toChannels(rows, false)
        if (status == EventType.NEEDS_YOU) return inSuggestionOrder(channels.filter { it.status == status })
        return if (status == null) channels else channels.filter { it.status == status }
    }

    suspend fun channel(channelId: String): WorkspaceChannel? =
        toChannels(database.guideRows("SELECT * FROM channel WHERE id = ?", channelId.toLongOrNull() ?: -1L), true).firstOrNull()

    suspend fun channelsByIds(ids: List<String>): List<WorkspaceChannel> = ids.mapNotNull { channel(it) }

    /** Channels whose name holds the text (case-insensitive), in the one source when given. */
    suspend fun find(query: String, sourceId: String): List<WorkspaceChannel> =
        toChannels(
            database.guideRows(
                "SELECT * FROM channel WHERE source_id = ? AND name LIKE ? ORDER BY sort, id", sourceId, "%$query%",
            ),
            false,
        )

    suspend fun search(query: ChannelQuery): List<WorkspaceChannel> =
        if (query.sourceId != null) {
            find(query.text, query.sourceId)
        } else {
            toChannels(database.guideRows("SELECT * FROM channel WHERE name LIKE ? ORDER BY source_id, sort, id", "%${query.text}%"), false)
        }

    suspend fun sources(): List<WorkspaceSource> {
        val channels = channels(null, null).groupBy { it.sourceId }
        val guideCounts = database.guideRows("SELECT source_id, COUNT(*) AS n FROM guide WHERE source_id IS NOT NULL GROUP BY source_id")
            .associate { it["source_id"] as String to (it["n"] as Long).toInt() }
        val hidden = hiddenSources()
        return sourceDao.getAll().map { source ->
            val own = channels[source.id].orEmpty()
            val needsYou = own.filter { it.status == EventType.NEEDS_YOU }
            WorkspaceSource(
                source.id, source.name, own.size, guideCounts[source.id] ?: 0, source.id in hidden, source.type,
                needsYou.size, own.mapNotNull { it.labelIds.firstOrNull() }.distinct(), source.serverKind,
                own.count { it.status == EventType.MATCHED },
                needsYou.groupingBy { confidenceOf(it) }.eachCount(),
                own.count { it.status == EventType.NO_GUIDE },
            )
        }
    }

    /** Reads a source's categories and candidates before it is opened (nothing to prepare when they are stored). */
    suspend fun prepare(sourceId: String) {
        sourceDao.getById(sourceId)
    }

    suspend fun statusCounts(): Map<EventType, Int> = channels(null, null).groupingBy { it.status }.eachCount()

    suspend fun groupCount(): Int =
        (database.guideRows("SELECT COUNT(DISTINCT source_id || '/' || category_remote_id) AS n FROM channel WHERE category_remote_id IS NOT NULL")
            .firstOrNull()?.get("n") as Long? ?: 0L).toInt()

    suspend fun kindCounts(): Map<WorkspaceChannelKind, Int> =
        channels(null, null).mapNotNull { it.kind }.groupingBy { it }.eachCount()

    /** Per guide: the channels matched to it (channelCount) and those whose match the user confirmed (matchedCount). */
    suspend fun providerChannelCounts(): Map<String, ProviderCounts> =
        database.guideRows(
            "SELECT guide_id, COUNT(*) AS n, SUM(CASE WHEN status = 'CONFIRMED' THEN 1 ELSE 0 END) AS c FROM epg_match " +
                "WHERE guide_id IS NOT NULL AND status <> 'REJECTED' GROUP BY guide_id",
        ).associate { it["guide_id"] as String to ProviderCounts((it["n"] as Long).toInt(), ((it["c"] as Long?) ?: 0L).toInt()) }

    suspend fun summary(): WorkspaceSummary = WorkspaceSummary(channels(EventType.NEEDS_YOU, null).size)

    /** Channels whose category was first seen most recently first; their age counts from that first sight. */
    suspend fun channelAges(): List<ChannelAge> {
        val now = System.currentTimeMillis()
        val sources = sourceDao.getAll().associateBy { it.id }
        return channels(null, null).mapNotNull { channel ->
            val since = sources[channel.sourceId]?.lastSyncAt ?: return@mapNotNull null
            ChannelAge(channel, sources[channel.sourceId]?.name ?: channel.sourceId, channel.category, now - since)
        }.sortedBy { it.ageMillis }
    }

    suspend fun providers(): List<WorkspaceProvider> =
        database.guideRows("SELECT id, name, source_id, last_fetch_at FROM guide ORDER BY created_at, id").map {
            val id = it["id"] as String
            WorkspaceProvider(id, it["name"] as String, it["source_id"] as String?, providerColor(id), it["last_fetch_at"] as Long?)
        }

    /** Category remote id (as source/remote id) to its name, over every source's live categories. */
    suspend fun labels(): Map<String, String> =
        database.guideRows("SELECT source_id, remote_id, name FROM category").associate {
            "${it["source_id"]}/${it["remote_id"]}" to (it["name"] as String)
        }

    /** Nothing to sync beyond the stored rows: the sources' own syncs fill the channel table. */
    suspend fun syncChannels(onProgress: (Int) -> Unit) {
        onProgress(channels(null, null).size)
    }

    /**
     * Runs the matcher: a deep run refreshes every guide first (which stores new candidates and
     * matches), then every NEEDS_YOU channel with a candidate takes its best one. Progress counts
     * the guides refreshed.
     */
    suspend fun matchAll(deep: Boolean, progress: (MatchProgress) -> Unit): MatchProgress {
        var updated = 0
        if (deep) {
            val refresher = epgClient
            val guides = providers()
            if (refresher != null) {
                for ((index, guide) in guides.withIndex()) {
                    progress(MatchProgress.Running(index, guides.size, updated))
                    val result = try {
                        refresher.refresh(guide.id) { }
                    } catch (error: Exception) {
                        return MatchProgress.Failed(guideFailureReason(error) ?: FailureReason.FAILED, null)
                    }
                    if (!result.success && guides.size == 1) {
                        return MatchProgress.Failed(guideFailureReason(result.error) ?: FailureReason.FAILED, null)
                    }
                    updated += result.matched
                }
            }
        }
        val matched = sourceDao.getAll().sumOf { source -> autoMatch(source.id) { it.status == EventType.NEEDS_YOU }.size }
        return MatchProgress.Done(matched, updated)
    }

    /** Each channel of the source that passes the filter and has a candidate takes its best-ranked candidate. */
    suspend fun autoMatch(sourceId: String, filter: (WorkspaceChannel) -> Boolean): List<Pair<String, MatchChange>> {
        val changes = ArrayList<Pair<String, MatchChange>>()
        for (channel in channels(null, sourceId)) {
            if (!filter(channel)) continue
            val best = candidates(channel.sourceId, channel.remoteKey, false).firstOrNull() ?: continue
            changes.add(channel.id to choose(channel, best, "AUTO"))
        }
        return changes
    }

    /** Puts the channel's match row back as it was before the change. */
    suspend fun undo(change: MatchChange) {
        val previous = change.previous
        if (previous == null) {
            matcher.delete(change.sourceId, change.remoteKey)
        } else {
            matcher.insertAll(listOf(previous))
        }
    }

    suspend fun skip(channelId: String): Boolean {
        val channel = channel(channelId) ?: return false
        preferences.put(SettingWrite("$SKIP_PREFIX${channel.sourceId}|${channel.remoteKey}", "1"))
        return true
    }

    suspend fun restore(channelId: String): Boolean {
        val channel = channel(channelId) ?: return false
        if (channel.status != EventType.SKIPPED) return false
        preferences.delete("$SKIP_PREFIX${channel.sourceId}|${channel.remoteKey}")
        return true
    }

    /** The number of guide options the channel has (its candidates). */
    suspend fun matchCount(channelId: String): Int {
        val channel = channel(channelId) ?: return 0
        return candidates(channel.sourceId, channel.remoteKey, false).size
    }

    /** Sets the channel's favourite (in the profile's favourites) and its source's hidden flag (kv). */
    suspend fun updateChannel(channelId: String, favorite: Boolean, hidden: Boolean): Boolean {
        val channel = channel(channelId) ?: return false
        val favourites = database.getFavouritesDao()
        if (favorite && !channel.favorite) {
            favourites.upsert(
                FavouriteEntity(favourites.nextPosition(profileKey, "LIVE"), System.currentTimeMillis(), profileKey, "LIVE", channel.sourceId, channel.remoteKey),
            )
        } else if (!favorite && channel.favorite) {
            favourites.delete("LIVE", channel.sourceId, channel.remoteKey, profileKey)
        }
        if (hidden) {
            preferences.put(SettingWrite("$HIDDEN_PREFIX${channel.sourceId}", "1"))
        } else {
            preferences.delete("$HIDDEN_PREFIX${channel.sourceId}")
        }
        return true
    }

    /** Each channel's guide entry: its current choice with the programmes on now and next, and with upcoming its candidates. */
    suspend fun guides(ids: List<String>, withUpcoming: Boolean): Map<String, ChannelGuide> {
        val result = HashMap<String, ChannelGuide>()
        val suggestions = SuggestionRows(this)
        for (channel in channelsByIds(ids)) {
            val upcoming = if (withUpcoming) candidates(channel.sourceId, channel.remoteKey, true) else emptyList()
            result[channel.id] = ChannelGuide(suggestion(channel, suggestions)?.let { withProgrammes(it) }, upcoming)
        }
        return result
    }

    /**
     * The guide a channel shows (its row's suggestion): its match; for a channel waiting for the user the
     * suggestions' proposal (SuggestionWorkspace), else its best-ranked candidate, else the matcher's best over the guides its source reads (RecordMatcher per
     * guide, as the guide refresh matches: a tvg-id hit first, then the higher score).
     */
    suspend fun suggestion(channel: WorkspaceChannel, suggestions: SuggestionRows = SuggestionRows(this)): WorkspaceGuideChoice? {
        if (channel.programme != null || channel.status != EventType.NEEDS_YOU) return channel.programme
        val candidates = candidates(channel.sourceId, channel.remoteKey, false)
        suggestedChoice(suggestions, channel, candidates)?.let { return it }
        candidates.firstOrNull()?.let { return it }
        val guides = database.guideRows(
            "SELECT id, last_fetch_at, current_gen FROM guide WHERE source_id IS NULL OR source_id = ? ORDER BY id", channel.sourceId,
        )
        val record = SourceRecord("${channel.sourceId}|${channel.remoteKey}", channel.name, channel.tvgId, null)
        var best: Pair<String, ChannelMatch>? = null
        for (guide in guides) {
            val guideId = guide["id"] as String
            val matcher = guideMatcher(guideId, "${guide["last_fetch_at"]}/${guide["current_gen"]}") ?: continue
            val match = RecordMatcher.match(matcher, record)
            if (match.channelId == null) continue
            val current = best?.second
            if (current == null || compareValuesBy(match, current, { it.field == MatchField.TVG_ID }, { it.score }) > 0) best = guideId to match
        }
        val (guideId, match) = best ?: return null
        val names = database.guideRows("SELECT names FROM epg_channel WHERE guide_id = ? AND channel_id = ?", guideId, match.channelId)
            .firstOrNull()?.get("names") as String?
        return WorkspaceGuideChoice(
            guideId, match.channelId, names?.split('\u001f')?.firstOrNull() ?: match.channelId, match.quality * 60,
            match.field?.name ?: "SHORTLIST", match.score, 0, null, null, null,
        )
    }

    /** Each guide's matcher over its channels, kept while the guide is not fetched again (its fetch time and generation). */
    private val matchers = HashMap<String, Pair<String, RecordMatcher?>>()

    private suspend fun guideMatcher(guideId: String, version: String): RecordMatcher? {
        matchers[guideId]?.takeIf { it.first == version }?.let { return it.second }
        val records = database.guideRows("SELECT channel_id, names FROM epg_channel WHERE guide_id = ? ORDER BY channel_id", guideId)
            .map { GuideChannel(it["channel_id"] as String, (it["names"] as String).split('\u001f')) }
        val matcher = if (records.isEmpty()) null else RecordMatcher(records, MatchField.DEFAULT, NameNormalizer(), 0)
        matchers[guideId] = version to matcher
        return matcher
    }

    /** The user approves the channel's suggestion: it becomes the channel's confirmed match (one change, undoable). */
    suspend fun approve(channelId: String): List<Pair<String, MatchChange>> {
        val channel = channel(channelId) ?: return emptyList()
        if (channel.status != EventType.NEEDS_YOU) return emptyList()
        val choice = suggestion(channel) ?: return emptyList()
        return listOf(channel.id to choose(channel, choice, "CONFIRMED"))
    }

    /** The user chooses a guide channel for the channel (the check screen's option): it becomes its confirmed match. */
    suspend fun chooseGuide(channelId: String, guideId: String, guideChannelId: String, offsetMin: Int): MatchChange? {
        val channel = channel(channelId) ?: return null
        val known = listOfNotNull(suggestion(channel)) + candidates(channel.sourceId, channel.remoteKey, false)
        val choice = known.firstOrNull { it.guideId == guideId && it.guideChannelId == guideChannelId }
            ?: WorkspaceGuideChoice(guideId, guideChannelId, guideChannelId, offsetMin, "USER", 1.0, 0, null, null, null)
        return choose(channel, choice.copy(offsetMin = offsetMin), "CONFIRMED")
    }

    /** The user says the channel has no guide (the check screen's No guide): its match row is REJECTED, with no guide channel. */
    suspend fun reject(channelId: String): MatchChange? {
        val channel = channel(channelId) ?: return null
        val previous = matcher.find(channel.sourceId, channel.remoteKey)
        matcher.insertAll(
            listOf(EpgMatchEntity(channel.sourceId, channel.remoteKey, null, null, "USER", 0.0, "REJECTED", 0, System.currentTimeMillis())),
        )
        val none = WorkspaceGuideChoice("", "", "", 0, "USER", 0.0, 0, null, null, null)
        return MatchChange(channel.sourceId, channel.remoteKey, previous, none, channel.id, emptyList(), false)
    }

    /** Refreshes the source's own guides; nothing to fetch reads as NotLoaded. */
    suspend fun fetchGuide(sourceId: String): GuideLoadState {
        val refresher = epgClient ?: return GuideLoadState.Disabled
        val guides = database.guideRows("SELECT id FROM guide WHERE source_id = ?", sourceId).map { it["id"] as String }
        if (guides.isEmpty()) return GuideLoadState.NotLoaded
        var programmes = 0
        var matched = 0
        for (guideId in guides) {
            val result = try {
                refresher.refresh(guideId) { }
            } catch (error: Exception) {
                return GuideLoadState.Failed(guideFailureReason(error) ?: FailureReason.FAILED, null)
            }
            if (!result.success) {
                return GuideLoadState.Failed(guideFailureReason(result.error) ?: FailureReason.FAILED, null)
            }
            programmes += result.programmeCount
            matched += result.matched
        }
        return GuideLoadState.Loaded(programmes, matched)
    }

    /** The channels' listings for the coming day from their matched guides: loaded with how many channels have any. */
    suspend fun fetchEpg(ids: List<String>): EpgResult {
        if (ids.isEmpty()) return EpgResult.Unavailable
        val now = System.currentTimeMillis()
        var count = 0
        for (channel in channelsByIds(ids)) {
            val choice = channel.programme ?: continue
            if (guideDao.between(choice.guideId, listOf(choice.guideChannelId), now, now + 86_400_000L).isNotEmpty()) count++
        }
        return EpgResult.Loaded(count)
    }

    private suspend fun hiddenSources(): Set<String> =
        database.guideRows("SELECT key FROM kv WHERE key LIKE ?", "$HIDDEN_PREFIX%").map { (it["key"] as String).removePrefix(HIDDEN_PREFIX) }.toSet()

    private fun confidenceOf(channel: WorkspaceChannel): MatchConfidence {
        val best = channel.alternatives.firstOrNull() ?: return MatchConfidence.NO_MATCH
        return if (best.agreed > 0) MatchConfidence.LIKELY else MatchConfidence.GUESS
    }

    /** Writes the choice as the channel's match and returns the change (with the row it replaced). */
    private suspend fun choose(channel: WorkspaceChannel, choice: WorkspaceGuideChoice, status: String): MatchChange {
        val previous = matcher.find(channel.sourceId, channel.remoteKey)
        matcher.insertAll(
            listOf(
                EpgMatchEntity(
                    channel.sourceId, channel.remoteKey, choice.guideId, choice.guideChannelId,
                    if (status == "CONFIRMED") "USER" else "workspace", choice.score,
                    status, choice.offsetMin, System.currentTimeMillis(),
                ),
            ),
        )
        val noListings = database.guideRows("SELECT programme_count FROM guide WHERE id = ?", choice.guideId)
            .firstOrNull()?.get("programme_count") as Long? ?: 0L
        return MatchChange(channel.sourceId, channel.remoteKey, previous, choice, channel.id, emptyList(), noListings == 0L)
    }

    private suspend fun candidates(sourceId: String, remoteKey: String, withProgrammes: Boolean): List<WorkspaceGuideChoice> =
        database.guideRows(
            "SELECT c.guide_id, c.epg_channel_id, c.offset_min, c.agreed, c.compared, e.names, e.last_stop_ms FROM epg_candidate c " +
                "LEFT JOIN epg_channel e ON e.guide_id = c.guide_id AND e.channel_id = c.epg_channel_id " +
                "WHERE c.source_id = ? AND c.remote_key = ? ORDER BY c.rank",
            sourceId, remoteKey,
        ).map {
            val agreed = (it["agreed"] as Long).toInt()
            val compared = (it["compared"] as Long).toInt()
            val choice = WorkspaceGuideChoice(
                it["guide_id"] as String, it["epg_channel_id"] as String,
                (it["names"] as String?)?.split('\u001f')?.firstOrNull() ?: it["epg_channel_id"] as String,
                (it["offset_min"] as Long).toInt(), "candidate", if (compared > 0) agreed.toDouble() / compared else 0.0, agreed,
                null, null, it["last_stop_ms"] as Long?,
            )
            if (withProgrammes) withProgrammes(choice) else choice
        }

    /** The choice with the programme on now and the one after it in its guide's current listings. */
    private suspend fun withProgrammes(choice: WorkspaceGuideChoice): WorkspaceGuideChoice {
        val now = System.currentTimeMillis()
        val rows = database.guideRows(
            "SELECT p.id, p.title, p.start_ms, p.stop_ms, p.sub_title, p.category, p.season, p.episode FROM epg_programme p " +
                "JOIN guide g ON g.id = p.guide_id WHERE p.guide_id = ? AND p.channel_id = ? AND p.gen = g.current_gen AND p.stop_ms > ? " +
                "ORDER BY p.start_ms LIMIT 2",
            choice.guideId, choice.guideChannelId, now - choice.offsetMin * 60_000L,
        ).map {
            Programme(
                15, (it["id"] as Long).toString(), it["title"] as String, it["start_ms"] as Long, it["stop_ms"] as Long,
                it["sub_title"] as String?, it["category"] as String?, (it["season"] as Long?)?.toInt(), (it["episode"] as Long?)?.toInt(),
            )
        }
        return choice.copy(now = rows.getOrNull(0), next = rows.getOrNull(1))
    }

    private suspend fun toChannels(rows: List<Map<String, Any?>>, withCandidates: Boolean): List<WorkspaceChannel> {
        if (rows.isEmpty()) return emptyList()
        val matches = database.guideRows(
            "SELECT m.source_id, m.remote_key, m.guide_id, m.epg_channel_id, m.origin, m.score, m.status, m.offset_min, e.names, e.last_stop_ms " +
                "FROM epg_match m LEFT JOIN epg_channel e ON e.guide_id = m.guide_id AND e.channel_id = m.epg_channel_id",
        ).associateBy { "${it["source_id"]}|${it["remote_key"]}" }
        val skipped = database.guideRows("SELECT key FROM kv WHERE key LIKE ?", "$SKIP_PREFIX%")
            .map { (it["key"] as String).removePrefix(SKIP_PREFIX) }.toSet()
        val favourites = database.guideRows(
            "SELECT source_id, remote_key FROM favourite WHERE profile_key = ? AND item_type = 'LIVE'", profileKey,
        ).map { "${it["source_id"]}|${it["remote_key"]}" }.toSet()
        val categories = database.guideRows("SELECT source_id, remote_id, name FROM category")
            .associate { "${it["source_id"]}/${it["remote_id"]}" to (it["name"] as String) }
        val withCandidateRows = database.guideRows("SELECT DISTINCT source_id, remote_key FROM epg_candidate")
            .map { "${it["source_id"]}|${it["remote_key"]}" }.toSet()
        return rows.map { row ->
            val sourceId = row["source_id"] as String
            val remoteKey = row["remote_key"] as String
            val key = "$sourceId|$remoteKey"
            val name = row["name"] as String
            val category = (row["category_remote_id"] as String?)?.let { "$sourceId/$it" }
            val match = matches[key]
            val status = MatchStatus.from(match?.get("status") as String?)
            val choice = match?.takeIf { it["guide_id"] != null && it["epg_channel_id"] != null && status != MatchStatus.REJECTED }?.let {
                WorkspaceGuideChoice(
                    it["guide_id"] as String, it["epg_channel_id"] as String,
                    (it["names"] as String?)?.split('\u001f')?.firstOrNull() ?: it["epg_channel_id"] as String,
                    (it["offset_min"] as Long).toInt(), it["origin"] as String, (it["score"] as Number).toDouble(), 0, null, null,
                    it["last_stop_ms"] as Long?,
                )
            }
            val lineupKind = classifyChannel(name, category?.let { categories[it] })
            val kind = when {
                lineupKind == ChannelKind.EVENT -> WorkspaceChannelKind.EVENT
                lineupKind == ChannelKind.RADIO || (row["is_radio"] as Long) != 0L -> WorkspaceChannelKind.RADIO
                lineupKind == ChannelKind.SEPARATOR -> WorkspaceChannelKind.SEPARATOR
                loopWord.containsMatchIn(name) -> WorkspaceChannelKind.LOOP
                else -> null
            }
            val channelStatus = when {
                key in skipped -> EventType.SKIPPED
                kind == WorkspaceChannelKind.EVENT -> EventType.EVENTS
                match != null && status == MatchStatus.REJECTED -> EventType.NO_GUIDE
                choice != null -> EventType.MATCHED
                else -> EventType.NEEDS_YOU
            }
            val favorite = key in favourites
            val number = (row["number"] as Long?)?.toInt()
            val alternatives = if (withCandidates || key in withCandidateRows) candidates(sourceId, remoteKey, false) else emptyList()
            WorkspaceChannel(
                (row["id"] as Long).toString(), sourceId, remoteKey, name, number, row["logo_url"] as String?,
                category, category?.let { categories[it] },
                StreamInfoItem(
                    null, choice?.origin,
                    qualityWord.find(name)?.value?.uppercase(), null, null, row["stream_id"] as String?, null,
                ),
                choice, listOfNotNull(category), channelStatus,
                if (favorite) ChannelPriority.FAVOURITE else if (number != null) ChannelPriority.NUMBERED else ChannelPriority.OTHER,
                choice?.takeIf { status == MatchStatus.CONFIRMED }, alternatives, favorite, kind, null, row["tvg_id"] as String?,
            )
        }
    }
}

/** A stable colour per guide id (the workspace's provider chips): a hue from the id's hash. */
internal fun providerColor(id: String): Int =
    android.graphics.Color.HSVToColor(floatArrayOf(((id.hashCode() and 0x7fffffff) % 360).toFloat(), 0.55f, 0.8f))

/** The session as the workspace's suspend blocks receive it (EntryOperation, JobCancelLambda: withSession's argument). */
typealias GuideCacheManager = WorkspaceSession

/** A source as a removable workspace entry (JobCancelLambda), named by its source id. */
class JobEntry(val name: String)

/** The sources as the workspace's entries. */
suspend fun WorkspaceSession.loadEntries(): List<JobEntry> = sourceDao.getAll().map { JobEntry(it.id) }

/**
 * Clears a source's workspace state: its skip marks and hidden mark, and with [removeExisting]
 * its channels' matches too (the source's matching starts over).
 */
suspend fun WorkspaceSession.removeEntry(sourceId: String, removeExisting: Boolean) {
    preferences.deleteByPrefix("workspace.skip.$sourceId|")
    preferences.delete("workspace.hidden.$sourceId")
    if (removeExisting) database.guideExec("DELETE FROM epg_match WHERE source_id = ?", sourceId)
}

/** A section's channels whose name holds the text (all of them for no text), a page list EpisodeIdBatchLoader pages. */
suspend fun WorkspaceSession.filterPages(status: EventType, query: String): List<WorkspaceChannel> =
    channels(status, null).filter { query.isBlank() || it.name.contains(query.trim(), ignoreCase = true) }

/** One page entry (a channel) by its id; null when it is gone. */
suspend fun WorkspaceSession.findPage(id: Any?): WorkspaceChannel? = channel(id as String)

/**
 * R8's Function1 bag as EpisodeIdBatchLoader uses it: kind 10 takes a page entry (a workspace
 * channel) to its id. Its other kinds' callers are out (LambdaDispatcher's kind 1) and are not written.
 */
class RemovalEvent(private val kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind.toInt()) {
        10 -> (value as WorkspaceChannel).id
        else -> throw IllegalArgumentException("RemovalEvent kind $kind has no caller in the build")
    }
}
