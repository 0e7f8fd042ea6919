/*
 * Assembles a movie entry by resolving the account and looking up details concurrently in one
 * coroutine scope, then merging the stored row, the account and either the looked-up details or a
 * cached trending entry. onPartial only reaches publishPartial through the callback handed to
 * lookupDetails.
 */
package unnamed

import com.tordavex.core.api.MovieDetails
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import com.tordavex.core.api.MediaType as MediaKind
import com.tordavex.core.api.TrendingTitle
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.Deferred
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.MediaType2 as ChannelType
import unnamed.MovieResponse as VodInfo
import unnamed.MediaDetails as MovieEntry
import unnamed.TmdbLookup as PlaybackParams
import unnamed.TmdbSummary as CachedMetadata

/** Builds the movie entry from the stored movie row and its stored settings; null when either of them is missing. */
suspend fun MetadataRepository.movieDetailsCoroutine(
    titleId: String,
    mediaTypeLabel: String,
    includeAdult: Boolean,
    onPartial: suspend (MovieEntry) -> Unit,
): MovieEntry? = coroutineScope {
    val row = database.movieQueries.movieDetails(titleId, mediaTypeLabel)
    if (row == null) return@coroutineScope null
    val settings = database.trackerQueries.lookup(titleId) ?: return@coroutineScope null
    // Without a stored IMDb id, the media type label is used as the id for account resolution and
    // partial publishing.
    val orionImdbId = row.imdbId ?: mediaTypeLabel
    val orionParams = PlaybackParams(MediaKind.MOVIE, row.tmdbId, row.title, row.year, includeAdult)
    // Started before the details lookup so both run concurrently; coroutineScope waits for both,
    // and a failure in either cancels the other.
    val accountDeferred = async { resolveAccount(settings, orionImdbId, includeAdult) }
    val tmdbLookup: suspend (PlaybackParams) -> MovieDetails? = { params -> fetchTmdbDetails(params, includeAdult) }
    val orionLookup: suspend () -> MovieDetailsLoader = {
        publishPartial(onPartial, accountDeferred, titleId, mediaTypeLabel, row, settings, orionImdbId)
    }
    val detailsDeferred = async { lookupDetails(orionParams, orionLookup, tmdbLookup) }
    val account = accountDeferred.await()
    val lastPlayed = account?.lastPlayed
    val accountYear = account?.year
    // Receives the details still pending, while the account was awaited just above.
    val ids = resolveSeriesId(orionParams, lastPlayed, accountYear, detailsDeferred, tmdbLookup)
    var tmdbId = ids.tmdbId

    val movieDetails = ids.details as MovieDetails?
    // Without looked-up details, fall back to the cached trending entry for this title.
    val tmdb = if (movieDetails != null) toCachedMetadata(movieDetails) else run {
        val trendingHit = preferences?.trending?.get(TrendingRepository.buildKey(ChannelType.MOVIE, titleId, mediaTypeLabel))
        if (trendingHit != null) {
            // An id resolved earlier is kept; the trending id only fills a missing one.
            if (tmdbId == null) tmdbId = trendingHit.id
            CachedMetadata(trendingHit.title, trendingHit.overview, trendingHit.genres, null, trendingHit.rating, emptyList(), trendingHit.posterPath, trendingHit.backdropPath, trendingHit.releaseYear)
        } else null
    }
    mergeMetadata(titleId, mediaTypeLabel, row.displayName, row.year, row.posterUrl, account, tmdbId, tmdb)
}

// File-private glue: the names this function reads, pointed at what MetadataRepository holds. It is
// loadMovieDetails' path with a partial answer first and the trending list as the TMDB fallback: the
// row is the movie, its settings the source, the account the provider's VOD info (fetchVodInfo, by the
// stream id or the key), the details lookup TMDB through cachedTmdb, the id match resolveTmdbMatch,
// the merge buildDetails (remote key as id, source id), the cached metadata a TmdbSummary.

private fun PlaybackParams(kind: MediaKind, tmdbId: Long?, title: String, year: Int?, cacheOnly: Boolean) =
    PlaybackParams(kind, title, year, tmdbId, cacheOnly)

private val VersoDatabase.movieQueries get() = getMovieDao()
private suspend fun MovieDao.movieDetails(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)
private val VersoDatabase.trackerQueries get() = getSourceDao()
private suspend fun SourceDao.lookup(sourceId: String) = getById(sourceId)
private val MovieEntity.imdbId get() = streamId
private val MovieEntity.displayName get() = title
private val VodInfo.lastPlayed get() = tmdbId
private val <T> TmdbMatch<T>.details get() = value
private val Any.trending get() = (this as? TrendingRepository)?.trending
private val TrendingTitle.id get() = tmdbId
private val TrendingTitle.title get() = name
private val TrendingTitle.releaseYear get() = year

private suspend fun MetadataRepository.resolveAccount(source: SourceEntity, vodId: String, cacheOnly: Boolean) =
    fetchVodInfo(source, vodId, cacheOnly)

private suspend fun MetadataRepository.fetchTmdbDetails(params: PlaybackParams, cacheOnly: Boolean): MovieDetails? {
    val id = params.tmdbId ?: return null
    return cachedTmdb(MetadataRepository.tmdbKey(MediaKind.MOVIE, id), MovieDetails.serializer(), cacheOnly) { it.movieDetails(id) }
}

/**
 * The partial answer: the row and the provider's info, before TMDB's details are in; then the TMDB
 * step over the same captures (MovieDetailsLoader), which lookupDetails runs once TMDB's record is in.
 */
@Suppress("UNCHECKED_CAST")
private suspend fun MetadataRepository.publishPartial(
    onPartial: suspend (MovieEntry) -> Unit,
    account: Deferred<VodInfo?>,
    sourceId: String,
    remoteKey: String,
    row: MovieEntity,
    source: SourceEntity,
    vodId: String,
): MovieDetailsLoader {
    onPartial(mergeMetadata(sourceId, remoteKey, row.displayName, row.year, row.posterUrl, account.await(), row.tmdbId, null))
    return MovieDetailsLoader(onPartial as LoaderEmitter, account, this, sourceId, remoteKey, row, source, vodId, null)
}

/**
 * The provider's match: the partial answer goes out, then the id is the stored one or the title and
 * year search's, and its TMDB details are loaded (resolveTmdbMatch takes a match with a year as final).
 */
private suspend fun MetadataRepository.lookupDetails(
    params: PlaybackParams,
    onProvider: suspend () -> MovieDetailsLoader,
    load: suspend (PlaybackParams) -> MovieDetails?,
): TmdbMatch<MovieDetails?> {
    val tmdbStep = onProvider()
    val id = params.tmdbId ?: resolveTmdbId(params.kind, params.title, params.year, params.cacheOnly) ?: return TmdbMatch(null, null)
    val details = load(params.copy(tmdbId = id))
    // TMDB's record is in: the page gets it with the provider's cached info before the final merge.
    if (details != null) suspendCoroutineUninterceptedOrReturn<Any?> { tmdbStep.invoke(id, details, it) }
    return TmdbMatch(id, details)
}

private suspend fun MetadataRepository.resolveSeriesId(
    params: PlaybackParams,
    knownTmdbId: Long?,
    year: Int?,
    providerMatch: Deferred<TmdbMatch<MovieDetails?>>,
    load: suspend (PlaybackParams) -> MovieDetails?,
): TmdbMatch<MovieDetails?> = resolveTmdbMatch(params, knownTmdbId, year, providerMatch) { id -> load(params.copy(tmdbId = id)) }

private fun MetadataRepository.toCachedMetadata(details: MovieDetails) = MetadataRepository.toSummary(details)

private fun MetadataRepository.mergeMetadata(
    sourceId: String,
    remoteKey: String,
    title: String,
    year: Int?,
    poster: String?,
    vodInfo: VodInfo?,
    tmdbId: Long?,
    tmdb: CachedMetadata?,
) = MetadataRepository.buildDetails(remoteKey, sourceId, title, year, poster, vodInfo, tmdbId, tmdb)
