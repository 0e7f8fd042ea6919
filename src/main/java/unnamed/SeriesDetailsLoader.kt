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

internal class SeriesDetailsLoader(
    private val repository: MetadataRepository,
    private val mediaId: String,
    private val language: String,
    private val forceRefresh: Boolean,
    private val fetchCallback: (String, String) -> List<String>?,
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
