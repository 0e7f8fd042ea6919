/*
 * Builds a MediaItem for one series in one language. It combines the stored series row, the source
 * record, a details fallback loaded at the same time and a playback lookup. It returns null when
 * either the row or the source is missing. Two async jobs start on the caller's scope; the
 * fallback is awaited first, and its id and year feed resolveSeriesId together with the lookup. If
 * no details resolve, a trending entry can supply the metadata, and the merged result gets
 * presence and season numbers added.
 */
package unnamed

import com.tordavex.core.api.TrendingTitle
import com.tordavex.core.api.TvDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import com.tordavex.core.api.MediaType as MediaKind
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.Deferred
import unnamed.CachedRecord as LoadedDetails
import unnamed.MediaDetails as MediaItem
import unnamed.MediaType2 as ChannelType
import unnamed.MovieResponse as CachedDetails
import unnamed.SourceEntity as MediaSource
import unnamed.TmdbLookup as PlaybackParams

internal class SeriesDetailsLoader(
    private val repository: MetadataRepository,
    private val mediaId: String,
    private val language: String,
    private val forceRefresh: Boolean,
    private val fetchCallback: suspend (MediaItem) -> Unit,
) {
    suspend fun run(scope: CoroutineScope): MediaItem? {
        // Both lookups happen before any async work starts, so a missing row or source returns
        // null without launching tasks.
        val row = repository.database.seriesDao().findSeriesByKey(mediaId, language) ?: return null
        val cachedDetails = repository.database.sourceDao().findById(mediaId) ?: return null

        val params = PlaybackParams(
            kind = MediaKind.TV,
            mediaId = row.externalId,
            synthetic = row.searchTitle,
            description = row.year,
            uniqueId = forceRefresh
        )

        // A comma-separated string is split and trimmed: "Drama, Comedy" becomes ["Drama",
        // "Comedy"]. A null value gives an empty list.
        val genresList = row.genres
            ?.split(',')
            ?.map { it.trim() }
            ?: emptyList()

        val cached = CachedDetails(
            poster = row.poster,
            genres = genresList
        )

        // The fallback Deferred is also handed to EpisodeFetchTask, so the episode fetch can build
        // on the same load result.
        val fallback = scope.async {
            load(cachedDetails, repository, mediaId, language, cached, forceRefresh)
        }

        val refreshTask = RepositoryTask(repository, forceRefresh, null, 1.toByte())
        val episodesTask = EpisodeFetchTask(
            fetchCallback, fallback, repository, mediaId, language, row, cached, cachedDetails, null
        )
        val lookup = scope.async(
            block = PlaybackLookupTask(params, episodesTask, repository, refreshTask, null, 17.toByte())
        )

        // If load throws, the exception surfaces here, before resolveSeriesId is called.
        val existing = fallback.await()

        val snapshot = repository.resolveSeriesId(
            params,
            existing?.details?.id,
            existing?.details?.year,
            lookup,
            refreshTask
        )

        val trending = repository.trending
        // The trending cache is consulted only when the snapshot resolved no details and a
        // trending repository exists.
        val fallbackMeta: TrendingTitle? = if (snapshot.details == null && trending != null) {
            val key = TrendingRepository.buildKey(ChannelType.SERIES, mediaId, language)
            trending.titlesByKey[key]
        } else {
            null
        }

        val rawTitle = row.title
        val normalizedTitle = row.year
        val languageCode = row.overview
        // Loaded details win; otherwise the CachedDetails built from the row's poster and genres
        // are used.
        val details = existing?.details ?: cached

        // The snapshot's id takes priority over the trending entry's id.
        val resolvedId = snapshot.id ?: fallbackMeta?.id
        // This is a nullable cast, so a null stays null, but non-null details of another type
        // would throw ClassCastException.
        val seriesDetails = snapshot.details as TvDetails?
        val meta = if (seriesDetails != null) {
            MetadataRepository.toMetadata(seriesDetails)
        } else if (fallbackMeta != null) {
            // Trending data carries no input value or media ids, so those are set to null and an
            // empty list.
            CachedMetadata(
                matches_domain = fallbackMeta.name,
                processing = fallbackMeta.overview,
                fs = fallbackMeta.genres,
                input = null,
                matches = fallbackMeta.rating,
                media_ids = emptyList(),
                index = fallbackMeta.posterPath,
                vc = fallbackMeta.backdropPath,
                webroot = fallbackMeta.year
            )
        } else {
            null
        }

        val updatedMeta = MetadataRepository.mergeMetadata(
            mediaId,
            language,
            rawTitle,
            normalizedTitle,
            languageCode,
            details,
            resolvedId,
            meta
        )

        val presence = repository.database.presenceDao().load(mediaId, language)

        // Season numbers come only from resolved TvDetails; the trending and cached paths give an
        // empty list.
        val seasonList = seriesDetails?.let { MetadataRepository.seasonNumbers(it) } ?: emptyList()

        val finalDetails = updatedMeta.copy(
            protocolId = null,
            presence = presence,
            seasonNumbers = seasonList
        )

        return finalDetails
    }

    companion object {
        suspend fun load(
            source: MediaSource,
            repository: MetadataRepository,
            mediaId: String,
            language: String,
            details: CachedDetails,
            forceRefresh: Boolean,
        ): LoadedDetails? {
            // Any source whose type is not "MEDIA_SERVER" is read through fetchCachedJson and
            // parsed. A null JSON result makes this return null.
            if (source.type != "MEDIA_SERVER") {
                val json = repository.fetchCachedJson(
                    source, "series", language, 21600000L, forceRefresh, JsonTransform(14.toByte())
                )
                return json?.let { DetailsJson.parse(it) }
            }
            // For media-server sources a forced refresh skips the fallback entirely, leaving the
            // playback lookup to resolve the series.
            if (forceRefresh) return null
            val client = repository.mediaServerClient ?: return null
            // A missing client or a null episode list gives null. Otherwise the given details are
            // paired with the fetched items.
            val items = client.fetchEpisodes(mediaId, language) ?: return null
            return LoadedDetails(details, items)
        }
    }
}

// File-private glue: the names this loader reads, pointed at what MetadataRepository holds. It is
// loadSeriesDetails' path with a partial answer first, as movieDetailsCoroutine is the movie's: the row
// is the series (mediaId = its source, language = its key), the "cached details" the panel's series info
// (a MovieResponse: the row's poster and genres until get_series_info answers, kept six hours), the loaded
// details that answer parsed (CachedRecord: info and episodes), the TMDB match resolveTmdbMatch over the
// TV record, the merge buildDetails, and the two trailing lists the series' presence on the user's other
// sources and its season numbers. The flag handed in as forceRefresh is the cache-only flag of the movie
// path (it keeps the lookups off the network and skips the media server's fallback).
private fun VersoDatabase.seriesDao() = getSeriesDao()
private fun VersoDatabase.sourceDao() = getSourceDao()
private suspend fun SeriesDao.findSeriesByKey(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)
private suspend fun SourceDao.findById(sourceId: String) = getById(sourceId)
private val SeriesEntity.externalId get() = tmdbId
private val SeriesEntity.searchTitle get() = title
private val SeriesEntity.genres get() = genre
private val SeriesEntity.poster get() = posterUrl
private val SeriesEntity.overview get() = posterUrl
private val LoadedDetails.details get() = info
private val CachedDetails.id get() = tmdbId
private val <T> TmdbMatch<T>.id get() = tmdbId
private val <T> TmdbMatch<T>.details get() = value
private val MetadataRepository.trending get() = preferences as? TrendingRepository
private val TrendingRepository.titlesByKey get() = trending
private val TrendingTitle.id get() = tmdbId

private fun PlaybackParams(kind: MediaKind, mediaId: Long?, synthetic: String, description: Int?, uniqueId: Boolean) =
    PlaybackParams(kind, synthetic, description, mediaId, uniqueId)

private fun CachedDetails(poster: String?, genres: List<String>) = CachedDetails(genres = genres, posterUrl = poster)

@Suppress("FunctionName")
private fun CachedMetadata(
    matches_domain: String?, processing: String?, fs: List<String>?, input: Int?, matches: Double?,
    media_ids: List<CastEntry>?, index: String?, vc: String?, webroot: Int?,
) = TmdbSummary(matches_domain, processing, fs, input, matches, media_ids, index, vc, webroot)

/** The TV record of the lookup's TMDB id, from the metadata cache or TMDB (cache only when the flag says so). */
@Suppress("UNUSED_PARAMETER")
private fun RepositoryTask(repository: MetadataRepository, cacheOnly: Boolean, unused: Any?, kind: Byte): suspend (PlaybackParams) -> TvDetails? =
    { params ->
        params.tmdbId?.let { id ->
            repository.cachedTmdb(MetadataRepository.tmdbKey(MediaKind.TV, id), TvDetails.serializer(), cacheOnly) { it.tvDetails(id) }
        }
    }

/** The partial answer: the row with the panel's series info, before TMDB's record is in. */
@Suppress("UNUSED_PARAMETER")
private fun EpisodeFetchTask(
    onPartial: suspend (MediaItem) -> Unit,
    fallback: Deferred<LoadedDetails?>,
    repository: MetadataRepository,
    sourceId: String,
    remoteKey: String,
    row: SeriesEntity,
    cached: CachedDetails,
    source: MediaSource,
    unused: Any?,
): suspend () -> Unit = {
    val details = fallback.await()?.details ?: cached
    onPartial(MetadataRepository.mergeMetadata(sourceId, remoteKey, row.title, row.year, row.overview, details, row.tmdbId, null))
}

/** The provider's match: the partial answer goes out, then the stored or searched TMDB id and its record. */
@Suppress("UNUSED_PARAMETER")
private fun PlaybackLookupTask(
    params: PlaybackParams,
    onProvider: suspend () -> Unit,
    repository: MetadataRepository,
    load: suspend (PlaybackParams) -> TvDetails?,
    unused: Any?,
    kind: Byte,
): suspend CoroutineScope.() -> TmdbMatch<TvDetails?> = {
    onProvider()
    val id = params.tmdbId ?: repository.resolveTmdbId(params.kind, params.title, params.year, params.cacheOnly)
    if (id == null) TmdbMatch(null, null) else TmdbMatch(id, load(params.copy(tmdbId = id)))
}

private suspend fun MetadataRepository.resolveSeriesId(
    params: PlaybackParams,
    knownTmdbId: Long?,
    year: Int?,
    providerMatch: Deferred<TmdbMatch<TvDetails?>>,
    load: suspend (PlaybackParams) -> TvDetails?,
): TmdbMatch<TvDetails?> = resolveTmdbMatch(params, knownTmdbId, year, providerMatch) { id -> load(params.copy(tmdbId = id)) }

/** get_series_info's address for the series key. */
@Suppress("UNUSED_PARAMETER")
private fun JsonTransform(kind: Byte): (XtreamEndpoint, String) -> String =
    { endpoint, id -> endpoint.url("get_series_info", "series_id" to id) }

private suspend fun MetadataRepository.fetchCachedJson(
    source: MediaSource, kind: String, remoteId: String, ttlMs: Long, cacheOnly: Boolean, buildUrl: (XtreamEndpoint, String) -> String,
) = fetchXtreamInfo(source, kind, remoteId, ttlMs, cacheOnly, buildUrl)

/** The panel's get_series_info answer, parsed. */
private object DetailsJson {
    fun parse(json: String): LoadedDetails? = VodInfoParser.parseSeriesInfo(json)
}

/** A media server's series episodes as the app holds them: the episodes stored for the series (none: null). */
private val MetadataRepository.mediaServerClient get() = StoredEpisodes(database)

private class StoredEpisodes(private val database: VersoDatabase) {
    suspend fun fetchEpisodes(sourceId: String, seriesKey: String): List<EpisodeInfo>? =
        database.getEpisodeDao().forSeries(sourceId, seriesKey).takeIf { it.isNotEmpty() }?.map {
            EpisodeInfo(it.season, it.number, it.durationSec, it.remoteKey, it.title, it.plot, it.stillUrl, it.containerExt, it.airDate, null)
        }
}

private fun VersoDatabase.presenceDao() = SeriesPresence(this)

/** A record's copy with its presence and season numbers (the series' own stream protocol: none). */
@Suppress("UNUSED_PARAMETER")
private fun MediaItem.copy(protocolId: Any?, presence: List<String>, seasonNumbers: List<Int>) =
    copy(presence = presence, seasonNumbers = seasonNumbers)
