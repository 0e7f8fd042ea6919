/*
 * Builds and caches a per-playlist matching summary. computeSummary joins remote channels, stored
 * channel matches, guide candidates, matches from the API and EPG match keys, then asks
 * MatchingEngine to resolve a state for each source and tallies the results. saveSummary
 * recomputes the summary and stores it as JSON in the settings table. loadSummary reads that
 * stored JSON back without recomputing, so it returns whatever the last save wrote, or null if
 * nothing was saved.
 */
package unnamed

import com.tordavex.core.data.workspace.MatchingSummary
import com.tordavex.core.data.workspace.MetadataCache
import com.tordavex.core.data.workspace.WorkspaceDecisionStore
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.json.Json
import unnamed.EventType as MatchState
import unnamed.MatchResolver as MatchingEngine
import unnamed.MatchingChannels as RemoteSource
import unnamed.StatusParser as MatchStateParser
import kotlin.Any as CacheStore
import kotlin.Any as LocalSource
import kotlin.Any as UserStore

class MatchingRepository(
    private val database: VersoDatabase,
    private val remoteSource: RemoteSource,
    private val localSource: LocalSource,
    private val metadataCache: MetadataCache,
    private val matchCache: MatchCache,
    private val cacheStore: CacheStore,
    private val clock: Clock,
    private val matchApi: MatchApi,
    private val workspaceStore: WorkspaceDecisionStore,
    private val userStore: UserStore,
    private val settingsStore: SettingsStore,
) {
    suspend fun computeSummary(playlistUrl: String?): MatchingSummary {
        val remoteChannels = remoteSource.fetchChannels()
        val sources = ChannelInputs.toSourceEntries(playlistUrl, remoteChannels)
        val allMatches = database.channelMatchDao().getAll()
        // Keys take the form "playlistUrl|channelKey", so playlist "a" with channel "b" gives
        // "a|b". If two rows share a key, associateByTo keeps the last one.
        val matchLookup = allMatches.associateByTo(HashMap()) { "${it.playlistUrl}|${it.channelKey}" }
        val candidates = selectCandidates(database.guideChannelDao().getAll(), sources)
        val candidateIds = candidates.map { it.id }
        // Only the ids of the selected candidates are sent, so matchedChannelIds covers just those
        // guide channels.
        val matchedChannelIds = matchApi.fetchMatches(candidateIds)
        val epgMatchKeys = loadEpgMatchKeys(database)
        var matchedCount = 0
        var inGuideCount = 0
        var needsYouCount = 0
        sources.forEach { source ->
            val saved = MatchingEngine.findBestCandidate(source, matchLookup)
            // True only when at least one of the source's ids appears among the EPG match keys. A
            // source with no ids is always false.
            val hasTvgId = source.ids.isNotEmpty() && source.ids.any { it in epgMatchKeys }
            val state = MatchingEngine.resolveMatchState(source.candidate, saved, matchedChannelIds, hasTvgId)
            // Every state except EVENTS counts as matched, so a NEEDS_YOU source is counted both
            // here and in needsYouCount.
            if (state != MatchState.EVENTS) {
                matchedCount += 1
            }
            // This count depends on the saved row's matchedAt and status, not on the state
            // resolved above.
            if (saved?.matchedAt != null && MatchingEngine.acceptedStatuses.contains(MatchStateParser.parse(saved.status))) {
                inGuideCount += 1
            }
            if (state == MatchState.NEEDS_YOU) {
                needsYouCount += 1
            }
        }
        // Counts all stored matches across every playlist, not just the sources above. Rows with a
        // null candidateId or matchedAt are dropped, so two accepted rows for candidate "x" give
        // {"x": 2}.
        val acceptedByGuide = allMatches
            .filter {
                it.candidateId != null && it.matchedAt != null &&
                    MatchingEngine.acceptedStatuses.contains(MatchStateParser.parse(it.status))
            }
            .groupingBy { it.candidateId }
            .eachCount()
        return MatchingSummary(
            matchedCount,
            inGuideCount,
            needsYouCount,
            acceptedByGuide,
        )
    }

    suspend fun loadSummary(playlistUrl: String?): MatchingSummary? {
        // A null playlist maps to the key "matching.summary.*all". A missing setting or JSON that
        // fails to decode both yield null.
        val raw = database.settingDao().getSettingValue(summaryKeyPrefix + (playlistUrl ?: "*all")) ?: return null
        return runCatching {
            JsonConfig.decodeFromString(MatchingSummary.serializer(), raw)
        }.getOrNull()
    }

    suspend fun saveSummary(playlistUrl: String?): MatchingSummary {
        val summary = computeSummary(playlistUrl)
        val key = summaryKeyPrefix + (playlistUrl ?: "*all")
        // This overwrites any summary already stored under the same key.
        database.settingDao().setSettingValue(SettingEntity(key, JsonConfig.encodeToString(MatchingSummary.serializer(), summary)))
        return summary
    }

    suspend fun isHelpSeen(): Boolean {
        // Any stored value counts as seen, whatever its content.
        return database.settingDao().getSettingValue(helpSeenKey) != null
    }

    private companion object {
        const val summaryKeyPrefix = "matching.summary."
        const val helpSeenKey = "matching.help.seen"
    }
}

// The names the summary reads, over the tables: a stored match is its epg_match row (the playlist is
// the source, the channel key the remote key, the candidate the guide channel, matched when it links
// one), a source entry's ids are its channel's tvg-id, the guide channels are epg_channel's and the
// settings the kv table.
private val JsonConfig = Json { ignoreUnknownKeys = true }

private val EpgMatchEntity.playlistUrl: String get() = sourceId
private val EpgMatchEntity.channelKey: String get() = remoteKey
private val EpgMatchEntity.candidateId: String? get() = epgChannelId
private val EpgMatchEntity.matchedAt: Long? get() = updatedAt.takeIf { epgChannelId != null }
private val SourceEntry.ids: List<String> get() = listOfNotNull(primary.guide)
private val SourceEntry.candidate: MatchCandidate get() = primary

private fun VersoDatabase.channelMatchDao() = SummaryMatchRows(this)
private fun VersoDatabase.guideChannelDao() = SummaryGuideChannels(this)
private fun VersoDatabase.settingDao() = SummarySettings(this)

private class SummaryMatchRows(private val database: VersoDatabase) {
    /** Every epg_match row (DatabaseRowMapper mode 15, the table's full scan). */
    @Suppress("UNCHECKED_CAST")
    suspend fun getAll(): List<EpgMatchEntity> = database.readOn { DatabaseRowMapper(15.toByte()).invoke(it) as List<EpgMatchEntity> }
}

private class SummaryGuideChannels(private val database: VersoDatabase) {
    suspend fun getAll(): List<LinkedGuideChannel> = database.guideRows("SELECT guide_id, channel_id FROM epg_channel").map {
        LinkedGuideChannel(it["guide_id"] as String, it["channel_id"] as String)
    }
}

private class SummarySettings(private val database: VersoDatabase) {
    suspend fun getSettingValue(key: String): String? = database.getKvDao().get(key)

    suspend fun setSettingValue(entry: SettingEntity) = database.getKvDao().put(entry)
}
