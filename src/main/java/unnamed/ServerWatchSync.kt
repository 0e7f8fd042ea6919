/*
 * Reads the played and part-watched items of a profile's media server sources, maps their server
 * ids to local TMDB-based keys, and writes the result into the local watched marks and playback
 * progress. syncSources drives a pull: for each source it calls fetchItemsSince, then mapTmdbKeys,
 * then syncPlayedItems, and stores the newest play time as the next starting point. A full pass
 * ends with applyMarkChanges. syncMarks runs the same mapping and merging for a given set of items
 * and also clears marks the server reports as unplayed. Pending outbox entries take precedence
 * over server state, and changeCounter is bumped once per call that changes local data.
 */
package unnamed

import com.tordavex.core.data.mediaserver.MediaServerUserRepository as MediaServerRepository
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.mediaserver.DefaultMediaServerClient
import com.tordavex.core.mediaserver.ItemDto
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.Instant
import unnamed.MediaClientSource as ItemPageLoader
import unnamed.LogSink as Logger2
import unnamed.MediaServerReply as ApiResult
import unnamed.MediaFilter as ItemFilter
import unnamed.StreamCandidate as MediaRequest
import unnamed.PlaybackProgress as RemotePlay
import unnamed.MarkChange as OutboxEntry
import unnamed.MarkSource as MarkOrigin
import unnamed.SettingWrite as Setting
import unnamed.DatabaseStore as LocalDataStore

/**
 * Pulls the watched state of a profile down from its media servers and applies
 * it to the local watched marks and playback progress.
 *
 * - Server items are mapped to local keys through their TMDB ids, see
 *   [mapTmdbKeys]; items without a mapping are skipped.
 * - [fetchItemsSince] pages through the played items until it reaches the last
 *   pull; a full pass reads deeper and also removes marks the server dropped.
 */
class ServerWatchSync(
    val database: VersoDatabase,
    val serverClient: MediaServerRepository,
    val pageLoader: ItemPageLoader,
    val watchStore: LocalDataStore,
    val playbackStore: LocalDataStore,
    val filter: ViewCountRepository,
    val logger: Logger2,
) {
    /** Bumped whenever remote marks or progress change local data. */
    val changeCounter: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Adds watched marks for the played items and merges the progress of the
     * part-watched ones. Returns the keys of all dated played items.
     */
    suspend fun syncPlayedItems(
        profileId: String,
        sourceId: String,
        split: ItemSplit,
        keys: Map<String, Pair<String, ContentKind>>,
    ): Set<String> {
        // Keys with a local removal queued for this profile and source. Queued ADD entries are not
        // needed here because this method only adds marks and merges progress.
        val pendingRemovals = database.watchOutboxDao().getEntries(profileId, sourceId)
            .filter { row -> row.action == SyncAction.REMOVE }
            .mapTo(HashSet()) { row -> row.key }

        // Items whose id has no mapped key, or whose last-played date is missing or unparsable,
        // are dropped. They are neither marked nor included in the returned set.
        val listedKnown = split.items
            .mapNotNull { item ->
                val mapped = keys[item.id] ?: return@mapNotNull null
                val date = parseDate(item.userData?.lastPlayedDate) ?: return@mapNotNull null
                WatchedItem(mapped.first, mapped.second, date)
            }
        val watchedDao = watchStore.database.watchedDao()
        // a local removal still waiting in the outbox wins over the server
        val nowKnown = listedKnown.filterNot { it.key in pendingRemovals }

        val pushed = filter.isViewCount(sourceId, profileId)
        // The returned collection is logged as the new marks, and a non-empty one counts as a
        // change below.
        val added = watchedDao.addMarks(profileId, nowKnown, pushed)

        val playsKnown = split.played
            .mapNotNull { item ->
                val mapped = keys[item.id] ?: return@mapNotNull null
                val data = item.userData ?: return@mapNotNull null
                val lastViewed = parseDate(data.lastPlayedDate) ?: return@mapNotNull null
                // Integer division turns ticks into milliseconds, e.g. 36_000_000_000 ticks become
                // 3_600_000 ms, one hour; sub-millisecond remainders are dropped.
                val progress = data.playbackPositionTicks / TICKS_PER_MILLISECOND
                val duration = (item.runTimeTicks ?: 0L) / TICKS_PER_MILLISECOND
                // A missing runTimeTicks becomes a duration of 0, so such items are skipped just
                // like those with no position.
                if (progress <= 0L || duration <= 0L) return@mapNotNull null
                // Every kind other than MOVIE is stored as EPISODE, and the series id is set only
                // for episodes.
                RemotePlay(
                    profileId,
                    mapped.first,
                    sourceId,
                    item.id,
                    (if (mapped.second == ContentKind.MOVIE) MediaType.MOVIE else MediaType.EPISODE).name,
                    if (mapped.second == ContentKind.EPISODE) item.seriesId else null,
                    progress,
                    duration,
                    false,
                    lastViewed,
                    false,
                )
            }
        // mergeRemote returns a count, and any value above zero is treated as a change.
        val newer = playbackStore.database.playbackDao().mergeRemote(profileId, playsKnown)

        // One bump per call, however many marks or rows changed.
        if (added.isNotEmpty() || newer > 0) changeCounter.value++

        logger.log("ServerWatchSync", "read: ${split.items.size} listed played (${split.items.count { it.id in keys }} known, " + "${listedKnown.size} dated, ${added.size} new), " + "${split.played.size} listed part-watched " + "(${playsKnown.size} known, $newer newer)")
        // The keys come from listedKnown, before the pending-removal filter. A key held back by
        // the outbox is therefore still reported as synced, and applyMarkChanges will not treat it
        // as stale.
        return listedKnown.mapTo(HashSet()) { it.key }
    }

    /** Whether [remoteKey] names an item that the source [sourceId] holds. */
    suspend fun isKnownRemoteKey(sourceId: String, remoteKey: String): Boolean {
        // "src:" keys are source-scoped: "src:a:..." belongs only to source "a", so for sourceId
        // "b" the answer is false without any lookup.
        if (remoteKey.startsWith("src:")) return remoteKey.startsWith("src:$sourceId:")
        val mark = MarkKey.parse(remoteKey)
        val movieId = mark.movieTmdbId
        if (movieId != null) {
            return database.mediaLookupDao().movieKeysByTmdbId(sourceId, movieId).isNotEmpty()
        }
        // Episode keys are matched on their series alone, without checking season and episode. Any
        // local series with that TMDB id on the source is enough.
        val seriesId = mark.seriesTmdbId
        if (seriesId != null) {
            return database.mediaLookupDao().seriesKeysByTmdbId(sourceId, seriesId).isNotEmpty()
        }
        // A key with neither a movie nor a series TMDB id never belongs to a source.
        return false
    }

    /** The item ids on the source [sourceId] that [remoteKey] stands for. */
    suspend fun resolveRemoteKeys(profile: MediaRequest, sourceId: String, remoteKey: String): List<String> {
        // The prefix includes the source id, so a "src:" key of another source falls through to
        // MarkKey.parse.
        if (remoteKey.startsWith("src:$sourceId:")) {
            // With limit 4, the fourth part keeps any further colons, e.g. "src:a:x:12:3" yields
            // "12:3". A key with fewer than four parts yields an empty list.
            return listOfNotNull(remoteKey.split(':', limit = 4).getOrNull(3))
        }
        val mark = MarkKey.parse(remoteKey)
        val movieId = mark.movieTmdbId
        if (movieId != null) return database.mediaLookupDao().movieKeysByTmdbId(sourceId, movieId)
        val seriesId = mark.seriesTmdbId ?: return emptyList()
        // An episode key needs a series id, a season and an episode; if any one is missing, the
        // key resolves to nothing.
        val season = mark.season ?: return emptyList()
        val episode = mark.episode ?: return emptyList()

        val resolved = ArrayList<String>()
        // Every local series sharing the TMDB id is tried, so one key can resolve to several
        // episode ids, at most one per series.
        for (seriesKey in database.mediaLookupDao().seriesKeysByTmdbId(sourceId, seriesId)) {
            // episodes not stored locally are looked up on the server
            val episodeKey = database.mediaLookupDao().episodeKey(sourceId, seriesKey, season, episode)
                ?: ((pageLoader.client() as DefaultMediaServerClient).api.getEpisodes(profile, seriesKey)
                    as? ApiResult.Success<List<ItemDto>>)
                    ?.value
                    ?.firstOrNull { item -> item.parentIndexNumber == season && item.indexNumber == episode }
                    ?.id
            // The fallback casts the client to DefaultMediaServerClient, which throws if
            // pageLoader returns another client type. A failed request, or no match on season and
            // episode, leaves episodeKey null, and that series adds nothing.
            if (episodeKey != null) resolved.add(episodeKey)
        }
        return resolved
    }

    /** Maps the ids of movies and episodes to their TMDB-based keys, queried in chunks of 500. */
    suspend fun mapTmdbKeys(
        sourceId: String,
        items: List<ItemDto>,
    ): HashMap<String, Pair<String, ContentKind>> {
        // The map is keyed by server item id. Items of other types, or without a lookup row, get
        // no entry and are skipped by callers.
        val keys = HashMap<String, Pair<String, ContentKind>>()
        val movieIds = items.filter { item -> item.type == "Movie" }.map { item -> item.id }
        // Ids are deduplicated and queried at most 500 at a time, e.g. 1,200 distinct ids become
        // queries of 500, 500 and 200.
        for (chunk in movieIds.distinct().chunked(500)) {
            for (row in database.mediaLookupDao().movieTmdbIds(sourceId, chunk)) {
                keys[row.remoteKey] = PlaybackDao.movieKey(sourceId, row.remoteKey, row.tmdbId) to ContentKind.MOVIE
            }
        }

        // Episodes lacking a series id or a season or episode number cannot form a key, so they
        // are dropped before any query.
        val episodes = items.filter { item ->
            item.type == "Episode" && item.seriesId != null && item.parentIndexNumber != null && item.indexNumber != null
        }
        // Values are nullable. containsKey below tells apart a series found without a TMDB id
        // (null value, still mapped) from a series not found at all (skipped).
        val seriesTmdbIds = HashMap<String, Long?>()
        for (chunk in episodes.mapNotNull { item -> item.seriesId }.distinct().chunked(500)) {
            for (row in database.mediaLookupDao().seriesTmdbIds(sourceId, chunk)) {
                seriesTmdbIds[row.remoteKey] = row.tmdbId
            }
        }
        for (item in episodes) {
            val seriesKey = item.seriesId
            if (seriesKey == null || !seriesTmdbIds.containsKey(seriesKey)) continue
            val season = item.parentIndexNumber ?: continue
            val episode = item.indexNumber ?: continue
            // The series TMDB id may be null here and is passed to episodeKey as is.
            keys[item.id] = PlaybackDao.episodeKey(
                sourceId,
                item.id,
                seriesTmdbIds[seriesKey],
                season,
                episode,
            ) to ContentKind.EPISODE
        }
        return keys
    }

    /**
     * Pulls every source of the profile since its last pull, or in full. Returns
     * whether all sources could be read.
     */
    suspend fun syncSources(profileId: String, sourceIds: List<String>, full: Boolean): Boolean {
        // Collects the dated played keys of every source read successfully, so applyMarkChanges
        // spares marks that are still listed.
        val syncedKeys = HashSet<String>()
        val failedSources = HashSet<String>()
        val unreadSources = HashSet<String>()
        for (sourceId in sourceIds) {
            // A source with no config is skipped and added to neither set. On a full pass it is
            // handed to applyMarkChanges as unread, so its marks are not taken as stale.
            val config = serverClient.getConfig(sourceId, profileId)
            if (config == null) {
                unreadSources.add(sourceId)
                continue
            }
            val since: Long? = if (full) {
                null
            } else {
                // Non-main profiles get a prefix, e.g. profile "kids" and source "s1" give
                // "p.kids.mediaserver.pulled.s1". A missing or non-numeric value gives null, which
                // reads without a date limit but only at delta depth.
                var key = "mediaserver.pulled.$sourceId"
                if (profileId != "main") key = "p.$profileId.$key"
                database.settingDao().get(key)?.toLongOrNull()
            }
            when (val result = withMediaSession(config, 1500L) { profile -> fetchItemsSince(profile, since, full) }) {
                is ApiResult.Success -> {
                    val split = result.value
                    // Both lists are mapped, so part-watched items get keys too.
                    val keys = mapTmdbKeys(sourceId, split.items + split.played)
                    syncedKeys.addAll(syncPlayedItems(profileId, sourceId, split, keys))
                    // The newest play time across both lists, in epoch milliseconds. When nothing
                    // is dated, the stored value stays as it was and the next delta starts from
                    // the same point.
                    val latest = (split.items + split.played)
                        .mapNotNull { item -> parseDate(item.userData?.lastPlayedDate) }
                        .maxOrNull()
                    if (latest != null) {
                        var key = "mediaserver.pulled.$sourceId"
                        if (profileId != "main") key = "p.$profileId.$key"
                        database.settingDao().put(Setting(key, latest.toString()))
                    }
                }
                is ApiResult.Failure -> {
                    // A failed source keeps its old pull time and later shields its marks from
                    // removal.
                    failedSources.add(sourceId)
                    logger.log("ServerWatchSync", "read failed: ${result.error}")
                }
            }
        }
        if (full) {
            // Only a full pass can remove marks. A delta holds only items newer than the last
            // pull, so a key missing from syncedKeys proves nothing there.
            applyMarkChanges(
                profileId,
                sourceIds.filter { it !in failedSources && it !in unreadSources },
                failedSources + unreadSources,
                syncedKeys,
            )
        }
        // False if any source failed, even though the others were already applied.
        return failedSources.isEmpty()
    }

    /**
     * Applies the server's watched state for the given items: played ones are
     * marked, unplayed ones lose their mark unless a local add is pending.
     * Returns whether the server listed any item.
     */
    suspend fun syncMarks(profileId: String, sourceId: String, itemIds: String, full: Boolean): Boolean {
        // A missing config, a failed request and an empty result all give false.
        val config = serverClient.getConfig(sourceId, profileId) ?: return false
        val result = withMediaSession(config, 1500L) { profile ->
            pageLoader.client().getItemsByIds(profile, itemIds, full)
        }
        val items = (result as? ApiResult.Success<ItemPage>)?.value?.items ?: return false
        val keys = mapTmdbKeys(sourceId, items)

        // Items with no userData fall into neither list. They are also left out of unplayedKeys,
        // since null == false is false.
        val played = items.filter { item -> item.userData?.played == true }
        val partWatched = items.filter { item ->
            val data = item.userData
            // Part-watched means not played and a position above zero, e.g. played=false with
            // 5_000 ticks.
            !(data != null && data.played) && (data?.playbackPositionTicks ?: 0L) > 0L
        }
        syncPlayedItems(profileId, sourceId, ItemSplit(played, partWatched), keys)

        val unplayedKeys = items
            .filter { item -> item.userData?.played == false }
            .mapNotNull { item -> keys[item.id]?.first }
        val pendingAdds = database.watchOutboxDao().getEntries(profileId, sourceId)
            .filter { row -> row.action == SyncAction.ADD }
            .mapTo(HashSet()) { row -> row.key }
        // Keys with a pending ADD in the outbox are kept, so a local mark is not undone. Only a
        // non-empty result from removeMarks bumps the counter.
        val removed = watchStore.database.watchedDao()
            .removeMarks(profileId, unplayedKeys.filter { key -> key !in pendingAdds })
        if (removed.isNotEmpty()) changeCounter.value++
        return items.isNotEmpty()
    }

    /** Reads the played items since [startDate] and the resumable ones. */
    suspend fun fetchItemsSince(
        profile: MediaRequest,
        startDate: Long?,
        cutoff: Boolean,
    ): ApiResult<ItemSplit> {
        val collected = ArrayList<ItemDto>()
        // The start index for the next page, advanced by the real page size. The loop counter only
        // limits the number of pages.
        var skipped = 0
        val maxSkips = if (cutoff) 50 else 5 // 10k titles deep for full sync, 1k for delta
        pages@ for (skip in 0 until maxSkips) {
            val page = when (
                val result = pageLoader.client()
                    .getItems(profile, ItemFilter.PLAYED, startIndex = skipped, limit = PAGE_SIZE)
            ) {
                is ApiResult.Success -> result.value.items
                is ApiResult.Failure -> return result
            }
            // break@pages leaves both loops. Items after the first already-pulled one, on this
            // page or on later pages, are never collected, and undated items never stop the scan.
            for (item in page) {
                val watchedAt = parseDate(item.userData?.lastPlayedDate)
                // stop at the first item that was already pulled
                if (startDate != null && watchedAt != null && watchedAt <= startDate) break@pages
                collected.add(item)
            }
            skipped += page.size
            // A short page is taken as the last one, e.g. 137 items against PAGE_SIZE 200.
            if (page.size < PAGE_SIZE) break
        }

        // Resumable items come from a single page of up to PAGE_SIZE. Undated ones are kept, since
        // Long.MAX_VALUE exceeds any startDate.
        val resumable = when (
            val result = pageLoader.client().getItems(profile, ItemFilter.RESUMABLE, limit = PAGE_SIZE)
        ) {
            is ApiResult.Success -> result.value.items.filter { item ->
                startDate == null || (parseDate(item.userData?.lastPlayedDate) ?: Long.MAX_VALUE) > startDate
            }
            is ApiResult.Failure -> return result
        }
        // Reached only when both reads succeeded. A failure in either is returned directly, and
        // the collected items are discarded.
        return ApiResult.Success(ItemSplit(collected, resumable))
    }

    /**
     * Removes server-made marks that the read sources no longer list, unless a
     * local change is pending or a source that failed to read may still hold them.
     */
    suspend fun applyMarkChanges(
        profileId: String,
        sourceIds: List<String>,
        failedSources: Set<String>,
        syncedKeys: Set<String>,
    ) {
        // With no source read, nothing can be shown to be stale.
        if (sourceIds.isEmpty()) return
        val pending = ArrayList<OutboxEntry>()
        for (sourceId in sourceIds) {
            // Outbox entries of every read source count, so a pending change on any of them spares
            // the key.
            pending.addAll(database.watchOutboxDao().getEntries(profileId, sourceId))
        }
        val pendingKeys = pending.mapTo(HashSet()) { row -> row.key }

        // Only marks of server origin are candidates; marks of any other origin are never removed
        // here.
        val candidates = database.watchMarkDao().getMarks(profileId).filter { mark ->
            mark.origin == MarkOrigin.SERVER && mark.key !in syncedKeys && mark.key !in pendingKeys
        }
        // A mark is stale only if some read source holds its key and no failed source does. For
        // example, a movie found on read source "a" and on failed source "b" is kept.
        val stale = candidates.filter { mark ->
            sourceIds.any { sourceId -> isKnownRemoteKey(sourceId, mark.key) } &&
                failedSources.none { sourceId -> isKnownRemoteKey(sourceId, mark.key) }
        }
        val removed = watchStore.database.watchedDao().removeMarks(profileId, stale.map { mark -> mark.key })
        if (removed.isNotEmpty()) changeCounter.value++
        if (removed.isNotEmpty()) {
            logger.log("ServerWatchSync", "${removed.size} marks removed on the server")
        }
    }

    private companion object {
        // the server counts time in ticks of 100 ns
        private const val TICKS_PER_MILLISECOND = 10_000L
        private const val PAGE_SIZE = 200

        /**
         * Null, or any string Instant.parse rejects, gives null instead of an exception, and
         * callers treat the item as undated.
         */
        fun parseDate(value: String?): Long? {
            if (value == null) return null
            return runCatching { Instant.parse(value).toEpochMilli() }.getOrNull()
        }
    }
}

// The tree's names for what the sync reads: the profile's source config, the per-source flag
// store, and the DAOs of `server_outbox`, `watched`, `watch_progress`, `kv` and the local lookups.
private suspend fun MediaServerRepository.getConfig(sourceId: String, profileId: String) = resolveUserConfig(sourceId, profileId)
private suspend fun ViewCountRepository.isViewCount(sourceId: String, profileId: String) = hasEntry(sourceId, profileId)
private fun VersoDatabase.watchOutboxDao() = getServerOutboxDao()
private suspend fun ServerOutboxDao.getEntries(profileId: String, sourceId: String) = forSource(profileId, sourceId)
private fun VersoDatabase.watchedDao() = getWatchedDao()
private fun VersoDatabase.watchMarkDao() = getWatchedDao()
private fun VersoDatabase.mediaLookupDao() = MediaLookupDao(this)
private fun VersoDatabase.settingDao() = getKvDao()
private fun VersoDatabase.playbackDao() = getWatchProgressDao()
