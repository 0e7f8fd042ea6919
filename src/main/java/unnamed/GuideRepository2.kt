/*
 * Resolves a guide into a cached SerializerRegistry, then uses it to rank candidate channels,
 * search channels by name and add current and next programme slots to each result. resolveGuide is
 * the entry point for every other method: it builds a change token from the guide's recent-channel
 * row and rebuilds the registry only when that token differs. Registry building, ranking,
 * searching and applying run on a shared dispatcher. A mutex guards only the token cache. Stored
 * suggestions come from the optional SmartGuideRepository and from the workspace cache.
 */
package unnamed

import com.tordavex.core.data.guide.SmartGuideRepository
import com.tordavex.core.data.workspace.StoredCandidate
import com.tordavex.core.data.workspace.StoredSuggestion
import com.tordavex.core.data.workspace.WorkspaceCache
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Locale
import com.tordavex.core.data.guide.SmartGuideRun
import com.tordavex.core.data.guide.ReviewItem
import com.tordavex.core.presentation.model.Programme
import androidx.room.util.performSuspending as runDbQuery
import kotlin.Pair as Pair2
import kotlinx.coroutines.Dispatchers as Defaults2
import unnamed.ChannelEntity as SourceChannel
import unnamed.ClockOf as Action
import unnamed.EpgCandidateEntity as EpgMatchRow2
import unnamed.GuideOrigins as MatchSource

class GuideRepository2(
    private val database: VersoDatabase,
    private val workspaceStore: WorkspaceCache,
    private val clock: Action<Long>,
    private val guideStore: SmartGuideRepository?,
) {
    private val dispatcher: CoroutineDispatcher = Defaults2.defaultPolicy
    /**
     * Held only while reading or writing the cache, not while building. Two callers that miss at
     * the same time may both build, and the later write is the one kept.
     */
    private val mutex = Mutex()

    // Guide id -> (change token, registry built for that token)
    private val cache = HashMap<String, Pair2<String, SerializerRegistry>>()

    suspend fun resolveGuide(guideId: String): SerializerRegistry? {
        val recent = database.getRecentChannelDao().find(guideId) ?: return null
        // For example, revision 3, updatedAt 1700 and channelCount 42 give "3:1700:42". A change
        // to any of the three forces a rebuild on the next call.
        val token = "${recent.revision}:${recent.updatedAt}:${recent.channelCount}"
        val cached = mutex.withLock { cache[guideId] }
        if (cached != null && cached.first == token) return cached.second

        // A null return from resolveGuide, meaning no recent-channel row, makes every caller
        // return an empty result.
        val entries = database.getHiddenDao().listFor(guideId)
        val registry = withContext(dispatcher) { buildRegistry(guideId, entries) }
        mutex.withLock { cache[guideId] = Pair2(token, registry) }
        return registry
    }

    suspend fun findMatchingCandidates(
        guideId: String,
        channels: List<SourceChannel>,
        channelNames: Map<String, String>,
        groupNames: Map<String, String>,
        aliases: Map<String, String>,
        attachSlots: Boolean = true,
        limit: Int = 6,
        overrides: Map<String, String>,
    ): Map<String, GuideMatch> {
        val registry = resolveGuide(guideId) ?: return emptyMap()
        val keys = channels.map { it.key }
        val rows = buildList<EpgMatchRow2> {
            // Keys are queried in groups of at most 500 to keep the IN list bounded. For example,
            // 1,200 keys run three queries of 500, 500 and 200 rows.
            keys.chunked(500).forEach { chunk ->
                val dao = database.getEpgMatchDao()
                // Rows are matched on source_id and remote_key joined by "|", and only rows with
                // compared > 0 are read.
                val query = HashMixer.buildInClause(chunk, StringBuilder("SELECT * FROM epg_candidate WHERE guide_id = ? AND compared > 0 AND source_id || '|' || remote_key IN ("), ")")
                addAll(runDbQuery(dao.db, true, false) { readComparedRows(it, query, guideId, chunk) })
            }
        }
        // The key adds the guide id in front of the same source and remote pair used in the query.
        val compared = rows.associate { row -> "${row.guideId}|${row.sourceId}|${row.remoteKey}" to CandidateMatch(row.channelId, row.score, row.compared) }
        val result = withContext(dispatcher) {
            rankCandidates(channels, limit, registry, guideId, channelNames, groupNames, aliases, overrides, this@GuideRepository2, compared)
        }
        // With attachSlots false, no slot queries run and the ranked matches are returned as they
        // are.
        if (!attachSlots) return result
        val now = clock.get()
        return result.mapValues { (_, match) ->
            val best = match.best?.let { attachCurrentSlot(guideId, it, now) }
            // The best option and each alternative get their own slot query, so one match with
            // five alternatives costs six queries.
            GuideMatch(match.label, best, match.alternatives.map { attachCurrentSlot(guideId, it, now) })
        }
    }

    suspend fun searchResults(guideId: String, query: String, limit: Int): List<GuideOption> {
        val trimmed = query.trim()
        // A blank or whitespace-only query returns before any database work.
        if (trimmed.isEmpty()) return emptyList()
        val registry = resolveGuide(guideId) ?: return emptyList()
        val needle = trimmed.lowercase(Locale.ROOT)
        // Entry search gets the trimmed text in its original case. The name filter below compares
        // lowercase forms instead.
        val hits = withContext(dispatcher) { searchEntries(registry, trimmed, limit) }
        val fromHits = hits.map { hit ->
            GuideOption(
                channelId = hit.channelId,
                name = registry.channelNames[hit.channelId] ?: hit.name,
                hourOffset = 0,
                matchSource = MatchSource.SEARCH,
                score = hit.score,
                lastUpdated = registry.lastUpdated[hit.channelId],
            )
        }
        // Channels whose display name contains the query
        val fromNames = registry.channelNames.entries.asSequence()
            .filter { it.value.lowercase(Locale.ROOT).contains(needle) }
            .sortedWith { first, second -> first.value.length.compareTo(second.value.length) }
            .take(limit)
            .map { entry ->
                GuideOption(
                    channelId = entry.key,
                    name = entry.value,
                    hourOffset = 0,
                    matchSource = MatchSource.SEARCH,
                    score = null,
                    lastUpdated = registry.lastUpdated[entry.key],
                )
            }
            .toList()
        val now = clock.get()
        // Name matches, shortest name first, come before search hits. When both contain the same
        // channel, distinctBy keeps the name match with its null score. The limit is applied again
        // after merging.
        return (fromNames + fromHits)
            .distinctBy { it.channelId }
            .take(limit)
            .map { attachCurrentSlot(guideId, it, now) }
    }

    /**
     * Without a guideStore or a latest run, only workspace suggestions are returned. On an equal
     * key, the workspace entry replaces the run's entry because the right side of the map plus
     * wins.
     */
    suspend fun loadSuggestions(guideId: String, names: Map<String, String>): Map<String, StoredSuggestion> {
        val items = guideStore?.let { store ->
            store.latestRun(guideId)?.let { run ->
                run.items.associate { item ->
                    "${item.sourceId}|${item.remoteKey}" to StoredSuggestion(
                        item.selectedId,
                        item.rank,
                        item.score,
                        item.detail,
                        item.method,
                        item.candidateIds.mapNotNull { remoteKey ->
                            remoteKey.takeIf { it != item.selectedId }?.let { StoredCandidate(it, names.get(it) ?: it, 0.0, 0) }
                        },
                        run.version,
                    )
                }
            }
        }
        // Name-based picks from runs before version 11 are not kept
        return items.orEmpty().filterNot { (_, suggestion) ->
            suggestion.selectedId != null && suggestion.method == "NAME" && suggestion.version < 11
        } + workspaceStore.storedSuggestions(guideId)
    }

    suspend fun refresh(guideId: String) {
        val registry = resolveGuide(guideId) ?: return
        // Does nothing when the guide cannot be resolved.
        withContext(dispatcher) { applyRegistry(registry) }
    }

    suspend fun attachCurrentSlot(guideId: String, option: GuideOption, now: Long): GuideOption {
        val channel = option.channelId ?: return option
        // For example, hourOffset 2 gives a shift of 7,200,000 ms.
        val shift = option.hourOffset * 3_600_000L
        val dao = database.getEpgDao()
        val from = now - shift
        // Slots starting within six hours of the shifted time
        val rows = runDbQuery(dao.db, true, false) { readSlots(it, guideId, channel, from, 21_600_000L + from) }
        // Stored times are moved forward by the shift so they can be compared with the real now.
        // With offset 2 and now 10:00, slots from 08:00 are read, and an 08:00–09:00 slot becomes
        // 10:00–11:00, which is current.
        val slots = rows.map { it.copy(start = it.start + shift, end = it.end + shift) }
        return option.copy(
            now = slots.firstOrNull { it.start <= now && it.end > now },
            next = slots.firstOrNull { it.start > now },
        )
    }

    /** VpnStatusRepository's names for the workspace cache and for loadSuggestions. */
    val feedSource: FeedSource get() = FeedSource(workspaceStore)

    suspend fun loadStoredSuggestions(guideId: String, names: Map<String, String>): Map<String, StoredSuggestion> =
        loadSuggestions(guideId, names)

    /** ProgramRepository's names: the user's choices per guide, and now by the index's clock. */
    val sourceCache: GuideOverrides get() = GuideOverrides(database)

    fun now(): Long = clock.get()

    companion object
}

// The tree's names for what GuideRepository2 reads (see GuideRegistry.kt).
private val Defaults2.defaultPolicy: CoroutineDispatcher get() = Defaults2.Default
private fun Clock.get(): Long = now()
/** The guide row: its generation, last fetch and channel count make the index's change token. */
private suspend fun RecentChannelDao.find(guideId: String): GuideEntity? = GuideDao(db).findGuide(guideId)
private val GuideEntity.revision: Int get() = currentGen
private val GuideEntity.updatedAt: Long? get() = lastFetchAt
private fun VersoDatabase.getHiddenDao(): EpgChannelDao = getEpgChannelDao()
private suspend fun EpgChannelDao.listFor(guideId: String): List<ChannelEntry> =
    db.guideRows("SELECT * FROM epg_channel WHERE guide_id = ? ORDER BY channel_id", guideId).map {
        ChannelEntry(it["guide_id"] as String, it["channel_id"] as String, it["names"] as String, it["icon_url"] as String?, it["last_stop_ms"] as Long?)
    }
private val SourceChannel.key: String get() = "$sourceId|$remoteKey"
private val EpgMatchRow2.channelId: String get() = epgChannelId
private val EpgMatchRow2.score: Int get() = agreed
private val ChannelRef.name: String get() = displayName
private fun VersoDatabase.getEpgDao(): EpgProgrammeDao = getEpgProgrammeDao()
private val Programme.start: Long get() = startMs
private val Programme.end: Long get() = endMs
private fun Programme.copy(start: Long, end: Long): Programme =
    Programme(programmeId, title, start, end, description, category, season, episode, 0)
private suspend fun SmartGuideRepository.latestRun(guideId: String): SmartGuideRun? = loadRun(guideId)
@Suppress("UNCHECKED_CAST")
private val SmartGuideRun.items: List<ReviewItem> get() = review as List<ReviewItem>
private val SmartGuideRun.version: Int get() = matcher
private val ReviewItem.selectedId: String? get() = channelId
private val ReviewItem.rank: Int get() = offsetHours
private val ReviewItem.score: Double get() = confidence
private val ReviewItem.detail: String get() = band
/** The review's candidates are StoredCandidates; the run keeps their channel ids. */
private val ReviewItem.candidateIds: List<String> get() = candidates.map { (it as StoredCandidate).channelId }
private val StoredSuggestion.selectedId: String? get() = channelId
private val StoredSuggestion.version: Int get() = matcher
private suspend fun WorkspaceCache.storedSuggestions(guideId: String): Map<String, StoredSuggestion> = getSuggestions(guideId)
private fun StoredSuggestion(channelId: String?, offsetHours: Int, confidence: Double, band: String, method: String, candidates: List<StoredCandidate>, matcher: Int) =
    StoredSuggestion(channelId, offsetHours, confidence, band, method, ArrayList(candidates), matcher)

/** The workspace cache as VpnStatusRepository's feed reads it: a feed's cached matches (channel -> FeedSuggestion). */
class FeedSource(private val cache: WorkspaceCache) {
    suspend fun loadSuggestions(feedId: String): Map<String, com.tordavex.core.data.workspace.FeedSuggestion> = cache.loadFeed(feedId)
}
