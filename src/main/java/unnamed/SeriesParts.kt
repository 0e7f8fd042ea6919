/*
 * The series detail screen's pieces that SeriesDetailViewModel names and the tree holds
 * nowhere: SeriesEpisodes (its series repository: the stored series and one season's stored
 * episodes), SeasonIndex (its season source: the series' stored episodes by season, fetched from
 * the panel's get_series_info answer through MetadataRepository when none are stored or the stored
 * ones are a day old), SeriesInfoLoader (that fetch), SeriesRows (season rows, the profile's watch
 * progress per episode, the episode tiles) and the state it shows (SeriesUiState, SeriesHero,
 * EpisodeItem). A series id is a content key, "sourceId|remoteKey".
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** A loaded series: its id (content key) and stored row. The tree's series data (provider row, TMDB TvDetails) carry no ended status, so none is ended. */
class FilmItem(@JvmField val id: String, @JvmField val series: SeriesEntity) {
    val seriesKey: Long get() = series.id
    val isEnded: Boolean get() = false
}

/** The clock the season source reads (milliseconds). */
fun interface SeriesClock { fun now(): Long }

/** Changes that make the series screen recompute (a flow of anything). */
class SeriesChanges(flow: Flow<Any?>) : Flow<Any?> by flow

/** Whether the current profile saved a series (its SERIES favourites). */
class SavedSeries(@JvmField val database: VersoDatabase, @JvmField val profileStore: ProfileSelector)

class SeriesEpisodes(@JvmField val db: VersoDatabase) {
    suspend fun getSeries(seriesId: String): FilmItem? {
        val (sourceId, remoteKey) = seriesId.split('|', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
        return db.getSeriesDao().find(sourceId, remoteKey)?.let { loaded[it.id] = it; FilmItem(seriesId, it) }
    }

    /** The stored episodes of one season of the series with row id [key], by number. */
    suspend fun loadEpisodes(key: Long, season: Int): List<EpisodeEntity> {
        val series = loaded[key] ?: return emptyList()
        return db.getEpisodeDao().forSeries(series.sourceId, series.remoteKey).filter { it.season == season }.sortedBy { it.number }
    }

    private val loaded = HashMap<Long, SeriesEntity>()
}

/** Fetches a series' episodes from its panel (get_series_info, kept a day in meta_cache) and stores them. */
class SeriesInfoLoader(@JvmField val db: VersoDatabase, @JvmField val metadata: MetadataRepository) {
    suspend fun fetch(series: SeriesEntity): Boolean {
        val source = db.getSourceDao().getById(series.sourceId) ?: return false
        val body = metadata.fetchXtreamInfo(source, "series", series.remoteKey, DAY_MS, false) { credentials, id ->
            "${credentials.baseUrl}/player_api.php?username=${java.net.URLEncoder.encode(credentials.username, "UTF-8")}" +
                "&password=${java.net.URLEncoder.encode(credentials.password, "UTF-8")}&action=get_series_info&series_id=$id"
        } ?: return false
        val record = VodInfoParser.parseSeriesInfo(body) ?: return false
        metadata.saveEpisodes(series.sourceId, series.remoteKey, record.episodes)
        return true
    }
}

internal const val DAY_MS = 86_400_000L

class SeasonState(@JvmField val seasons: List<Int>, @JvmField val episodes: Map<Int, List<EpisodeEntity>>, @JvmField val loadingSeasons: Set<Int>)

/** The seasons of one series; loads on its own scope when made. */
class SeasonIndex(
    private val seriesId: String,
    private val repository: SeriesEpisodes,
    private val db: VersoDatabase,
    private val loader: SeriesInfoLoader,
    private val clock: SeriesClock,
    @Suppress("UNUSED_PARAMETER") metadata: MetadataRepository,
) {
    /** Loading until the first load has read (and, when needed, fetched) the episodes. */
    val state = MutableStateFlow(SeasonState(emptyList(), emptyMap(), setOf(ALL_SEASONS)))
    /** Why a series shows no seasons: the failed fetch's message, by series id. */
    val emptyMessages = HashMap<String, String>()

    init {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { load() }
    }

    private suspend fun load() {
        val series = repository.getSeries(seriesId)?.series ?: return publish(emptyList(), emptySet())
        val stored = db.getEpisodeDao().forSeries(series.sourceId, series.remoteKey)
        val fetchedAt = series.episodesFetchedAt
        if (stored.isNotEmpty() && fetchedAt != null && clock.now() - fetchedAt <= DAY_MS) return publish(stored, emptySet())
        publish(stored, setOf(ALL_SEASONS))
        try {
            loader.fetch(series)
        } catch (e: Exception) {
            emptyMessages[seriesId] = e.message ?: e.toString()
        }
        publish(db.getEpisodeDao().forSeries(series.sourceId, series.remoteKey), emptySet())
    }

    private fun publish(episodes: List<EpisodeEntity>, loading: Set<Int>) {
        val bySeason = episodes.groupBy { it.season }.mapValues { (_, list) -> list.sortedBy { it.number } }
        state.update { SeasonState(bySeason.keys.sorted(), bySeason, loading) }
    }

    private companion object { const val ALL_SEASONS = -1 }
}

/** One row of the season list: an episode under its content key. */
class EpisodeRow(@JvmField val key: String, @JvmField val season: Int, @JvmField val episode: EpisodeEntity) {
    val isEpisode: Boolean get() = true
}

/** The profile's progress in one episode (SeriesWatch's WatchState; the season screen's EpisodeStatus). */
class WatchState(@JvmField val progress: PlaybackProgress?, @JvmField val isWatched: Boolean)

typealias EpisodeStatus = WatchState

/** Played to its end. */
val PlaybackProgress.isFinished: Boolean get() = durationMs > 0 && positionMs >= durationMs

/** One episode tile. isReleased: no air date, no clock, or an air date (yyyy-MM-dd) not after now. */
data class EpisodeItem(
    val key: String, val season: Int, val number: Int, val title: String, val plot: String?, val imageUrl: String?,
    val durationSec: Int?, val positionMs: Long, val isWatched: Boolean, val isReleased: Boolean,
)

data class SeriesHero(val key: String, val kind: MediaType2, val title: String, val year: Int?, val plot: String?,
    val posterUrl: String?, val genre: String?, val collapsed: Boolean = false)

data class SeriesUiState(
    val hero: SeriesHero,
    val seasons: List<Int>,
    val season: Int,
    val episodes: List<EpisodeItem>,
    val nextEpisode: EpisodeItem?,
    val selectedEpisode: EpisodeItem?,
    val isEnded: Boolean,
    val allWatched: Boolean,
    val completedSeasons: Set<Int>,
    val watchedRun: List<Int>,
    val isSaved: Boolean?,
    val isLoading: Boolean,
    val emptyMessage: String?,
)

object SeriesRows {
    /** Each season's episodes, the ones loaded through the screen's cache first. */
    fun seasonRows(seasons: List<Int>, episodes: Map<Int, List<EpisodeEntity>>, loaded: Map<Int, List<EpisodeEntity>>, sid: Long?): List<EpisodeRow> =
        seasons.flatMap { season ->
            (loaded[season] ?: episodes[season].orEmpty()).map { EpisodeRow(contentKey(it.sourceId, it.remoteKey), season, it) }
        }

    /** The current profile's progress rows for the rows' episodes, by content key; watched = completed. */
    suspend fun loadProgress(rows: List<EpisodeRow>, content: ContentRepository, @Suppress("UNUSED_PARAMETER") sources: SourceRepository,
        sid: Long?): Map<String, EpisodeStatus> {
        val keys = rows.map { it.key }.toSet()
        return HomeProgress(content.database, content.deviceIdProvider).recentProgress()
            .filter { it.contentKey in keys }
            .associate { it.contentKey to EpisodeStatus(it, it.completed) }
    }

    fun toTimestamp(ms: Long): Long = ms

    fun toEpisodeItem(row: EpisodeRow, status: EpisodeStatus?, series: FilmItem, now: Long?): EpisodeItem {
        val e = row.episode
        val aired = e.airDate?.let { runCatching { java.time.LocalDate.parse(it.take(10)) }.getOrNull() }
        val released = aired == null || now == null || aired.atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() <= now
        val position = status?.progress?.takeUnless { status.isWatched }?.positionMs ?: 0L
        return EpisodeItem(row.key, row.season, e.number, e.title, e.plot, e.stillUrl ?: series.series.posterUrl, e.durationSec,
            position, status?.isWatched == true, released)
    }
}
