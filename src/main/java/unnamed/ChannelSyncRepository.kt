/*
 * Builds channel-matching suggestions between a guide and other sources' channels, scores them by
 * programme timing and stores them. collectChanges gathers each local channel's candidate target
 * channels from series EPG ids, remote feed suggestions and the caller's lists, ordered by
 * loadChannelStats. It then calls buildSyncPlan, which loads near-term programmes per source
 * channel and inverts the candidates into target-to-source lists. computeRecommendationScores
 * reads that plan from the returned accumulator, turns offset histograms into OffsetMatch values
 * and replaces the stored suggestion rows for one channel in a single transaction.
 */
package unnamed

import unnamed.writeTransaction as withTransaction
import com.tordavex.core.database.VersoDatabase
import unnamed.EpgCandidateEntity as ChannelSuggestionEntity
import unnamed.FeedSuggestions as RemoteApi

class ChannelSyncRepository(
    private val database: VersoDatabase,
    private val clock: Clock,
    private val remoteApi: RemoteApi?,
) {
    suspend fun buildSyncPlan(
        sourceGuideChannel: GuideEntity,
        suggestionsByChannel: LinkedHashMap<String, List<String>>,
        programmesUrlByLocalKey: Map<String, String?>,
    ): ChannelSyncPlan? {
        // Guides are keyed by sourceId; user guides, guides without a source and the source guide
        // itself never qualify, and a repeated sourceId keeps the last guide.
        val sources = database.guideDao().getAll()
            .filter { guide ->
                guide.sourceId != null && guide.kind != "USER" && guide.id != sourceGuideChannel.id
            }
            .associateBy { guide -> guide.sourceId!! }
        // No other source means no programmes can be compared, so the plan is null rather than
        // empty.
        if (sources.isEmpty()) return null

        val todayMillis = clock.now()
        val programmesBySuggestion = HashMap<String, List<Pair<Long, String>>>()
        suggestionsByChannel.forEach { (channelKey, _) ->
            val channelSourceId = channelKey.substringBefore('|')
            val source = sources[channelSourceId] ?: return@forEach
            // A key without '|' uses the whole key as alias, so "abc" looks up alias "abc" under
            // source "abc".
            val alias = channelKey.substringAfter('|', channelKey)
            val match = database.epgMatchDao().find(channelSourceId, alias)
            // A schedule match from another source takes over both the source and the EPG channel.
            val scheduled = match?.takeIf {
                it.title == "SCHEDULE" && it.sourceId != null && it.sourceId != sourceGuideChannel.id && it.urlEnc != null
            }
            // URL precedence: a scheduled match, then a match from this same source, then the
            // caller's per-key URL; with none the channel is skipped.
            val epgSourceId = scheduled?.sourceId ?: source.id
            val programmesUrl = scheduled?.urlEnc
                ?: match?.takeIf { it.sourceId == source.id }?.urlEnc
                ?: programmesUrlByLocalKey[channelKey]
                ?: return@forEach
            // The window runs from one hour before now to 24 hours after, capped at 80 programmes.
            val programmes = database.epgDao().programmesFor(
                sourceId = epgSourceId,
                from = todayMillis - 3_600_000L,
                to = todayMillis + 86_400_000L,
                urlEnc = programmesUrl,
                limit = 80,
            )
            if (programmes.isNotEmpty()) {
                programmesBySuggestion[channelKey] = programmes.map { programme -> programme.startMillis to programme.title }
            }
        }
        if (programmesBySuggestion.isEmpty()) return null
        // Inverts the candidates: a target listed by two source channels gets both, in suggestion
        // order, and only sources that yielded programmes appear.
        val targetPairs = HashMap<String, MutableList<String>>()
        suggestionsByChannel.forEach { sourceChannelKey, pairs ->
            if (!programmesBySuggestion.containsKey(sourceChannelKey)) return@forEach
            pairs.forEach { targetPairKey ->
                targetPairs.getOrPut(targetPairKey) { mutableListOf() }.add(sourceChannelKey)
            }
        }

        return ChannelSyncPlan(
        programmesBySuggestion = programmesBySuggestion,
        targetPairs = targetPairs,
    )
    }

    suspend fun collectChanges(
        sourceGuide: GuideEntity,
        suggestionsByChannel: LinkedHashMap<String, List<String>>,
        normalizedExcludes: Set<String>,
        watchHistoryLastWatched: LinkedHashMap<String, List<String>>,
        secondaryWatchKeys: HashSet<String>,
    ): SyncCandidateAccumulator {
        // With neither suggestions nor watch history there is nothing to rank, so no remote or
        // database calls are made.
        if ((suggestionsByChannel.isEmpty() && watchHistoryLastWatched.isEmpty())) return SyncCandidateAccumulator.EMPTY

        val feedSuggestions = remoteApi?.loadFeedSuggestions(sourceGuide.id).orEmpty()
        val targetKeys = database.channelDao().all(sourceGuide.id).mapTo(HashSet()) { channel -> channel.id }

        // The value is the trimmed EPG channel id, or null when missing or blank; buildSyncPlan
        // later uses it as a programmes URL fallback.
        val seriesByKey = database.seriesDataSource().all()
            .associateBy(
                keySelector = { "${it.sourceId}|${it.remoteKey}" },
                valueTransform = { it.epgChannelId?.trim()?.takeIf { info -> info.isNotEmpty() } },
            )

        val guideSourceId = if (sourceGuide.kind == "USER") null else sourceGuide.sourceId

        val processed = HashSet<String>()
        val candidatesToRank = LinkedHashMap<String, List<String>>()
        val partialSuggestionsBySource = HashSet<String>()

        val (secondaryKeys, otherKeys) = watchHistoryLastWatched.keys.partition { it in secondaryWatchKeys }
        // Order is secondary watched keys, then suggested keys, then other watched keys, each
        // group sorted by loadChannelStats; distinctBy keeps the first occurrence, so a key in
        // both maps uses its watch-history list when secondary.
        val orderedEntries = (
            loadChannelStats(secondaryKeys).map { it to watchHistoryLastWatched.getValue(it) } +
                loadChannelStats(suggestionsByChannel.keys).map { it to suggestionsByChannel.getValue(it) } +
                loadChannelStats(otherKeys).map { it to watchHistoryLastWatched.getValue(it) }
            )
            .distinctBy { it.first }

        for ((sourceKey, suggestions) in orderedEntries) {
            // A series EPG id is only offered when the guide is not a user guide and the key
            // belongs to the guide's own source.
            val series = seriesByKey[sourceKey]
                ?.takeIf { guideSourceId != null && sourceKey.substringBefore('|') == guideSourceId }
            val suggested = feedSuggestions[sourceKey].orEmpty()
            val rawSuggestions =
                listOfNotNull(series) + suggested + suggestions
            // Only targets that exist in the guide count; after dropping duplicates the first five
            // survive, so series and feed entries win over the caller's list.
            val validPairs = rawSuggestions.filter { it in targetKeys }.distinct().take(5)

            val changedPairs = validPairs.filter { it !in normalizedExcludes && it !in processed }
            // Stops before the processed set would pass 2000 entries, leaving later keys out
            // entirely.
            if (processed.size + changedPairs.size > 2000) break
            processed.addAll(changedPairs)
            if (validPairs.isNotEmpty()) {
                candidatesToRank[sourceKey] = validPairs
                // Keys that came only from watch history are flagged as partial.
                if (watchHistoryLastWatched.containsKey(sourceKey) && sourceKey !in suggestionsByChannel) {
                    partialSuggestionsBySource.add(sourceKey)
                }
            }
        }

        val syncPlan = buildSyncPlan(
            sourceGuideChannel = sourceGuide,
            suggestionsByChannel = candidatesToRank,
            programmesUrlByLocalKey = seriesByKey,
        )

        return SyncCandidateAccumulator(
            processed = processed,
            candidatesToRank = candidatesToRank,
            syncPlan = syncPlan,
            partialSuggestionsBySource = partialSuggestionsBySource,
        )
    }

    // Orders the keys by favourite and recent-use data, keeping the given order as the last tie-breaker.
    suspend fun loadChannelStats(
        localChannelIds: Collection<String>,
    ): List<String> {
        val favoritePositions = database.favouriteDao().all()
            .filter { it.itemType == "CHANNEL" }
            .associateBy({ it.sourceId + "|" + it.remoteKey }, { it.position })
        val recentTimestamps = database.recentChannelDao().recent(200)
            .associateBy({ it.sourceId + "|" + it.remoteKey }, { it.addedAt })
        val originalPositions = localChannelIds.withIndex()
            .associateBy({ it.value }, { it.index })
        // Example: keys [a, b, c] with b recent at 100 and c favourite at position 3 sort to [c,
        // b, a]; a key given twice takes its last index as tie-breaker.
        return localChannelIds.sortedWith(
            compareByDescending<String> { it in favoritePositions || it in recentTimestamps }
                .thenBy { favoritePositions[it] ?: Int.MAX_VALUE }
                .thenByDescending { recentTimestamps[it] ?: 0L }
                .thenBy { originalPositions[it] }
        )
    }

    suspend fun computeRecommendationScores(
        localChannelId: String,
        accumulator: SyncCandidateAccumulator,
    ): Map<Pair<String, String>, OffsetMatch> {
        val plan = accumulator.syncPlan
        val scores = plan?.let {
            buildMap {
                for ((targetKey, sourceKeys) in plan.targetPairs) {
                    for (sourceKey in sourceKeys) {
                        // Sources without a programme count in the plan get no score entry.
                        val total = plan.programmeCounts[sourceKey] ?: continue
                        val histogram = plan.offsetHistograms[sourceKey to targetKey]
                        // Buckets 0..24 stand for hour offsets -12..+12; closer offsets are checked first.
                        val bestIndex = histogram?.let { counts ->
                            (0..12).flatMap { step -> listOf(step + 12, 12 - step) }
                                .distinct()
                                .maxBy { index -> counts[index] }
                        }
                        // maxBy keeps the first maximum, so ties go to the smallest offset and +n
                        // hours beats -n. Example: a peak in bucket 14 gives an offset of 120
                        // minutes; with no histogram the offset is 0 and matched is 0.
                        val matched = if (bestIndex != null) histogram!![bestIndex] else 0
                        put(
                            sourceKey to targetKey,
                            OffsetMatch(minOf(matched, total), total, ((bestIndex ?: 12) - 12) * 60),
                        )
                    }
                }
            }
        }.orEmpty()

        // One row per candidate target, with its position in the candidate list as rank; pairs
        // without a score store zeros.
        val rows = accumulator.candidatesToRank.flatMap { (localKey, suggestedPairs) ->
            val parts = localKey.split('|', limit = 2)
            val localBase = parts[0]
            // The key is split at the first '|' only; a key without one gets an empty remote key.
            val localRemoteKey = parts.getOrElse(1) { "" }
            suggestedPairs.mapIndexed { index, remoteKey ->
                val match = scores[localKey to remoteKey]
                ChannelSuggestionEntity(
                    localChannelId,
                    localBase,
                    localRemoteKey,
                    remoteKey,
                    index,
                    match?.matchedCount ?: 0,
                    match?.totalCount ?: 0,
                    match?.offsetMinutes ?: 0,
                )
            }
        }
        // Rows for this channel are replaced together, so readers never see a partial set.
        database.withTransaction {
            database.channelSuggestionDao().replaceFor(localChannelId, rows)
        }
        // The returned map holds only planned pairs, which can be fewer than the rows written.
        return scores
    }

    companion object
}

// The tree's names for the tables ChannelSyncRepository reads (see GuideRefreshParts.kt).
private fun VersoDatabase.guideDao() = getGuideDao()
private suspend fun GuideDao.getAll(): List<GuideEntity> = allGuides()

/** A channel's link as buildSyncPlan reads it: how it was made (title = origin), its guide (sourceId) and guide channel (urlEnc). */
private class LinkView(val title: String, val sourceId: String?, val urlEnc: String?)

private class LinkReader(private val database: VersoDatabase) {
    suspend fun find(sourceId: String, remoteKey: String): LinkView? =
        database.getEpgMatchDao().find(sourceId, remoteKey)?.let { LinkView(it.origin, it.guideId, it.epgChannelId) }
}

private fun VersoDatabase.epgMatchDao() = LinkReader(this)

private class ListingView(val startMillis: Long, val title: String)

/** A guide channel's listings (sourceId = the guide, urlEnc = its channel) in the guide's current generation. */
private class ListingReader(private val database: VersoDatabase) {
    suspend fun programmesFor(sourceId: String, from: Long, to: Long, urlEnc: String, limit: Int): List<ListingView> =
        database.guideRows(
            "SELECT p.start_ms AS start_ms, p.title AS title FROM epg_programme p JOIN guide g ON g.id = p.guide_id AND p.gen = g.current_gen " +
                "WHERE p.guide_id = ? AND p.channel_id = ? AND p.stop_ms > ? AND p.start_ms < ? ORDER BY p.start_ms LIMIT ?",
            sourceId, urlEnc, from, to, limit,
        ).map { ListingView(it["start_ms"] as Long, it["title"] as String) }
}

private fun VersoDatabase.epgDao() = ListingReader(this)

private class GuideChannelView(val id: String)

/** The channels of a guide (epg_channel) by their guide channel id. */
private class GuideChannelReader(private val database: VersoDatabase) {
    suspend fun all(guideId: String): List<GuideChannelView> =
        database.guideRows("SELECT channel_id FROM epg_channel WHERE guide_id = ?", guideId).map { GuideChannelView(it["channel_id"] as String) }
}

private fun VersoDatabase.channelDao() = GuideChannelReader(this)

/** A source channel with its own guide id (tvg-id): the "series EPG id" the candidates start from. */
private class SourceChannelView(val sourceId: String, val remoteKey: String, val epgChannelId: String?)

private class SourceChannelReader(private val database: VersoDatabase) {
    suspend fun all(): List<SourceChannelView> =
        database.guideRows("SELECT source_id, remote_key, tvg_id FROM channel").map {
            SourceChannelView(it["source_id"] as String, it["remote_key"] as String, it["tvg_id"] as String?)
        }
}

private fun VersoDatabase.seriesDataSource() = SourceChannelReader(this)

private class FavouriteView(val itemType: String, val sourceId: String, val remoteKey: String, val position: Int)

/** Favourites of every profile (favourite table). */
private class FavouriteReader(private val database: VersoDatabase) {
    suspend fun all(): List<FavouriteView> =
        database.guideRows("SELECT item_type, source_id, remote_key, position FROM favourite").map {
            FavouriteView(it["item_type"] as String, it["source_id"] as String, it["remote_key"] as String, (it["position"] as Long).toInt())
        }
}

private fun VersoDatabase.favouriteDao() = FavouriteReader(this)

private class RecentView(val sourceId: String, val remoteKey: String, val addedAt: Long)

/** The channels watched lately (every profile), newest first. */
private class RecentReader(private val database: VersoDatabase) {
    suspend fun recent(limit: Int): List<RecentView> =
        database.guideRows("SELECT source_id, remote_key, MAX(watched_at) AS watched_at FROM recent_channel GROUP BY source_id, remote_key ORDER BY watched_at DESC LIMIT ?", limit).map {
            RecentView(it["source_id"] as String, it["remote_key"] as String, it["watched_at"] as Long)
        }
}

private fun VersoDatabase.recentChannelDao() = RecentReader(this)

/** The guide's suggestion rows (epg_candidate), replaced for one guide at a time. */
private class SuggestionWriter(private val database: VersoDatabase) {
    suspend fun replaceFor(guideId: String, rows: List<unnamed.EpgCandidateEntity>) {
        database.guideExec("DELETE FROM epg_candidate WHERE guide_id = ?", guideId)
        database.getEpgCandidateDao().insertAll(rows)
    }
}

private fun VersoDatabase.channelSuggestionDao() = SuggestionWriter(this)
