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
    val orionLookup: suspend () -> Unit = {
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
