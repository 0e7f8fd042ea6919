/*
 * Fetches the weekly trending list from the remote client, stores it as serialized JSON in the
 * meta cache under "trending:week", and matches each trending title to a locally stored movie or
 * series row. fetchTrending refreshes the cache and getCachedTrending reads it back. fetchRanks
 * takes a response and runs collectTitles once per type. collectTitles looks rows up by TMDB id
 * and falls back to name and year matching in loadCandidates. The chosen rows are merged into
 * rankIndex, keyed by buildKey.
 */
package unnamed

import com.tordavex.core.api.TrendingResponse
import com.tordavex.core.api.TrendingTitle
import com.tordavex.core.database.VersoDatabase
import androidx.room.util.performSuspending as runQuery
import java.util.Locale
import unnamed.ContentFilters as ActionCallback3
import unnamed.LongClock as Action
import unnamed.MediaType2 as ChannelType
import unnamed.MetaCacheEntity as MetaCacheEntry

/**
 * When apiClient is null, fetchTrending never reaches the network, and only a previously cached
 * response can be served.
 */
class TrendingRepository(
    private val database: VersoDatabase,
    private val apiClient: DeviceSessionManager?,
    private val clock: Action,
    private val titleFilter: ActionCallback3
) {

    /**
     * Maps a buildKey string to its trending title; each fetchRanks call replaces it with a merged
     * copy, so keys from earlier calls stay unless overwritten.
     */
    private var rankIndex: Map<String, TrendingTitle> = emptyMap()

    /** The trending titles by buildKey as the last fetchRanks left them (MetadataRepository's trending fallback). */
    val trending: Map<String, TrendingTitle> get() = rankIndex

    suspend fun fetchTrending(): TrendingResponse? {
        // With no client, this returns before the cache is read.
        val client = apiClient ?: return null
        // A cached response younger than six hours is still current, so nothing is fetched.
        val cache = database.getEpisodeDao().getMetaCache("trending:week")
        // Example: a timestamp two hours old gives 7,200,000, which is below the limit, so null is
        // returned. A null result can therefore mean no client, a fresh cache or a failed call.
        if (cache != null && clock.now() - cache.timestamp < 21_600_000L) {
            return null
        }
        val result = client.execute { client.getTrending() }
        // A failure returns before the write below, so the existing cache entry is kept.
        val response = when (result) {
            is ApiSuccess -> result.value as TrendingResponse
            is ApiFailure -> return null
        }
        val cacheDao = database.getEpisodeDao()
        val payload = LazyHolder.instance.encodeToString(TrendingResponse.serializer(), response)
        // The time is read after the call completes, so the entry's age counts from when it was
        // stored.
        val now = clock.now()
        cacheDao.putMetaCache(MetaCacheEntry(now, "trending:week", payload))
        return response
    }

    suspend fun fetchRanks(
        response: TrendingResponse,
        sourceId: String,
        limit: Int
    ): List<TrendingEntry> {
        val movies = response.movies
        val series = response.series
        // The order of this list decides which source wins when several hold the same title.
        val channelIds = database.getSourceDao().getChannelIds().map { it.id }
        // Position of each source in the source list; a lower value ranks first.
        val rankMap = channelIds.mapIndexed { index, id -> id to index }.toMap()
        // The given sourceId passes even if it is absent from the list; it then has no rank and
        // loses to any listed source.
        val movieEntries = collectTitles(ChannelType.MOVIE, movies, limit, rankMap) { id ->
            rankMap.containsKey(id) || id == sourceId
        }
        val seriesEntries = collectTitles(ChannelType.SERIES, series, limit, rankMap) { id ->
            id == sourceId || rankMap.containsKey(id)
        }
        val entries = LinkedHashMap<String, TrendingTitle>()
        val combined = ArrayList<TrendingEntry>()
        combined.addAll(movieEntries)
        combined.addAll(seriesEntries)
        // Movies come before series, and each type is capped by limit separately, so up to twice
        // limit entries can return.
        for (entry in combined) {
            entries[buildKey(entry.type, entry.sourceId, entry.itemId)] = entry.title
        }
        // When a key repeats, the newer title replaces the older one.
        rankIndex = rankIndex + entries
        return combined
    }

    suspend fun collectTitles(
        type: ChannelType,
        titles: List<TrendingTitle>,
        limit: Int,
        ranks: Map<String, Int>,
        filter: (String) -> Boolean
    ): List<TrendingEntry> {
        // Returning early also avoids building an IN clause with no values.
        if (titles.isEmpty()) {
            return emptyList()
        }
        // A null filter hides no categories.
        val categoryFilter = titleFilter.loadCategoryFilter(type)
        // Rows already linked to one of the trending TMDB ids and not part of a variant group.
        val candidates = if (type == ChannelType.MOVIE) {
            val movieDao = database.getVodGenreDao()
            val ids = titles.map { it.tmdbId }
            val builder = StringBuilder()
            builder.append("SELECT * FROM movie WHERE tmdb_id IN (")
            appendPlaceholders(ids.size, builder)
            val sql = builder.append(")").append("\n")
                .append("           AND NOT EXISTS (SELECT 1 FROM vod_variant v WHERE v.media_type = 'MOVIE' AND v.row_id = movie.id)")
                .toString()
            val rows: List<MovieEntity> = runQuery(movieDao.db, true, false, TmdbIdLookupFunction(sql, ids, 0))
            rows.map { TrendingCandidate(it.sourceId, it.itemId, it.categoryId, it.name, it.year, it.tmdbId, it.poster) }
        } else {
            val seriesDao = database.getSeriesDao()
            val ids = titles.map { it.tmdbId }
            val builder = StringBuilder()
            builder.append("SELECT * FROM series WHERE tmdb_id IN (")
            appendPlaceholders(ids.size, builder)
            val sql = builder.append(")").append("\n")
                .append("           AND NOT EXISTS (SELECT 1 FROM vod_variant v WHERE v.media_type = 'SERIES' AND v.row_id = series.id)")
                .toString()
            val rows: List<SeriesEntity> = runQuery(seriesDao.db, true, false, TmdbIdLookupFunction(sql, ids, 1))
            rows.map { TrendingCandidate(it.sourceId, it.itemId, it.categoryId, it.name, it.year, it.tmdbId, it.poster) }
        }
        // This is the same predicate applied to the fallback rows below.
        val allowed = candidates.filter {
            filter(it.sourceId) && (categoryFilter == null || !categoryFilter.isHidden(it.sourceId, it.categoryId))
        }
        // If every linked row for an id is filtered out, the id is missing here and that title
        // goes to the name search instead.
        val byTmdbId = allowed.groupBy { it.tmdbId }
        val results = ArrayList<TrendingEntry>()
        for (title in titles) {
            // Only matched titles use up the limit, so unmatched titles don't shorten the list; a
            // limit of zero gives an empty list.
            if (results.size >= limit) {
                break
            }
            // Titles without a linked row fall back to a name and year search.
            val matches = byTmdbId[title.tmdbId]
                ?: loadCandidates(type, title).filter {
                    filter(it.sourceId) && (categoryFilter == null || !categoryFilter.isHidden(it.sourceId, it.categoryId))
                }
            // Example: with ranks {a:0, b:1}, matches from b and from unlisted c pick b. On ties,
            // the first row in query order wins.
            val best = matches.minByOrNull { ranks[it.sourceId] ?: Int.MAX_VALUE }
            if (best != null) {
                results.add(TrendingEntry(type, title, best.sourceId, best.itemId, best.poster))
            }
        }
        return results
    }

    suspend fun loadCandidates(
        type: ChannelType,
        title: TrendingTitle
    ): List<TrendingCandidate> {
        // Both the display and original titles are accepted as name keys; a title that normalizes
        // to empty is dropped.
        val nameKeys = listOfNotNull(title.title, title.originalTitle)
            .map { TitleParser.parseTitle(it).normalizedTitle }
            .filter { it.isNotEmpty() }
            .toSet()
        // Without a year or a usable query, the name fallback finds nothing.
        val year = title.year ?: return emptyList()
        val queryText = SearchQueryUtils.normalizeQuery(title.title) ?: return emptyList()
        val rows = if (type == ChannelType.MOVIE) {
            val movies: List<MovieEntity> = runQuery(database.getVodGenreDao().db, true, false, ProgramLookupFunction(queryText, 200, 0))
            movies.map { TrendingCandidate(it.sourceId, it.itemId, it.categoryId, it.name, it.year, it.tmdbId, it.poster) }
        } else {
            val series: List<SeriesEntity> = runQuery(database.getSeriesDao().db, true, false, ProgramLookupFunction(queryText, 200, 1))
            series.map { TrendingCandidate(it.sourceId, it.itemId, it.categoryId, it.name, it.year, it.tmdbId, it.poster) }
        }

        return rows.mapNotNull { candidate ->
            if (candidate.tmdbId != null) {
                null
            } else {
                val parsed = TitleParser.parseTitle(candidate.name)
                // The row's own year wins; otherwise the year parsed from its name is used.
                val candidateYear = candidate.year ?: parsed.year
                if (parsed.normalizedTitle !in nameKeys) {
                    null
                } else {
                    // Example for year 2020: a movie needs 2019 to 2021, while a series is
                    // rejected only below 2019, so 2024 passes. A row with no year fails for
                    // movies but passes for series.
                    val absDelta = if (candidateYear != null) kotlin.math.abs(candidateYear - year) <= 1 else false
                    val tooOld = if (candidateYear != null) candidateYear < year - 1 else false
                    val matchesFilter = if (type == ChannelType.MOVIE) absDelta else !tooOld
                    if (matchesFilter) {
                        candidate
                    } else {
                        null
                    }
                }
            }
        }
    }

    suspend fun getCachedTrending(): TrendingResponse? {
        val cache = database.getEpisodeDao().getMetaCache("trending:week") ?: return null
        // The cached response is served for up to seven days.
        val isFresh = clock.now() - cache.timestamp < 604_800_000L
        if (!isFresh) {
            return null
        }
        // A payload that fails to decode yields null instead of throwing.
        return try {
            LazyHolder.instance.decodeFromString(TrendingResponse.serializer(), cache.payload)
        } catch (_: Throwable) {
            null
        }
    }

    companion object {
        /**
         * Example: MOVIE, "src1", "42" gives "MOVIE|src1|42". The parts are joined unescaped, so a
         * "|" inside an id would make the key ambiguous.
         */
        fun buildKey(type: ChannelType, sourceId: String, itemId: String): String {
            return type.name + "|" + sourceId + "|" + itemId
        }
    }
}

// File-private glue: the names this file reads, pointed at what exists. The trending list is the
// backend's GET /v1/meta/trending in the device's language (the tree does not show which language
// the app sends), asked with the device session's token; the cache is the meta_cache table; the
// source order is the source list's (media servers first, then priority); the title filter is the
// content filter of ContentRepository (a null filter hides nothing); a candidate's name is its raw
// title (loadCandidates parses a year from it).
private suspend fun DeviceSessionManager.getTrending(): TrendingResponse =
    when (val result = withAuthRetry { token -> api.getTrending(token, Locale.getDefault().language) }) {
        is ApiSuccess -> result.value
        is ApiFailure -> throw TmdbClient.FailedCall(result)
    }
private suspend fun EpisodeDao.getMetaCache(key: String): MetaCacheEntry? = (db as VersoDatabase).getMetaCacheDao().get(key)
private suspend fun EpisodeDao.putMetaCache(entry: MetaCacheEntry) = (db as VersoDatabase).getMetaCacheDao().put(entry)
private val MetaCacheEntry.timestamp: Long get() = fetchedAt
private val MetaCacheEntry.payload: String get() = json
private suspend fun SourceDao.getChannelIds() = getAll()
private suspend fun ActionCallback3.loadCategoryFilter(type: ChannelType) = filterFor(type)
private fun ContentFilter.isHidden(sourceId: String, categoryId: String?) = hidesItem(sourceId, categoryId)
private fun appendPlaceholders(count: Int, builder: StringBuilder) = androidx.room.util.appendPlaceholders(builder, count)
private val TrendingTitle.title: String get() = name
/** TrendingTitle carries one name; the original title the name search also accepts is not in it. */
private val TrendingTitle.originalTitle: String? get() = null
private val MovieEntity.itemId: String get() = remoteKey
private val MovieEntity.categoryId: String? get() = categoryRemoteId
private val MovieEntity.name: String get() = rawTitle
private val MovieEntity.poster: String? get() = posterUrl
private val SeriesEntity.itemId: String get() = remoteKey
private val SeriesEntity.categoryId: String? get() = categoryRemoteId
private val SeriesEntity.name: String get() = rawTitle
private val SeriesEntity.poster: String? get() = posterUrl
