/*
 * What HomeViewModel leans on and the tree holds nowhere under the names it uses: the card
 * references it keeps per continue-watching card (EpisodeRef, MovieRef, SeriesKey), the artwork
 * events for the resolver (NewArtworkEvent), the watch history read for the continue-watching row
 * (HomeProgress over watch_progress), the stored artwork of a title (HomeArtwork over meta_cache),
 * the hero refresher's shape (HeroRepository), a VOD play request (VodPlaybackRequest), the Home
 * snapshot codec and the HomeUiState reading of the view model's rows (movies and series as
 * shelves, channels as liveNow, updatedAt as nowMs, loading as not fresh).
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.ChannelSummary
import com.tordavex.core.presentation.model.Hero
import com.tordavex.core.presentation.model.HomeUiState
import com.tordavex.core.presentation.model.MediaCard
import com.tordavex.core.presentation.model.MediaKind
import com.tordavex.core.presentation.model.MediaShelf
import com.tordavex.core.presentation.model.Programme
import kotlinx.serialization.json.Json

/** The key of a title within a source, as cards and progress rows carry it: "sourceId|remoteKey". */
fun contentKey(sourceId: String, remoteKey: Any): String = "$sourceId|$remoteKey"

/** Where a series card's episode lives, so a tap can open it. */
data class EpisodeRef(
    @JvmField val sourceId: String,
    @JvmField val seriesId: String,
    @JvmField val episodeId: String,
    @JvmField val seriesKey: String,
)

/** Where a movie card's title lives, with its progress key and shown title. */
data class MovieRef(
    @JvmField val sourceId: String,
    @JvmField val movieId: String,
    @JvmField val key: String,
    @JvmField val title: String?,
)

object SeriesKey {
    /** The series a progress row belongs to, as a content key. */
    @JvmStatic
    fun fromProgress(entry: PlaybackProgress): String = contentKey(entry.sourceId, entry.seriesKey ?: entry.remoteKey)
}

/** A title whose stored artwork is not enriched yet: handed to the artwork resolver once. */
data class NewArtworkEvent(
    @JvmField val kind: ContentKind,
    @JvmField val sourceId: String,
    @JvmField val itemId: String,
    @JvmField val key: String,
)

/** Refreshes the hero rail's source in the background. */
fun interface HeroRepository {
    suspend fun refresh()
}

/** A movie or episode to play from a position. */
data class VodPlaybackRequest(
    @JvmField val kind: ContentKind,
    @JvmField val sourceId: String,
    /** The movie's row id (or its remote key as text), or the episode's remote key. */
    @JvmField val itemId: Any,
    @JvmField val seriesKey: String?,
    @JvmField val contentKey: String,
    @JvmField val title: String,
    @JvmField val subtitle: String?,
    @JvmField val positionMs: Long,
) {
    companion object
}

/**
 * The watch history of the current profile (watch_progress): its rows newest first, hidden rows
 * left out; with the database and the profile selector for single reads.
 */
class HomeProgress(@JvmField val db: VersoDatabase, @JvmField val profiles: ProfileSelector) {
    suspend fun recentProgress(): List<PlaybackProgress> = db.getWatchProgressDao().db.readOn { connection ->
        connection.prepare("SELECT * FROM watch_progress WHERE profile_key = ? AND hidden = 0 ORDER BY updated_at DESC").use { st ->
            st.bindText(1, profiles.currentProfileId())
            progressRows(st)
        }
    }

    companion object
}

private fun progressRows(st: androidx.sqlite.SQLiteStatement): List<PlaybackProgress> {
    fun col(name: String) = androidx.room.util.getColumnIndexOrThrow(st, name)
    val profile = col("profile_key"); val key = col("content_key"); val source = col("source_id"); val remote = col("remote_key")
    val kind = col("kind"); val series = col("series_key"); val position = col("position_ms"); val duration = col("duration_ms")
    val completed = col("completed"); val updated = col("updated_at"); val hidden = col("hidden")
    val rows = ArrayList<PlaybackProgress>()
    while (st.step()) {
        rows += PlaybackProgress(st.getText(profile), st.getText(key), st.getText(source), st.getText(remote), st.getText(kind),
            if (st.isNull(series)) null else st.getText(series), st.getLong(position), st.getLong(duration),
            st.getLong(completed) != 0L, st.getLong(updated), st.getLong(hidden) != 0L)
    }
    return rows
}

/** A title's stored artwork: its picked image, its enriched title, whether enrichment ran. */
data class StoredArtwork(@JvmField val artwork: String?, @JvmField val title: String?, @JvmField val enriched: Boolean)

/**
 * The stored artwork of movies and episodes: meta_cache's "art:<content key>" entry (JSON with
 * poster, title), enriched once written; no entry, no stored artwork.
 */
class HomeArtwork(@JvmField val db: VersoDatabase) {
    suspend fun movieArtwork(sourceId: String, itemId: String, key: String): StoredArtwork? = stored(key)

    suspend fun episodeArtwork(sourceId: String, itemId: String, seriesId: String, key: String): StoredArtwork? = stored(key)

    private suspend fun stored(key: String): StoredArtwork? {
        val entry = db.getMetaCacheDao().get("art:$key") ?: return null
        val json = runCatching { Json.parseToJsonElement(entry.json) as kotlinx.serialization.json.JsonObject }.getOrNull()
        fun text(name: String) = (json?.get(name) as? kotlinx.serialization.json.JsonPrimitive)?.takeIf { it.isString }?.content
        return StoredArtwork(text("poster"), text("title"), json != null)
    }

    companion object {
        /** The first image of the item's own list, else the first of its parent's. */
        @JvmStatic
        fun pickArtwork(own: List<String>, parent: List<String>): String? = own.firstOrNull() ?: parent.firstOrNull()
    }
}

/** The Home snapshot's codec. */
val homeJson: Json = Json { ignoreUnknownKeys = true }

/** Home before anything is read. */
val emptyHomeState: HomeUiState = HomeUiState(emptyList<Hero>(), emptyList<MediaCard>(), emptyList<ChannelSummary>(), emptyList<MediaShelf>(), 0L)

/** An artwork reference without a portrait flag. */
fun ArtworkRef(seed: String, url: String?): ArtworkRef = ArtworkRef(seed, url, false)

/** The card's artwork: the image when there is one, seeded with the title's id. */
fun artworkRefFor(artwork: String?, id: Any): ArtworkRef = ArtworkRef(id.toString(), artwork, false)

/** A hero without its settled flag. */
fun Hero(
    key: String, kind: MediaKind, title: String, genres: List<String>, year: Int?, runtimeMin: Int?, rating: Double?,
    tags: List<Any>, synopsis: String, artwork: ArtworkRef, thumb: ArtworkRef? = null,
): Hero = Hero(key, kind, title, genres, year, runtimeMin, rating, tags, synopsis, artwork, false, thumb)

/** A card with the episode fields the continue-watching row fills. */
fun MediaCard(
    key: String, kind: MediaKind, title: String, artwork: ArtworkRef, progress: Float?, remainingMin: Int?,
    season: Int? = null, episode: Int? = null, episodeTitle: String? = null,
): MediaCard = MediaCard(key, kind, title, artwork, progress, remainingMin, season, episode, episodeTitle, null, key, null, false, null)

/** An episode as a card shows it: "S1 E2 · title". */
fun episodeLabel(episode: EpisodeEntity): String = "S${episode.season} E${episode.number} · ${episode.title}"

/** A newest-titles row's card. */
fun toMediaCard(entry: Any): MediaCard = when (entry) {
    is MovieEntity -> MediaCard(contentKey(entry.sourceId, entry.remoteKey), MediaKind.MOVIE, entry.title, artworkRefFor(entry.posterUrl, entry.id), null, null)
    is SeriesEntity -> MediaCard(contentKey(entry.sourceId, entry.remoteKey), MediaKind.SERIES, entry.title, artworkRefFor(entry.posterUrl, entry.id), null, null)
    else -> throw IllegalArgumentException("not a title: $entry")
}

/** A channel row as Home lists it (no guide yet). */
fun toChannelSummary(channel: ChannelEntity, favourite: Boolean): ChannelSummary =
    ChannelSummary(contentKey(channel.sourceId, channel.remoteKey), channel.number ?: 0, channel.name, channel.name.take(2),
        0L, channel.logoUrl, null, null, favourite, emptyList<Any>(), 0,
        ArtworkRef(contentKey(channel.sourceId, channel.remoteKey), channel.logoUrl, false), 1)

/**
 * The channels with their programme on air at [nowMs] and the next one, from each guide's current
 * generation for the guide channel matched to the channel (epg_match); unmatched channels keep none.
 */
suspend fun attachGuide(channels: List<ChannelSummary>, guide: EpgProgrammeDao?, nowMs: Long): List<ChannelSummary> {
    if (guide == null) return channels
    return channels.map { summary ->
        val programmes = guide.matchedProgrammes(summary.key, nowMs, Long.MAX_VALUE, 2)
        val now = programmes.firstOrNull()?.takeIf { it.isAiredAt(nowMs) }
        val next = if (now == null) programmes.firstOrNull() else programmes.getOrNull(1)
        summary.copy(current = now, next = next)
    }
}

// ---- HomeViewModel's rows read onto HomeUiState ----

val HomeUiState.channels: List<ChannelSummary> @Suppress("UNCHECKED_CAST") get() = liveNow as List<ChannelSummary>
val HomeUiState.updatedAt: Long get() = nowMs
val HomeUiState.loading: Boolean get() = !fresh

@Suppress("UNCHECKED_CAST")
private fun HomeUiState.shelf(section: HomeSection): List<MediaCard> =
    (shelves as List<MediaShelf>).firstOrNull { it.kind == section }?.items.orEmpty() as List<MediaCard>

val HomeUiState.movies: List<MediaCard> get() = shelf(HomeSection.RECENT_MOVIES)
val HomeUiState.series: List<MediaCard> get() = shelf(HomeSection.RECENT_SERIES)

/**
 * HomeViewModel's copy: movies and series stand as the RECENT_MOVIES and RECENT_SERIES shelves,
 * channels as liveNow, updatedAt as nowMs, loading as not fresh; trending titles lead the heroes
 * the caller passes (the tree's HomeUiState has no rail of its own for them).
 */
@Suppress("UNCHECKED_CAST")
fun HomeUiState.copy(
    trending: List<Hero>? = null,
    movies: List<MediaCard> = this.movies,
    series: List<MediaCard> = this.series,
    heroes: List<Hero> = this.heroes as List<Hero>,
    continueWatching: List<MediaCard> = this.continueWatching as List<MediaCard>,
    channels: List<ChannelSummary> = this.channels,
    loading: Boolean = this.loading,
    updatedAt: Long = this.nowMs,
): HomeUiState {
    val shelves = ArrayList<MediaShelf>()
    if (movies.isNotEmpty()) shelves += MediaShelf(HomeSection.RECENT_MOVIES, movies)
    if (series.isNotEmpty()) shelves += MediaShelf(HomeSection.RECENT_SERIES, series)
    return HomeUiState(heroes, continueWatching, channels, shelves, updatedAt, newEpisodes, heroSource, !loading)
}

/** ChannelSummary's copy over its programme slots (the view model calls now "current"). */
fun ChannelSummary.copy(current: Programme? = now, next: Programme? = this.next): ChannelSummary =
    ChannelSummary(key, number, name, logoText, brandColor, logoUrl, current, next, favourite, tags, catchUpDays, liveArtwork, sourceCount)

val ChannelSummary.current: Programme? get() = now
val Programme.endsAt: Long get() = endMs
fun Programme.isOnAirAt(timeMs: Long): Boolean = isAiredAt(timeMs)

/** A series with its stored episodes. */
data class SeriesDetail(@JvmField val series: SeriesEntity, @JvmField val episodes: List<EpisodeEntity>)

/**
 * Home's details reader over the metadata repository: a series with its episodes from the
 * database, and the artwork backfill, which asks the repository to cache TMDB details of each
 * title whose stored artwork is not enriched yet.
 */
class HomeDetails(@JvmField val db: VersoDatabase, @JvmField val metadata: MetadataRepository) {
    /** The series and its episodes; null when the series is gone or, with [storedOnly] false, has no episodes stored. */
    suspend fun seriesDetail(sourceId: String, seriesId: String, storedOnly: Boolean = false): SeriesDetail? {
        val series = db.getSeriesDao().find(sourceId, seriesId) ?: return null
        val episodes = db.getEpisodeDao().forSeries(sourceId, seriesId)
        return if (episodes.isEmpty() && !storedOnly) null else SeriesDetail(series, episodes)
    }

    /** The titles the events name that are still stored, as HomeItemsUpdater takes them (a movie, else the series). */
    suspend fun items(events: List<NewArtworkEvent>): ArrayList<ServerItemRef> {
        val items = ArrayList<ServerItemRef>()
        for (event in events) {
            val title = if (event.kind == ContentKind.MOVIE) db.getMovieDao().find(event.sourceId, event.itemId)?.title
                else db.getSeriesDao().find(event.sourceId, event.itemId)?.title
            if (title != null) {
                items += ServerItemRef(if (event.kind == ContentKind.MOVIE) MediaType2.MOVIE else MediaType2.SERIES, event.sourceId, event.itemId, title)
            }
        }
        return items
    }
}

/** A stored title of a source whose details HomeItemsUpdater refreshes: its kind, source, item id and title. */
data class ServerItemRef(
    @JvmField val type: MediaType2,
    @JvmField val serverId: String,
    @JvmField val itemId: String,
    @JvmField val title: String,
)

/**
 * HomeItemsUpdater's refresh of one title: MetadataRepository.ensureTmdbDetails (true when the
 * title's TMDB details were fetched and cached now, so its card may change).
 */
suspend fun MetadataRepository.refreshTitle(type: MediaType2, sourceId: String, itemId: String, title: String): Boolean =
    ensureTmdbDetails(type, sourceId, itemId, title)

/** The episode to play, from the current profile's position in it (0 when watched or never started). */
suspend fun playbackFor(series: SeriesDetail, episode: EpisodeEntity, progress: HomeProgress): VodPlaybackRequest {
    val key = contentKey(episode.sourceId, episode.remoteKey)
    // The episode's progress row, under whichever key the player or a sync stored it (PlaybackDao).
    val row = progress.recentProgress().firstOrNull { it.kind == "EPISODE" && it.sourceId == episode.sourceId && it.remoteKey == episode.remoteKey }
    val position = if (row == null || row.completed) 0L else row.positionMs
    return VodPlaybackRequest(ContentKind.EPISODE, episode.sourceId, episode.remoteKey, contentKey(series.series.sourceId, series.series.remoteKey),
        key, series.series.title, episodeLabel(episode), position)
}

/** The trending titles of the response matched to stored rows (TrendingRepository.fetchRanks), at most [limit] of each kind. */
suspend fun TrendingRepository.match(response: com.tordavex.core.api.TrendingResponse, sourceId: String, limit: Int): List<TrendingEntry> =
    fetchRanks(response, sourceId, limit)

/** Fetches the trending titles again and matches them for [sourceId], filling the rank index. */
suspend fun TrendingRepository.refresh(sourceId: String) {
    fetchTrending()?.let { fetchRanks(it, sourceId, 20) }
}

val TrendingEntry.kind: MediaType2 get() = type
val TrendingEntry.id: String get() = itemId
val TrendingEntry.imageUrl: String? get() = poster

/** HomeUiState's generated serializer (the Java class has no Kotlin companion to call serializer() on). */
@Suppress("UNCHECKED_CAST")
fun homeUiStateSerializer(): kotlinx.serialization.KSerializer<HomeUiState> =
    HomeUiState.`$serializer`.INSTANCE as kotlinx.serialization.KSerializer<HomeUiState>
