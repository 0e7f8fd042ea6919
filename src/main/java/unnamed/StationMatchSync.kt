/*
 * Incrementally re-matches stations that changed since the last pass. It takes a bounded batch of
 * changed stations and widens it to every station that shares a code with an unmatched one, then
 * to every station in the groups those touch. It reruns StationMatcher.group over that closed set
 * and writes only the groups and links that differ. A null return means the pass gave up, after
 * too many changes, inconsistent counts or an id clash. The steps must run in this order because
 * each size check guards the work after it, and nothing is written until every check has passed.
 */
package unnamed

import unnamed.StationMatchCandidate as MatchCandidate
import unnamed.StationMatchResult as SyncResult

class StationMatchSync(
    private val serviceContext: ServiceContext,
    private val stationQuery: String,
    private val strictMatch: Boolean,
    private val filter: ParseParams,
) {
    suspend fun run(): SyncResult? {
        val limit = CHANGED_LIMIT
        val stationCount = serviceContext.database.stationMatchDao().countStations()
        // An incremental pass may touch at most a tenth of all stations
        val changeLimit = minOf(limit, stationCount / 10)
        val changedStations =
            serviceContext.database.stationMatchDao().getChangedStations(changeLimit + 1)
        if (changedStations.isEmpty()) {
            // When nothing changed, only the setting is stored and a bare success result is
            // returned.
            serviceContext.database.settingsDao().put(SettingWrite("stations.matches", stationQuery))
            return SyncResult(true)
        }
        if (changedStations.size > changeLimit) {
            return null
        }
        // Pairs of (feedId, stationId) that already have a match; stations in this set are never
        // treated as unmatched below.
        val matchedKeys = serviceContext.database.stationMatchDao().getMatchedKeys()
            .mapTo(HashSet()) { it.feedId to it.stationId }

        // Codes of changed stations that are not matched yet
        val unmatchedKeys = HashSet<String>()
        val codesBySource = HashMap<String, HashSet<String>>()
        // Only unmatched changed stations are considered, and only parsed codes with a canonical
        // form count. unmatchedKeys collects their match keys, and codesBySource collects raw
        // codes per source for the lookup.
        for (station in changedStations) {
            if ((station.feedId to station.stationId) !in matchedKeys) {
                val keys = listOfNotNull(
                    StationKey.parse(station.primaryCode),
                    StationKey.parse(station.secondaryCode),
                )
                for (key in keys) {
                    val canonical = key.canonicalCode()
                    if (canonical != null) {
                        unmatchedKeys.add(StationMatcher.matchKey(station.feedId, canonical, strictMatch))
                        codesBySource.getOrPut(key.source) { HashSet() }.add(key.code)
                    }
                }
            }
        }
        val affectedKeys = changedStations.mapTo(HashSet()) { it.feedId to it.stationId }
        // A looked-up station whose match key equals that of an unmatched changed station joins
        // the affected set, since the two may now group together.
        for ((station, code) in serviceContext.lookupStations(codesBySource)) {
            if (StationMatcher.matchKey(station.feedId, code, strictMatch) in unmatchedKeys) {
                affectedKeys.add(station.feedId to station.stationId)
            }
        }

        // Queries are split by feed and chunked to at most CHUNK_SIZE ids each.
        val affectedLinks = affectedKeys
            .groupBy({ it.first }, { it.second })
            .flatMap { (feedId, stationIds) ->
                stationIds.chunked(CHUNK_SIZE).flatMap {
                    serviceContext.database.stationMatchDao().getLinks(feedId, it)
                }
            }
        // All links of every touched group are loaded, so regrouping works on whole groups rather
        // than fragments.
        val groupIds = affectedLinks.mapTo(HashSet()) { it.groupId }.toList()
        val groupLinks = groupIds.chunked(CHUNK_SIZE).flatMap {
            serviceContext.database.stationMatchDao().getLinksByGroup(it)
        }
        // With changeLimit 200, more than 400 group links abort the pass.
        if (groupLinks.size > changeLimit * 2) {
            return null
        }
        val groupStations = groupLinks
            .groupBy({ it.feedId }, { it.stationId })
            .flatMap { (feedId, stationIds) ->
                stationIds.chunked(CHUNK_SIZE).flatMap {
                    serviceContext.database.stationMatchDao().getStations(feedId, it)
                }
            }
        // Stations sort by their feed's position in feedDao().getAll(), then by feed id, then by
        // station id, which gives grouping a stable input order.
        val feedOrder = serviceContext.database.feedDao().getAll()
            .withIndex()
            .associate { (index, feed) -> feed.id to index }
        val sortedStations = groupStations.sortedWith(
            compareBy({ feedOrder[it.feedId] }, { it.feedId }, { it.stationId }),
        )
        // A link whose station row is not found makes the counts differ, so the pass stops.
        if (sortedStations.size != groupLinks.size) {
            return null
        }

        val stationCodes = sortedStations
            .mapNotNull { StationKey.parse(it.code) }
            .groupBy({ it.source }, { it.code })
        val now = serviceContext.clock()
        // Codes in use from six hours before until twelve hours after now
        val codeMatches = stationCodes.flatMap { (source, codes) ->
            codes.distinct().chunked(CHUNK_SIZE).flatMap {
                serviceContext.database.stationMatchDao()
                    .getCodeMatches(source, it, now - 21_600_000L, now + 43_200_000L)
            }
        }
        // Each candidate carries its matched state and the code matches indexed for its station.
        val codeIndex = MatchMapper.indexByKey(codeMatches)
        val candidates = sortedStations.map { MatchMapper.toCandidate(it, matchedKeys, codeIndex) }

        val unmatchedCodes = HashMap<String, HashSet<String>>()
        for (station in sortedStations) {
            if ((station.feedId to station.stationId) !in matchedKeys) {
                val key = StationKey.parse(station.code)
                if (key != null && key.canonicalCode() != null) {
                    unmatchedCodes.getOrPut(key.source) { HashSet() }.add(key.code)
                }
            }
        }
        // Holds candidates for unmatched stations found by code, keyed by match key; group reads
        // it through the lambda.
        val nearbyByKey = HashMap<String, HashSet<MatchCandidate>>()
        for ((station, code) in serviceContext.lookupStations(unmatchedCodes)) {
            if ((station.feedId to station.stationId) !in matchedKeys) {
                nearbyByKey.getOrPut(StationMatcher.matchKey(station.feedId, code, strictMatch)) { HashSet() }
                    .add(StationMatcher.candidate(station.position, station.name, station.feedId, station.stationId, false))
            }
        }
        val groups = StationMatcher.group(candidates, strictMatch, filter) { nearbyByKey[it] }
        // The total number of members across the new groups must equal the number of links loaded,
        // or the result is discarded.
        if (groups.sumOf { it.members.size } != groupLinks.size) {
            return null
        }

        val existingGroups = groupIds.chunked(CHUNK_SIZE)
            .flatMap { serviceContext.database.stationMatchDao().getGroups(it) }
            .associateBy { it.id }
        val newGroups = groups.map { MatchMapper.toGroup(it) }
        val newGroupIds = newGroups.mapTo(HashSet()) { it.id }
        // A group id that is new here must not already belong to another group
        for (chunk in newGroupIds.filter { !existingGroups.containsKey(it) }.chunked(CHUNK_SIZE)) {
            if (serviceContext.database.stationMatchDao().getGroups(chunk).isNotEmpty()) {
                return null
            }
        }

        val removedGroupIds = existingGroups.keys.filter { it !in newGroupIds }
        // Groups and links equal to their stored versions are skipped, so only real differences
        // are upserted.
        val changedGroups = newGroups.filter { existingGroups[it.id] != it }
        val codesByKey = sortedStations.associate { MatchMapper.key(it.feedId, it.stationId) to it.code }
        val existingLinks = groupLinks.associateBy { MatchMapper.key(it.feedId, it.stationId) }
        val newLinks = groups.flatMap { group ->
            group.members.map { member ->
                MatchLink(
                    member.matchType,
                    member.feedId,
                    member.stationId,
                    group.id,
                    member.confidence,
                    codesByKey[MatchMapper.key(member.feedId, member.stationId)],
                )
            }
        }
        val changedLinks = newLinks.filter { existingLinks[MatchMapper.key(it.feedId, it.stationId)] != it }

        // Deletes run first, then group upserts, then link upserts.
        for (chunk in removedGroupIds.chunked(CHUNK_SIZE)) {
            serviceContext.database.stationMatchDao().deleteGroups(chunk)
        }
        for (chunk in changedGroups.chunked(CHUNK_SIZE)) {
            serviceContext.database.stationMatchDao().upsertGroups(chunk)
        }
        for (chunk in changedLinks.chunked(CHUNK_SIZE)) {
            serviceContext.database.stationMatchDao().upsertLinks(chunk)
        }
        // The setting is stored only after all writes have finished.
        serviceContext.database.settingsDao().put(SettingWrite("stations.matches", stationQuery))
        return SyncResult(
            true,
            changedStations.size,
            0,
            changedGroups.size,
            removedGroupIds.size,
            changedLinks.size,
        )
    }

    companion object {
        /**
         * CHANGED_LIMIT caps the change batch, and CHUNK_SIZE caps the number of ids sent in each
         * query.
         */
        private const val CHANGED_LIMIT = 2000
        private const val CHUNK_SIZE = 500
    }
}
