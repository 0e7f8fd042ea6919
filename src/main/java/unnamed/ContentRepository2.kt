/*
 * Builds artwork candidates, an overview text and a details flag for series and movies from stored
 * data, all read through one key-value lookup. The data comes from catalogue rows, cached provider
 * info strings and cached TMDB JSON. Each loader resolves a TMDB id from the first source that has
 * one and decodes the matching cached details. It then passes the artwork candidates, in a fixed
 * order, to the selection helper.
 */
package unnamed

import com.tordavex.core.api.MovieDetails
import com.tordavex.core.api.TvDetails
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.KSerializer
import com.tordavex.core.api.MediaType as MediaKind
import unnamed.VersoJson as AppJson

class ContentRepository2(val database: VersoDatabase) {
    /**
     * Gives null both when no entry exists for the key and when the entry holds no value.
     */
    suspend fun findByKey(key: String) = database.episodeDao.findEntry(key)?.value

    suspend fun loadSeriesInfo(name: String, providerId: String, categoryId: String, idText: String): ContentInfo {
        val group = database.syncDao.findGroup(name, providerId)
        val entry = database.seriesDao.findSeries(name, categoryId)
        val cachedKey = MetadataKeys.cacheKey("series", name, categoryId)
        val cached = findByKey(cachedKey)?.let(VodInfoParser::parseSeriesInfo)?.info
        // The id is taken from the series row first, then parsed from idText, then from cached
        // info, and last from a cached title-and-year search. The search is skipped when there is
        // no series row.
        val tvid = entry?.tmdbId
            ?: run {
                val parsedId = ContentInfoSupport.parseTmdbId(idText)
                if (parsedId == null) {
                    cached?.tmdbId
                        ?: run {
                            if (entry != null)
                                this.resolveTmdbId(MediaKind.TV, entry.title, entry.year)
                            else
                                null
                        }
                } else {
                    parsedId
                }
            }
        val details = tvid?.let {
            decodeCached(MetadataKeys.detailsKey(MediaKind.TV, it), TvDetails.serializer())
        }

        // Backdrop candidates run group, TMDB, cached info; poster candidates run TMDB, cached
        // info, series row. The last argument records whether cached TMDB details decoded.
        return ContentInfo(
            ContentInfoSupport.selectArtwork(
                Lists.of(
                    group?.backdropUrl,
                    details?.backdropPath?.let { "https://image.tmdb.org/t/p/w1280" + it },
                    cached?.backdropUrl,
                ),
                Lists.of(
                    details?.posterPath?.let { "https://image.tmdb.org/t/p/w500" + it },
                    cached?.posterUrl,
                    entry?.posterUrl,
                ),
            ),
            details?.overview?.takeIf { !StringUtils.isBlank(it) },
            details != null,
        )
    }

    suspend fun loadMovieInfo(name: String, providerId: String, idText: String): ContentInfo? {
        // A movie missing from the catalogue yields null rather than an empty ContentInfo. The
        // row's own provider id, when present, takes precedence in the cache key.
        val entry = database.vodGenreDao.findMovie(name, providerId) ?: return null
        val cachedKey = MetadataKeys.cacheKey("vod", name, entry.providerId ?: providerId)
        val cached = findByKey(cachedKey)?.let(VodInfoParser::parseMovieInfo)
        val tmdbId = entry.tmdbId
            ?: ContentInfoSupport.parseTmdbId(idText)
            ?: cached?.tmdbId
            ?: this.resolveTmdbId(MediaKind.MOVIE, entry.title, entry.year)

        val details = tmdbId?.let {
            decodeCached(MetadataKeys.detailsKey(MediaKind.MOVIE, it), MovieDetails.serializer())
        }
        return ContentInfo(
            ContentInfoSupport.selectArtwork(
                Lists.of(
                    details?.backdropPath?.let { "https://image.tmdb.org/t/p/w1280" + it },
                    cached?.backdropUrl,
                ),
                Lists.of(
                    details?.posterPath?.let { "https://image.tmdb.org/t/p/w500" + it },
                    cached?.posterUrl,
                    entry.posterUrl,
                ),
            ),
            details?.overview?.takeIf { !StringUtils.isBlank(it) },
            details != null,
        )
    }

    /**
     * Reads the cached search result for this kind, title and year and parses it in base 10; with
     * no cached entry the result is null.
     */
    suspend fun resolveTmdbId(mediaKind: MediaKind, title: String?, year: Int?) =
        findByKey(MetadataKeys.searchKey(mediaKind, title, year))
            ?.let { NumberParsing.parseLong(it, 10) }

    suspend fun <T> decodeCached(key: String, serializer: KSerializer<T>): T? {
        val cached = findByKey(key) ?: return null
        // JSON that fails to decode becomes null instead of throwing, so callers handle it like a
        // cache miss.
        return runCatching { AppJson.decode(cached, serializer) }.getOrNull()
    }
}

// This file's names for the tables it reads (scrambled per file): the key-value lookup is
// meta_cache (a row's value is its JSON text); the series "group" is the episode row being played
// (sourceId, episode key), whose still image leads the backdrops; the series and movie rows are
// found by source and key, a movie's provider id being its stream id.
private val VersoDatabase.episodeDao: MetaCacheDao get() = getMetaCacheDao()
private suspend fun MetaCacheDao.findEntry(key: String) = get(key)
private val MetaCacheEntity.value: String get() = json
private val VersoDatabase.syncDao: EpisodeDao get() = getEpisodeDao()
private suspend fun EpisodeDao.findGroup(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)
private val EpisodeEntity.backdropUrl: String? get() = stillUrl
private val VersoDatabase.seriesDao: SeriesDao get() = getSeriesDao()
private suspend fun SeriesDao.findSeries(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)
private val VersoDatabase.vodGenreDao: MovieDao get() = getMovieDao()
private suspend fun MovieDao.findMovie(sourceId: String, remoteKey: String) = find(sourceId, remoteKey)
private val MovieEntity.providerId: String? get() = streamId

// The cache keys MetadataRepository writes: provider info "<kind>:<source>:<id>", TMDB details
// "tmdb:<kind>:<id>", a title search "tmdb:resolve:<kind>:<title>:<year>".
private object MetadataKeys {
    fun cacheKey(kind: String, sourceId: String, remoteId: String) = MetadataRepository.sourceKey(kind, sourceId, remoteId)
    fun detailsKey(kind: MediaKind, tmdbId: Long) = MetadataRepository.tmdbKey(kind, tmdbId)
    fun searchKey(kind: MediaKind, title: String?, year: Int?) = MetadataRepository.resolveKey(kind, title.orEmpty(), year)
}

private object Lists {
    fun <T> of(vararg items: T): List<T> = items.asList()
}

private object NumberParsing {
    fun parseLong(text: String, radix: Int): Long? = text.toLongOrNull(radix)
}
