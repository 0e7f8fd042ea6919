package unnamed

import com.tordavex.core.data.workspace.WorkspaceDecisionStore
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.api.GuideProposal
import kotlin.collections.IndexedValue
import unnamed.DecisionResult as ProgramResult
import unnamed.GuideMatch as ChannelMatches
import unnamed.MatchMerger as MediaUtils
import unnamed.MatchStatus as SuggestionStatus
import unnamed.ResolveSuccess as MatchesLoaded
import unnamed.SuspectRecord as ChannelRequest
import unnamed.SuspectStatus as MatchMode

/**
 * Holds the database, guide, cache and workspace collaborators; when sync is null, every
 * suspect-request step below is skipped.
 */
internal class ProgramRepository(
    val database: VersoDatabase,
    val cache: RefreshCoordinator,
    val api: GuideRepository2,
    val prefs: MatchItemCache,
    val workspace: WorkspaceDecisionStore,
    val sync: CatalogueStore?,
) {

    /** Возвращает запись канала из источника гида или null, если канал не найден. */
    suspend fun findChannel(request: ChannelRequest): ProgramInfo? {
        val source = api.resolveGuide(request.sourceId) ?: return null

        val allChannels = source.entries
        // The elvis applies only to the else branch, so only the non-fixed mode returns null when
        // suggestedId is missing.
        val targetId = if (request.mode == MatchMode.FIXED) request.fixedId else request.suggestedId ?: return null

        // The match ignores case and keeps the key exactly as the source stores it, so a target
        // "bbc1" resolves to a key "BBC1".
        val baseId = allChannels.keys.firstOrNull { it.equals(targetId, ignoreCase = true) }
            ?: return null

        // In fixed mode the name always comes from the source entry; otherwise toDisplayName is
        // tried first and the entry value is the fallback.
        val fullName = (if (request.mode == MatchMode.FIXED) null else baseId.toDisplayName())
            ?: allChannels[baseId]

        val program = ProgramInfo(baseId, fullName, 0, TvgIdMatch, sourceId = request.sourceId)
        return api.attachCurrentSlot(request.sourceId, program, api.clock.now())
    }

    /** Возвращает активные фиды плейлиста в порядке сортировки. */
    suspend fun loadSchedules(channelId: String): List<FeedDetail> {
        database.recentChannelDao().getAll()
            .filter {
                // Only feeds with positive priority count; a null playlistId makes a feed apply to
                // every playlist.
                it.priority > 0 && (it.playlistId == null || it.playlistId == channelId)
            }
            .let { feeds ->
                return feeds
                    .sortedWith(compareBy<FeedDetail> { it.priority }
                        .thenBy { it.name }
                        .thenBy { it.id })
            }
    }

    /** Сохраняет решение по каналу и обновляет связанный запрос синхронизации. */
    suspend fun fetchProgram(channelId: String, program: ProgramInfo): ProgramResult {
        // Ids have the form "playlist|channel": "p1|c7" gives "p1" and "c7", while "c7" with no
        // bar gives "c7" for both parts.
        val me = channelId.substringBefore('|')
        val pid = channelId.substringAfter('|', channelId)
        // The source is taken from the program, then the stored progress, then the first active
        // feed, and is an empty string when none of these exist.
        val prev = program.sourceId
            ?: database.watchProgressDao().find(me, pid)?.sourceId
            ?: loadSchedules(me).firstOrNull()?.id
            ?: ""

        val result = workspace.saveDecision(prev, channelId, program)

        if (sync == null) return result
        sync.findSuspect(channelId)?.let { request ->
            val info = findChannel(request)
            // A fixed request is always cleared; any other request is cleared only when the saved
            // program equals the channel it resolves to now, and is reset otherwise.
            if (request.mode == MatchMode.FIXED || (info != null && program.isSameAs(info))) {
                sync.removeSuspect(channelId)
            } else {
                sync.resetSuspect(channelId)
            }
        }
        return result
    }

    /** Собирает кандидатов сопоставления канала по всем активным фидам плейлиста. */
    suspend fun loadChannelGuide(channelId: String, expanded: Boolean): GuidePageSet? {
        val me = channelId.substringBefore('|')
        val pid = channelId.substringAfter('|', channelId)
        // The cache is refreshed before the channel name lookup, so the lookup sees current data.
        val guideLookup = cache.refreshCache()
        val name = guideLookup.channelFor(channelId) ?: return null
        val feedSuggestion = database.watchProgressDao().find(me, pid)
        val programSlots = loadSchedules(me)
        if (programSlots.isEmpty()) return null

        val result = programSlots.mapNotNull { slot ->
            val source = api.resolveGuide(slot.id) ?: return@mapNotNull null
            // The expanded view reloads matches; when loading fails or the key is absent, the
            // cached item is used instead.
            val synced = (if (expanded) {
                (prefs.resolveMatches(slot.id, listOf(name)) as? MatchesLoaded)
                    ?.byKey
                    ?.get(channelId)
            } else {
                null
            })
                ?: prefs.getCachedItem(slot.id, channelId)

            val epgId = name.stream.epgId?.trim()
            // The EPG id is recorded only for a confirmed decision on a feed owned by this
            // playlist when a non-blank id exists.
            if (synced != null && synced.confirmed &&
                slot.playlistId == me &&
                !epgId.isNullOrEmpty() &&
                sync != null
            ) {
                sync.recordName(channelId, slot.id, epgId)
            }

            val entries = api.indexEntries(slot.id, source.entries)
            val decisions = if (synced != null) mapOf(channelId to synced) else emptyMap()
            val overrides = api.sourceCache.load(slot.id)
            val matches = api.buildMatches(
                slot.id,
                listOf(name),
                mapOf(channelId to feedSuggestion),
                entries,
                decisions,
                overrides = overrides,
            )
            // A feed with no match still yields an empty ChannelMatches, so every resolved feed
            // reaches mergeMatches.
            slot.id to (matches[channelId] ?: ChannelMatches(channelId, null, emptyList()))
        }

        val links = MediaUtils.mergeMatches(channelId, feedSuggestion?.sourceId, result)
        val state = SuggestionStatus.fromValue(feedSuggestion?.status)
        // A rejected suggestion shows as an empty user match rather than as null.
        val current: ProgramInfo? = if (state == SuggestionStatus.REJECTED) {
            ProgramInfo(null, null, 0, UserMatch)
        } else {
            val entryKey = feedSuggestion?.entryKey
            val sourceId = feedSuggestion?.sourceId
            if (feedSuggestion != null && entryKey != null && sourceId != null) {
                val guide = api.resolveGuide(sourceId)
                val title = guide?.entries?.get(entryKey) ?: entryKey
                // An unrecognised matchType, or null, counts as a name match.
                val matchSource = when (feedSuggestion.matchType) {
                    "USER" -> UserMatch
                    "TVG_ID" -> TvgIdMatch
                    else -> NameMatch
                }
                val program = ProgramInfo(
                    entryKey,
                    title,
                    feedSuggestion.offsetSeconds / 60,
                    matchSource,
                    score = feedSuggestion.score,
                    sourceId = sourceId,
                )
                api.attachCurrentSlot(sourceId, program, api.clock.now())
            } else {
                null
            }
        }

        val none = ProgramInfo(null, null, 0, UserMatch)
        val request = sync?.findSuspect(channelId)
        // The suspect's re-resolved channel is dropped when it equals the current choice, so it is
        // never listed twice.
        val verified = request
            ?.let { findChannel(it) }
            ?.takeUnless { current != null && it.isSameAs(current) }

        // Candidates exclude the current, empty and verified entries, then sort by descending
        // score with null as 0; ties keep list order, so scores 0.9, null, 0.9 give first, third,
        // second.
        val rest = (listOfNotNull(links.best) + links.others)
            .filter { current == null || !it.isSameAs(current) }
            .filter { !it.isNone() }
            .filter { verified == null || !it.isSameAs(verified) }
            .withIndex()
            .sortedWith(compareBy<IndexedValue<ProgramInfo>>({ -(it.value.score ?: 0.0) }, { it.index }))
            .map { it.value }
        var candidates = listOfNotNull(verified) + rest
        // Пустой вариант «без сопоставления» добавляется в конец, если текущий выбор не пустой.
        val noneEntry = (listOfNotNull(links.best) + links.others).firstOrNull { it.isNone() } ?: none
        if (current == null || !current.isNone()) {
            candidates = candidates + noneEntry
        }

        // Names come from all feeds, inactive ones included.
        val sourceNames = database.recentChannelDao().getAll().associateBy({ it.id }, { it.name })
        return GuidePageSet(channelId, current, state, candidates, sourceNames, request, verified != null)
    }

}

// The tree's names for what the repository reads: a channel's
// suspect-tag record (CatalogueStore over epg_tag: the guide it was checked in, its verdict, its own
// tvg-id, the channel suggested instead), the guides as feeds (the guide table: a provider's guide
// belongs to its source, a guide with listings is active, the user's guides before the providers'),
// a channel's stored match (epg_match) and the channel lookup's channel as a match candidate.
private val ChannelRequest.sourceId: String get() = reason
private val ChannelRequest.mode: MatchMode get() = status
private val ChannelRequest.fixedId: String get() = streamUrlHash
private val ChannelRequest.suggestedId: String? get() = detail

/** A guide channel id as a name: its region suffix dropped and its words split ("SkySportsMainEvent.uk" -> "Sky Sports Main Event"); null when nothing is left. */
private fun String.toDisplayName(): String? {
    val core = substringBeforeLast('.').takeIf { it.isNotBlank() && '.' in this && substringAfterLast('.').length in 2..3 } ?: this
    val words = core.replace(Regex("[._\\-]+"), " ")
        .replace(Regex("(?<=[a-z])(?=[A-Z])|(?<=[A-Za-z])(?=[0-9])"), " ")
        .trim()
    return words.takeIf { it.isNotEmpty() && it != this }
}

private val GuideRepository2.clock: GuideRepository2 get() = this

private suspend fun CatalogueStore.recordName(channelId: String, guideId: String, tvgId: String) = markSuspect(channelId, guideId, tvgId)

private fun ChannelLookup.channelFor(key: String): LookupEntry? = entryFor(key)
private val LookupEntry.stream: LookupChannel get() = channel
private val LookupChannel.epgId: String? get() = tvgId

/** The backend's proposal that the channel's own tvg-id is borrowed (its provider tag suspect). */
private val CachedProposals.confirmed: Boolean get() = providerTagSuspect

private val ChannelMatches.others: List<ProgramInfo> get() = alternatives

private fun SuggestionStatus.Companion.fromValue(value: String?): SuggestionStatus = if (value == null) SuggestionStatus.NONE else from(value)

/** A guide as a feed of listings. */
class GuideFeed(val id: String, val name: String, val playlistId: String?, val priority: Int)

typealias FeedDetail = GuideFeed

private class GuideFeeds(private val database: VersoDatabase) {
    suspend fun getAll(): List<GuideFeed> = database.guideRows("SELECT id, kind, source_id, name, current_gen FROM guide").map {
        val read = (it["current_gen"] as Long) > 0
        GuideFeed(it["id"] as String, it["name"] as String, it["source_id"] as String?,
            if (!read) 0 else if (it["kind"] == "USER") 1 else 2)
    }
}

private fun VersoDatabase.recentChannelDao() = GuideFeeds(this)

/** A channel's stored match as the repository reads it: the guide, its channel, how it was made, its offset (minutes) and score. */
private class StoredMatch(row: EpgMatchEntity) {
    val sourceId: String? = row.guideId
    val entryKey: String? = row.epgChannelId
    val matchType: String = row.origin
    val offsetSeconds: Int = row.offsetMin
    val score: Double = row.score
    val status: String = row.status
}

private class StoredMatches(private val database: VersoDatabase) {
    suspend fun find(playlistId: String, channelKey: String): StoredMatch? =
        database.getEpgMatchDao().find(playlistId, channelKey)?.let { StoredMatch(it) }
}

private fun VersoDatabase.watchProgressDao() = StoredMatches(this)

/** The guide's index for the ranking: the registry its channels ([entries]) were read from, cached by the repository. */
@Suppress("UNUSED_PARAMETER")
private suspend fun GuideRepository2.indexEntries(guideId: String, entries: Map<String, String>): SerializerRegistry? = resolveGuide(guideId)

/**
 * The channels' ranked guide channels in one guide, as GuideRepository2 ranks them (the user's
 * choice, the tvg-id, then the names), with the channel's stored match in this guide and the
 * crowd's proposals among them, each with its programme on air and the next.
 */
private suspend fun GuideRepository2.buildMatches(
    guideId: String,
    channels: List<LookupEntry>,
    stored: Map<String, StoredMatch?>,
    registry: SerializerRegistry?,
    decisions: Map<String, CachedProposals>,
    overrides: Map<String, String>,
): Map<String, ChannelMatches> {
    registry ?: return emptyMap()
    val names = registry.channelNames
    val ranked = rankCandidates(
        channels.map { it.key to it.channel.name }, 6, registry, guideId, emptyMap(),
        channels.mapNotNull { e -> e.channel.groupTitle?.let { e.key to it } }.toMap(),
        channels.mapNotNull { e -> e.channel.tvgId?.let { e.key to it } }.toMap(), overrides, emptyMap(),
    ) { key ->
        val match = stored[key]?.takeIf { it.sourceId == guideId && it.entryKey != null }
        val fromMatch = match?.let {
            val origin = when (it.matchType) { "USER" -> UserMatch; "TVG_ID" -> TvgIdMatch; else -> NameMatch }
            listOf(GuideOption(it.entryKey, names[it.entryKey], it.offsetSeconds / 60, origin, it.score, registry.lastUpdated[it.entryKey], guideId) to
                (it.status == "CONFIRMED" || it.status == "AUTO"))
        }.orEmpty()
        // A proposal half the people chose may be the best.
        val fromCrowd = decisions[key]?.guideProposals.orEmpty().map { p: GuideProposal ->
            GuideOption(p.channelId, names[p.channelId], p.offsetHours, CrowdMatch, p.people, p.aiModels, p.share, guideId, null, registry.lastUpdated[p.channelId], 0) to
                (p.share >= 0.5)
        }
        fromMatch + fromCrowd
    }
    val now = now()
    return ranked.mapValues { (_, match) ->
        ChannelMatches(match.label, match.best?.let { attachCurrentSlot(guideId, it, now) }, match.alternatives.map { attachCurrentSlot(guideId, it, now) })
    }
}
