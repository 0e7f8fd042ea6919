/*
 * What the episode page (ArtworkViewModel) names and the tree holds nowhere: one episode of a series
 * across the user's sources. Its repository (SuggestionRepository: the versions of the series, one per
 * source) keeps a store of the versions' stored episodes (EpisodeStore: each version's episode rows, the
 * version's series row by its content key, the versions still loading); EpisodeMapper folds them into
 * one episode per season and number (SeasonEpisode: a stream per version, TMDB's episode record when
 * the series is matched), reads the profile's progress in each, and makes the page's rows
 * (EpisodeDetailItem). The page's state is EpisodeDetailUiState; its sources are SourceOptions.
 */
package unnamed

import com.tordavex.core.presentation.model.ArtworkRef
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.datetime.LocalDate

/**
 * The series on one source as the page reads it: its content key, title, poster, TMDB id (TMDB's data shows, and is
 * credited, when matched) and the provider's raw title, whose marks give the version's quality.
 */
class SeriesVersion(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val artworkUrl: String?,
    @JvmField val remoteId: Long?,
    @JvmField val rawTitle: String,
) {
    val highlighted: Boolean get() = remoteId != null
}

/** One stored episode row of one version (its series' content key), with the version's source name. */
class VersionEpisode(@JvmField val mediaKey: String, @JvmField val sourceName: String, @JvmField val episode: EpisodeEntity)

/** The store's snapshot: every version's episodes (ranked version order), the versions by key, the versions not loaded yet. */
class EpisodeStoreState(
    @JvmField val entries: List<VersionEpisode>,
    @JvmField val mediaById: Map<String, SeriesVersion>,
    @JvmField val pending: Set<String>,
)

/**
 * The stored episodes of every version of the repository's series. load lists the versions
 * (fetchSuggestions), reads each one's series row and episodes, and fetches a version's episodes from
 * its panel (get_series_info, SeriesInfoLoader) when none are stored; each version is published as
 * it comes in.
 */
class EpisodeStore(private val repository: SuggestionRepository) {
    private val mutableState = MutableStateFlow(EpisodeStoreState(emptyList(), emptyMap(), emptySet()))
    val state: StateFlow<EpisodeStoreState> = mutableState.asStateFlow()

    suspend fun load() {
        val versions = repository.fetchSuggestions()
        val db = repository.source.database
        mutableState.update { EpisodeStoreState(it.entries, it.mediaById, versions.map { v -> v.key }.toSet()) }
        // A version read again replaces its rows (a second load adds nothing twice).
        for (version in versions) {
            val (sourceId, remoteKey) = splitQuery(version.key)
            val series = db.getSeriesDao().find(sourceId, remoteKey)
            var episodes = if (series == null) emptyList() else db.getEpisodeDao().forSeries(sourceId, remoteKey)
            if (series != null && episodes.isEmpty() && SeriesInfoLoader(db, repository.source).fetch(series)) {
                episodes = db.getEpisodeDao().forSeries(sourceId, remoteKey)
            }
            mutableState.update { old ->
                val media = if (series == null) old.mediaById
                else old.mediaById + (version.key to SeriesVersion(version.key, series.title, series.posterUrl, series.tmdbId, series.rawTitle))
                EpisodeStoreState(old.entries.filter { it.mediaKey != version.key } + episodes.map { VersionEpisode(version.key, version.sourceName, it) },
                    media, old.pending - version.key)
            }
        }
    }
}

/** A version's stream of the episode: which source (and quality) it is, the version's series, its episode row. */
class EpisodeVersion(@JvmField val variant: SourceVariant, @JvmField val media: SeriesVersion, @JvmField val stream: EpisodeEntity)

/** A source as the page offers it: its id and name, and the quality its series' raw title marks ("" when none). */
data class SourceVariant(val sourceId: String, val sourceName: String, val quality: String)

/** One source row of the page; the first is the one played by default. */
data class SourceOption(val variant: SourceVariant, val isDefault: Boolean)

/** One episode across the versions: its season and number, a stream per version (ranked order), TMDB's record of it. */
class SeasonEpisode(@JvmField val group: Int, @JvmField val number: Int, @JvmField val sources: List<EpisodeVersion>, @JvmField val watchState: EpisodeMeta?) {
    fun key(): String = "s${group}e$number"

    /** Some source holds it. */
    fun isAvailable(): Boolean = sources.isNotEmpty()
}

/** Where the profile is in a stream: position to duration, finished or not. */
class WatchRange(@JvmField val start: Long, @JvmField val end: Long, @JvmField val isComplete: Boolean)

/** The profile's latest progress in an episode (any version) and whether it is marked watched. */
class EpisodeWatch(@JvmField val range: WatchRange?, @JvmField val watched: Boolean)

/** One episode as the page shows it; [ref] is its first version, where a tap opens it. */
class EpisodeDetailItem(
    @JvmField val number: Int,
    @JvmField val title: String,
    @JvmField val synopsis: String?,
    @JvmField val airTime: LocalDate?,
    @JvmField val runtime: Int,
    @JvmField val artwork: ArtworkRef,
    @JvmField val watched: Boolean,
    @JvmField val watchProgress: Float?,
    @JvmField val upcoming: Boolean,
    @JvmField val ref: EpisodeRef?,
)

object EpisodeMapper {
    /**
     * One SeasonEpisode per season and number, by season then number; its streams in the versions'
     * order (versions whose series row is missing left out), TMDB's record from the season's extras
     * when the series is matched.
     */
    fun buildEpisodes(entries: List<VersionEpisode>, mediaById: Map<String, SeriesVersion>, extras: Map<Int, Map<Int, Any>>, mediaId: Long?): List<SeasonEpisode> =
        entries.groupBy { it.episode.season to it.episode.number }.toSortedMap(compareBy({ it.first }, { it.second })).map { (at, rows) ->
            val streams = rows.mapNotNull { row ->
                val media = mediaById[row.mediaKey] ?: return@mapNotNull null
                val quality = parseChannelName(media.rawTitle).tags.firstOrNull()?.name ?: ""
                EpisodeVersion(SourceVariant(row.episode.sourceId, row.sourceName, quality), media, row.episode)
            }
            SeasonEpisode(at.first, at.second, streams, if (mediaId == null) null else extras[at.first]?.get(at.second) as EpisodeMeta?)
        }

    /** The profile's newest progress row among each episode's streams, and its watched mark (completed, or marked through the sync manager). */
    suspend fun loadProgress(items: List<SeasonEpisode>, progress: HomeProgress, sync: PlaybackSyncManager, @Suppress("UNUSED_PARAMETER") mediaId: Long?): Map<String, EpisodeWatch> {
        val rows = progress.recentProgress()
        val profile = sync.idGenerator.currentProfileId()
        val marks = WatchedDao(sync.database)
        return items.associate { episode ->
            val keys = episode.sources.map { contentKey(it.stream.sourceId, it.stream.remoteKey) }
            val row = rows.firstOrNull { it.contentKey in keys }
            val marked = keys.any { marks.getWatchedByKey(it, profile) != null }
            episode.key() to EpisodeWatch(row?.let { WatchRange(it.positionMs, it.durationMs, it.completed) }, marked || row?.completed == true)
        }
    }

    /** The clock's milliseconds, as the page compares air dates to them. */
    fun timestampOf(ms: Long): Long = ms

    /**
     * The page's row of one episode: TMDB's name, overview, air date, runtime and still first, then
     * the first stream's; upcoming while its air date is after now.
     */
    fun toDetail(episode: SeasonEpisode, watch: EpisodeWatch?, media: SeriesVersion, now: Long?): EpisodeDetailItem {
        val meta = episode.watchState
        val stream = episode.sources.firstOrNull()?.stream
        val aired = (meta?.airDate ?: stream?.airDate)?.let { runCatching { LocalDate.parse(it.take(10)) }.getOrNull() }
        val runtime = meta?.runtime ?: stream?.durationSec?.let { (it + 30) / 60 } ?: 0
        val range = watch?.range
        val progress = range?.takeIf { !it.isComplete && it.end > 0L }?.let { it.start.toFloat() / it.end }
        val upcoming = now != null && aired != null && java.time.LocalDate.parse(aired.toString())
            .atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() > now
        val ref = episode.sources.firstOrNull()?.let { EpisodeRef(it.stream.sourceId, it.stream.seriesKey, it.stream.remoteKey, it.media.key) }
        return EpisodeDetailItem(episode.number, meta?.name ?: stream?.title.orEmpty(), meta?.overview ?: stream?.plot, aired, runtime,
            ArtworkRef(4, episode.key(), meta?.stillUrl ?: stream?.stillUrl), watch?.watched == true, progress, upcoming, ref)
    }
}

/** An episode stream's address and the request that plays it. */
object EpisodeStreams {
    /** The stream's stored address; an Xtream episode without one plays from its file name (remote key and container). */
    fun streamUrl(stream: EpisodeEntity): String? = stream.urlEnc ?: stream.containerExt?.let { "${stream.remoteKey}.$it" }

    /** Plays [stream] of the series [media] from the profile's position in it (the start when finished or never started). */
    suspend fun resolve(media: SeriesVersion, stream: EpisodeEntity, progress: HomeProgress): VodPlaybackRequest {
        val key = contentKey(stream.sourceId, stream.remoteKey)
        val row = progress.recentProgress().firstOrNull { it.contentKey == key }
        val position = if (row == null || row.completed) 0L else row.positionMs
        return VodPlaybackRequest(ContentKind.EPISODE, stream.sourceId, stream.remoteKey, media.key, key, media.title, episodeLabel(stream), position)
    }

}

/**
 * The page's coroutines (ArtworkViewModel launches them): DetailRefreshLambda kind 0 rebuilds the
 * page whenever the store changes, kind 1 rebuilds it once (a refresh while a load runs);
 * ViewModelTaskLambda kind 8 is the load (the store's versions and episodes, then the page);
 * ExtrasFetchLambda kind 2 reads TMDB's record of the open season (MetadataRepository's
 * loadSeasonEpisodes, by episode number) into the page's extras and rebuilds it.
 */
@Suppress("UNUSED_PARAMETER")
class DetailRefreshLambda(private val model: ArtworkViewModel, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) model.repository.store.state.collect { model.loadState() } else model.loadState()
    }
}

@Suppress("UNUSED_PARAMETER")
class ViewModelTaskLambda(private val model: ArtworkViewModel, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.repository.store.load()
        model.loadState()
    }
}

@Suppress("UNUSED_PARAMETER")
class ExtrasFetchLambda(private val model: ArtworkViewModel, private val tmdbId: Long, completion: Any?, kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.extras = model.repository.source.loadSeasonEpisodes(tmdbId, model.groupIndex)
        model.loadState()
    }
}

/** The episode page's play action: the stream of [quality] (else the first), from the profile's position, on the player, which opens. */
object EpisodePagePlay {
    @JvmStatic
    fun play(model: ArtworkViewModel, quality: String, player: PlaybackViewModel, navigator: StateHolder2) {
        model.viewModelScope.launch {
            val request = model.resolveStream(quality, true) ?: return@launch
            player.play(VodPlay(request, null))
            navigator.navigate(com.tordavex.app.shell.`Dest$Player`("vod"))
        }
    }
}
