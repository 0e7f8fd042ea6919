/*
 * Builds movie and series detail records by merging stored catalog rows, Xtream provider info
 * responses and TMDB data, and keeps each remote answer in one metadata cache under string keys
 * made by the companion helpers. A detail load finds the row, takes its stored TMDB id or resolves
 * one from title and year, reads or fetches the TMDB record through cachedTmdb, turns it into a
 * TmdbSummary and hands everything to buildDetails, where TMDB values win over provider values.
 * Freshness is always judged as clock.now() minus an entry's fetchedAt. The cacheOnly flags keep a
 * call away from the network, and a null remoteSource turns every TMDB lookup into a cache read or
 * a null.
 */
package unnamed

import com.tordavex.core.api.MovieDetails
import com.tordavex.core.api.SeasonDetails
import com.tordavex.core.api.TvDetails
import com.tordavex.core.database.VersoDatabase
import java.net.URLEncoder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.serialization.KSerializer
import com.tordavex.core.api.MediaType as MediaKind
import kotlin.Any as MetadataResolver
import kotlin.Any as Preferences
import kotlin.Function0 as Clock2
import unnamed.EpisodeInfo as XtreamEpisode
import unnamed.LogSink as Logger3
import unnamed.MediaType2 as ContentType
import unnamed.MetaCacheEntity as MetadataCacheEntry
import unnamed.MovieResponse as VodInfo
import unnamed.ServerType as SourceType
import unnamed.SourceDownloader as HttpFetcher
import unnamed.VersoJson as tmdbJson
import unnamed.VodInfoParser.parseMovieInfo as parseVodInfo
import unnamed.VodInfoParser.parseSeriesInfo
import unnamed.XtreamEndpoint as XtreamCredentials

class MetadataRepository(
    val database: VersoDatabase,
    private val httpClient: HttpFetcher,
    private val stringCleaner: StringCleaner,
    private val remoteSource: DeviceSessionManager?,
    private val clock: Clock2<Long>,
    private val logger: Logger3,
    val preferences: Preferences?,
    private val resolver: MetadataResolver?,
) {

    companion object {
        /** Bodies a provider sends instead of real data. */
        @JvmField
        val emptyJsonValues: Set<String> = setOf("[]", "{}", "null")

        /** Matches everything up to and including an "S01E02" style code. */
        @JvmField
        val episodeCodePrefix = Regex("^.*?\\b[Ss]\\d{1,3}\\s*[Ee]\\d{1,4}\\b")

        /**
         * Cuts everything up to and including the first episode code, then trims, so "Show S01E02
         * Pilot" gives "Pilot", while "Show S01E02", a blank title or null give "Episode 2" when
         * number is 2.
         */
        fun episodeTitle(title: String?, number: Int): String =
            title?.replace(episodeCodePrefix, "")?.trim().orEmpty().ifEmpty { "Episode $number" }

        /**
         * Provider cache key, for example "vod:src1:123"; fetchXtreamInfo writes under it and
         * ensureTmdbDetails reads it back.
         */
        fun sourceKey(kind: String, sourceId: String, remoteId: String): String =
            "$kind:$sourceId:$remoteId"

        /**
         * A null year leaves a trailing colon, so "Heat" with no year and "Heat" with 1995 are
         * cached apart; the title is not normalised, so a change in case also gives a new key.
         */
        fun resolveKey(kind: MediaKind, title: String, year: Int?): String =
            "tmdb:resolve:${kind.name.lowercase()}:$title:${year ?: ""}"

        /**
         * The key marks a TMDB record as present in ensureTmdbDetails; loadSeasonEpisodes appends
         * its own suffix to this same form.
         */
        fun tmdbKey(kind: MediaKind, tmdbId: Long): String =
            "tmdb:${kind.name.lowercase()}:$tmdbId"

        /**
         * Every field takes the TMDB value first, then the provider value, then the caller's fallback,
         * and blank or empty TMDB values count as missing.
         */
        fun buildDetails(
            id: String,
            sourceId: String,
            fallbackTitle: String,
            year: Int?,
            fallbackPoster: String?,
            vodInfo: VodInfo?,
            tmdbId: Long?,
            tmdb: TmdbSummary?,
        ): MediaDetails {
            val title = tmdb?.title?.takeUnless { it.isBlank() } ?: fallbackTitle
            val resolvedYear = tmdb?.year ?: vodInfo?.year ?: year
            val overview = tmdb?.overview?.takeUnless { it.isBlank() } ?: vodInfo?.plot
            val genres = tmdb?.genres?.takeUnless { it.isEmpty() } ?: vodInfo?.genres ?: emptyList()
            // Provider durations are in seconds, rounded to whole minutes.
            val runtime = tmdb?.runtime ?: vodInfo?.durationSeconds?.let { (it.toInt() + 30) / 60 }
            // A TMDB rating of 0.0 counts as missing, so the provider rating is used in its place.
            val rating = tmdb?.rating?.takeIf { it > 0.0 } ?: vodInfo?.rating
            val director = vodInfo?.director
            // Both cast sources are capped at 12 entries; provider cast members have only a name, so
            // they get an empty character and no photo.
            val cast = tmdb?.cast?.takeUnless { it.isEmpty() }?.take(12)
                ?: (vodInfo?.cast ?: emptyList()).take(12).map { CastEntry(it, "", null) }
            val poster = tmdb?.posterPath?.let { "https://image.tmdb.org/t/p/w500$it" }
                ?: vodInfo?.posterUrl
                ?: fallbackPoster
            val backdrop = tmdb?.backdropPath?.let { "https://image.tmdb.org/t/p/w1280$it" }
                ?: vodInfo?.backdropUrl
            // The arguments are positional; the flag after the trailer is true whenever any TMDB
            // summary was supplied, and the two trailing lists always start empty.
            return MediaDetails(
                id,
                sourceId,
                title,
                resolvedYear,
                overview,
                genres,
                runtime,
                rating,
                director,
                cast,
                poster,
                backdrop,
                tmdbId,
                vodInfo?.bitrate,
                vodInfo?.trailer,
                tmdb != null,
                emptyList(),
                emptyList(),
            )
        }

        fun toSummary(details: MovieDetails): TmdbSummary {
            // Character names default to an empty string, and profile paths become full TMDB image
            // addresses at 185 pixels wide.
            val cast = details.cast.map { member ->
                CastEntry(
                    member.name,
                    member.character ?: "",
                    member.profilePath?.let { "https://image.tmdb.org/t/p/w185$it" },
                )
            }
            return TmdbSummary(
                details.title,
                details.overview,
                details.genres,
                details.runtime,
                details.voteAverage,
                cast,
                details.posterPath,
                details.backdropPath,
                details.year,
            )
        }

        fun seasonNumbers(details: TvDetails): List<Int> =
            details.seasons
                .filter { it.seasonNumber > 0 && (it.episodeCount ?: 1) > 0 }
                .map { it.seasonNumber }
                .distinct()
                .sorted()

        fun toSummary(details: TvDetails): TmdbSummary {
            val cast = details.cast.map { member ->
                CastEntry(
                    member.name,
                    member.character ?: "",
                    member.profilePath?.let { "https://image.tmdb.org/t/p/w185$it" },
                )
            }
            return TmdbSummary(
                details.name,
                details.overview,
                details.genres,
                null,
                details.voteAverage,
                cast,
                details.posterPath,
                details.backdropPath,
                details.year,
            )
        }
    }

    suspend fun loadMovieDetails(
        sourceId: String,
        remoteKey: String,
        allowNetwork: Boolean = false,
        onUpdate: ((MediaDetails) -> Unit)? = null,
    ) = coroutineScope {
        // Returns null when the source holds no such movie.
        val movie = database.movieDao().find(sourceId, remoteKey) ?: return@coroutineScope null
        // Provider info is loaded alongside the TMDB lookup. loadVodInfo passes cacheOnly = false,
        // so this step may go to the network even when allowNetwork is false.
        val vodInfo = async { loadVodInfo(sourceId, remoteKey) }
        // A stored id is always preferred; with allowNetwork false, only an earlier cached search
        // result can supply one.
        val tmdbId = movie.tmdbId ?: resolveTmdbId(MediaKind.MOVIE, movie.title, movie.year, !allowNetwork)
        val tmdb = tmdbId?.let { id ->
            cachedTmdb(tmdbKey(MediaKind.MOVIE, id), MovieDetails.serializer(), !allowNetwork) { it.movieDetails(id) }
        }
        // onUpdate receives the same object that the function returns, exactly once.
        buildDetails(remoteKey, sourceId, movie.title, movie.year, null, vodInfo.await(), tmdbId, tmdb?.let { toSummary(it) })
            .also { onUpdate?.invoke(it) }
    }

    suspend fun loadSeriesDetails(
        sourceId: String,
        seriesKey: String,
        allowNetwork: Boolean = false,
        onUpdate: ((MediaDetails) -> Unit)? = null,
    ) = coroutineScope {
        val series = database.seriesDao().find(sourceId, seriesKey) ?: return@coroutineScope null
        val tmdbId = series.tmdbId ?: resolveTmdbId(MediaKind.TV, series.title, series.year, !allowNetwork)
        val tmdb = tmdbId?.let { id ->
            cachedTmdb(tmdbKey(MediaKind.TV, id), TvDetails.serializer(), !allowNetwork) { it.tvDetails(id) }
        }
        // Series get no provider info here, and the TV summary has no runtime, so a series record
        // never has a runtime.
        buildDetails(seriesKey, sourceId, series.title, series.year, null, null, tmdbId, tmdb?.let { toSummary(it) })
            .also { onUpdate?.invoke(it) }
    }

    /**
     * Makes sure TMDB details for the item are cached. Returns false when there is
     * nothing to fetch (no client, unknown item, no id, or details already cached).
     */
    suspend fun ensureTmdbDetails(type: ContentType, sourceId: String, remoteKey: String, title: String): Boolean {
        if (remoteSource == null) return false
        val isMovie = type == ContentType.MOVIE
        val kind = if (isMovie) MediaKind.MOVIE else MediaKind.TV
        val known = if (isMovie) {
            database.movieDao().find(sourceId, remoteKey)?.let { Triple(it.tmdbId, it.title, it.year) }
        } else {
            database.seriesDao().find(sourceId, remoteKey)?.let { Triple(it.tmdbId, it.title, it.year) }
        } ?: return false
        // Provider info is only read from the cache here and never fetched; a movie is keyed by
        // its streamId, or by remoteKey when that is missing, the same way loadVodInfo looks it
        // up.
        val providerTmdbId = if (isMovie) {
            val vodId = database.movieDao().find(sourceId, remoteKey)?.streamId ?: remoteKey
            database.metadataCacheDao().get(sourceKey("vod", sourceId, vodId))
                ?.let { parseVodInfo(it.value) }
                ?.tmdbId
        } else {
            database.metadataCacheDao().get(sourceKey("series", sourceId, remoteKey))
                ?.let { parseSeriesInfo(it.value) }
                ?.info
                ?.tmdbId
        }
        // Id sources are tried in order: the stored id, an id parsed from the given title, the
        // provider's cached id, and finally a title search that may use the network.
        val tmdbId = known.first
            ?: TmdbReference.parse(title)
            ?: providerTmdbId
            ?: resolveTmdbId(kind, known.second, known.third, false)
            ?: return false
        // Any entry under the TMDB key counts, however old, so a stale record is not refreshed
        // here.
        if (database.metadataCacheDao().get(tmdbKey(kind, tmdbId)) != null) return false
        val details = if (isMovie) {
            cachedTmdb(tmdbKey(MediaKind.MOVIE, tmdbId), MovieDetails.serializer(), false) { it.movieDetails(tmdbId) }
        } else {
            cachedTmdb(tmdbKey(MediaKind.TV, tmdbId), TvDetails.serializer(), false) { it.tvDetails(tmdbId) }
        }
        // True only when details were fetched; a failed request gives false, as "nothing to fetch"
        // does.
        return details != null
    }

    /**
     * SeriesRepository's series item: the series row with its stored episodes (season, then
     * number); its episodes are fetched from the panel first when asked to refresh or when none are
     * stored. Null for a series the source doesn't hold.
     */
    suspend fun resolveTvWithDefaults(sourceId: String, remoteKey: String, refresh: Boolean): SeriesDetail? {
        val series = database.getSeriesDao().find(sourceId, remoteKey) ?: return null
        val stored = database.getEpisodeDao().forSeries(sourceId, remoteKey)
        val episodes = if (refresh || stored.isEmpty()) {
            SeriesInfoLoader(database, this).fetch(series)
            database.getEpisodeDao().forSeries(sourceId, remoteKey)
        } else {
            stored
        }
        return SeriesDetail(series, episodes.sortedWith(compareBy({ it.season }, { it.number })))
    }

    suspend fun loadVodInfo(sourceId: String, remoteKey: String): VodInfo? {
        val movie = database.movieDao().find(sourceId, remoteKey) ?: return null
        val source = database.sourceDao().get(sourceId) ?: return null
        return fetchVodInfo(source, movie.streamId ?: remoteKey, false)
    }

    suspend fun fetchXtreamInfo(
        source: SourceEntity,
        kind: String,
        remoteId: String,
        ttlMs: Long,
        cacheOnly: Boolean,
        buildUrl: (XtreamCredentials, String) -> String,
    ): String? {
        // Sources of any other type always get null.
        if (SourceType.valueOf(source.type) != SourceType.XTREAM) return null
        val key = sourceKey(kind, source.id, remoteId)
        // Placeholder bodies such as "[]" are treated as if nothing were cached.
        val cached = database.metadataCacheDao().get(key)?.takeUnless { it.value.trim() in emptyJsonValues }
        // Cache-only callers get whatever is stored, however old.
        if (cacheOnly) return cached?.value
        if (cached != null && clock.now() - cached.fetchedAt < ttlMs) return cached.value
        // Stored address and credentials are kept encoded and are decoded only to build the
        // request.
        val url = stringCleaner.decode(source.url)
        val username = source.username?.let { stringCleaner.decode(it) } ?: ""
        val password = source.password?.let { stringCleaner.decode(it) } ?: ""
        val requestUrl = buildUrl(XtreamCredentials(url, username, password), remoteId)
        val headers = source.userAgent?.let { mapOf("User-Agent" to it) } ?: emptyMap()
        val (body, error) = httpClient.fetchText(requestUrl, headers)
        // On an empty or failed answer, the old entry is kept and returned, even if stale, and the
        // failure is logged.
        if (body == null || body.isBlank() || body.trim() in emptyJsonValues) {
            val suffix = if (cached != null) ", showing cached" else ""
            logger.log("VersoVod", "$kind details from ${source.id} failed: ${error ?: "empty answer"}$suffix")
            return cached?.value
        }
        // Only real bodies are stored, and storing one restarts its age from now.
        database.metadataCacheDao().put(MetadataCacheEntry(clock.now(), key, body))
        return body
    }

    suspend fun resolveTmdbId(kind: MediaKind, title: String, year: Int?, cacheOnly: Boolean): Long? {
        // Without remoteSource, no id is returned, not even a cached one.
        val api = remoteSource ?: return null
        val key = resolveKey(kind, title, year)
        val cached = database.metadataCacheDao().get(key)
        if (cached != null) {
            // A stored "none" parses to null, which marks a cached miss.
            val tmdbId = cached.value.toLongOrNull()
            // Misses ("none") are retried after a week, hits are kept for 30 days.
            val ttlMs = if (tmdbId == null) 604_800_000L else 2_592_000_000L
            // Cache-only callers accept entries of any age, and a cached miss gives null at once.
            if (cacheOnly || clock.now() - cached.fetchedAt < ttlMs) return tmdbId
        }
        if (cacheOnly) return null
        // A failed request returns null without writing anything, so the next call tries again.
        val tmdbId = when (val result = api.execute { it.resolveMeta(kind, title, year) }) {
            is ApiSuccess -> result.value.tmdbId
            is ApiFailure -> return null
        }
        // A title with no match is stored as "none", so the search is not repeated until that
        // entry expires.
        database.metadataCacheDao().put(MetadataCacheEntry(clock.now(), key, tmdbId?.toString() ?: "none"))
        return tmdbId
    }

    suspend fun saveEpisodes(sourceId: String, seriesKey: String, episodes: List<XtreamEpisode>) {
        // Titles are cleaned with episodeTitle and stream URLs are encoded before storing.
        val entities = episodes.map { episode ->
            EpisodeEntity(
                sourceId,
                episode.remoteKey,
                seriesKey,
                episode.season,
                episode.number,
                episodeTitle(episode.title, episode.number),
                episode.plot,
                episode.duration,
                episode.imageUrl,
                episode.containerExtension,
                episode.streamUrl?.let { stringCleaner.encode(it) },
                episode.airDate,
            )
        }
        database.episodeDao().upsertAll(entities)
        // Drop episodes the provider no longer lists.
        database.episodeDao().deleteMissing(sourceId, seriesKey, episodes.map { it.remoteKey })
        // The fetch time is set only after the episode rows are written.
        database.episodeDao().markFetched(clock.now(), sourceId, seriesKey)
    }

    suspend fun <T> resolveTmdbMatch(
        lookup: TmdbLookup,
        knownTmdbId: Long?,
        year: Int?,
        providerMatch: Deferred<TmdbMatch<T>>,
        load: suspend (Long) -> T,
    ): TmdbMatch<T> {
        // When the lookup has no id but the caller knows one, the provider match is cancelled and
        // the known id is loaded directly.
        if (lookup.tmdbId == null && knownTmdbId != null) {
            providerMatch.cancel()
            return TmdbMatch(knownTmdbId, load(knownTmdbId))
        }
        val match = providerMatch.await()
        // A provider result is final if it found an id or the lookup had a year; only yearless
        // misses fall through to a title search.
        if (match.tmdbId != null || lookup.year != null) return match
        // The search uses the year argument, not lookup.year, which is null at this point.
        val tmdbId = resolveTmdbId(lookup.kind, lookup.title, year, lookup.cacheOnly)
            ?: return TmdbMatch(null, null)
        return TmdbMatch(tmdbId, load(tmdbId))
    }

    suspend fun <T> cachedTmdb(
        key: String,
        serializer: KSerializer<T>,
        cacheOnly: Boolean,
        load: suspend (TmdbClient) -> T,
    ): T? {
        val cached = database.metadataCacheDao().get(key)
        // Entries younger than 30 days, or of any age in cache-only mode, are decoded; a decode
        // failure returns null and does not trigger a fetch.
        if (cached != null && (cacheOnly || clock.now() - cached.fetchedAt < 2_592_000_000L)) {
            return runCatching { tmdbJson.decodeFromString(serializer, cached.value) }.getOrNull()
        }
        val api = remoteSource
        // Without a client, or in cache-only mode, the stale entry is the only possible answer.
        if (api == null || cacheOnly) {
            return cached?.let { runCatching { tmdbJson.decodeFromString(serializer, it.value) }.getOrNull() }
        }
        // A success is stored as JSON with a new fetch time; a failure falls back to the stale
        // entry, if any.
        return when (val result = api.execute(load)) {
            is ApiSuccess -> {
                val value = result.value
                database.metadataCacheDao().put(
                    MetadataCacheEntry(clock.now(), key, tmdbJson.encodeToString(serializer, value)),
                )
                value
            }
            is ApiFailure ->
                cached?.let { runCatching { tmdbJson.decodeFromString(serializer, it.value) }.getOrNull() }
        }
    }

    suspend fun loadSeasonEpisodes(tvId: Long, season: Int): Map<Int, EpisodeMeta> {
        // The key extends the TV key with the season number, and the entry is kept for 30 days by
        // cachedTmdb.
        val details = cachedTmdb("tmdb:tv:$tvId:s$season:e2", SeasonDetails.serializer(), false) {
            it.seasonDetails(tvId, season)
        }
        // Keyed by episode number, so with duplicate numbers the last one wins; blank text, a zero
        // runtime and a zero rating become null.
        return details?.episodes?.associate { episode ->
            episode.episodeNumber to EpisodeMeta(
                episode.name?.takeUnless { it.isBlank() },
                episode.overview?.takeUnless { it.isBlank() },
                episode.airDate?.takeUnless { it.isBlank() },
                episode.runtime?.takeIf { it > 0 },
                episode.stillPath?.let { "https://image.tmdb.org/t/p/w780$it" },
                episode.voteAverage?.takeIf { it > 0.0 },
            )
        } ?: emptyMap()
    }

    suspend fun fetchVodInfo(source: SourceEntity, vodId: String, cacheOnly: Boolean): VodInfo? {
        // Provider VOD info is kept for a week, and the request carries the decoded credentials
        // and the vod id as query parameters.
        val body = fetchXtreamInfo(source, "vod", vodId, 604_800_000L, cacheOnly) { credentials, id ->
            "${credentials.url}/player_api.php?username=${URLEncoder.encode(credentials.username, "UTF-8")}" +
                "&password=${URLEncoder.encode(credentials.password, "UTF-8")}&action=get_vod_info&vod_id=$id"
        }
        return body?.let { parseVodInfo(it) }
    }
}

// ---- the names this file uses for the tree's classes ----
// The DAO accessors of the tables read here (VersoDatabase's accessor names).
private fun VersoDatabase.movieDao() = getMovieDao()
private fun VersoDatabase.seriesDao() = getSeriesDao()
private fun VersoDatabase.episodeDao() = getEpisodeDao()
private fun VersoDatabase.sourceDao() = getSourceDao()
private fun VersoDatabase.metadataCacheDao() = getMetaCacheDao()
private suspend fun SourceDao.get(id: String) = getById(id)

// A meta_cache row's JSON text.
private val MetadataCacheEntry.value: String get() = json

// The source row keeps its address and credentials encrypted; StringCleaner decrypts them.
private val SourceEntity.url: String get() = urlEnc
private val SourceEntity.username: String? get() = usernameEnc
private val SourceEntity.password: String? get() = passwordEnc
private fun StringCleaner.decode(stored: String): String = decrypt(stored)
private fun StringCleaner.encode(plain: String): String = encrypt(plain)

// The panel address the info request is built on.
private val XtreamCredentials.url: String get() = baseUrl

// TMDB detail names as this file reads them.
private val MovieDetails.runtime: Int? get() = runtimeMinutes
private val TvDetails.year: Int? get() = firstAirYear

// An episode's provider id is its remote key.
private val XtreamEpisode.remoteKey: String get() = id

// Neither value has a source in the tree: VodInfoParser (the parser of the same "vod" cache
// entries) reads no bitrate and no trailer key, so which provider fields these are is not known;
// they stay null.
private val VodInfo.bitrate: Int? get() = null
private val VodInfo.trailer: String? get() = null
