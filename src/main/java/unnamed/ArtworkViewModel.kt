/*
 * Builds the detail state for one episode, chosen by group and item index within a piece of
 * content, and exposes it as a read-only state flow. Construction launches a refresh coroutine and
 * starts a load. loadState reads the suggestion repository's store snapshot, finds the local media
 * entry, maps entries to episodes and assembles every displayed field. A remote extras fetch is
 * launched at most once, and extras are folded in on later loadState calls. resolveStream reads
 * the episodes cached by the last loadState, so it returns null until a load has run.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.model.ArtworkRef
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import unnamed.EpisodeDetailUiState as EpisodeDetailState
import unnamed.EpisodeStreams as StreamResolver
import unnamed.HomeProgress as RemoteIdResolver
import unnamed.SeasonEpisode as EpisodeEntity
import unnamed.SeriesVersion as MediaItem
import unnamed.ValueReader as Action
import unnamed.ValueReader as DependencyProvider
import unnamed.VodPlaybackRequest as StreamInfo

class ArtworkViewModel(
    private val contentId: String,
    internal val groupIndex: Int,
    private val itemIndex: Int,
    private val dataSource: MetadataRepository,
    private val contextProvider: RemoteIdResolver,
    private val timeSource: PlaybackSyncManager,
    contentRepository: ContentRepository,
    sourceRepository: SourceRepository,
    clock: Action,
    private val durationProvider: Action?,
    dependencyProvider: DependencyProvider
) : ViewModel() {

    /**
     * Null until the first loadState completes, so observers can tell "not loaded yet" apart from
     * a loaded episode.
     */
    private val uiState = MutableStateFlow<EpisodeDetailState?>(null)
    val readonlyState: StateFlow<EpisodeDetailState?> = uiState.asStateFlow()
    internal val repository = SuggestionRepository(
        contentId,
        dataSource,
        contentRepository,
        sourceRepository,
        clock,
        dependencyProvider
    )
    /**
     * Last episode list built by loadState, and the only source resolveStream uses.
     */
    private var items: List<EpisodeEntity> = emptyList()
    internal var extras: Map<Int, Any>? = null
    private var loadJob: Job? = null
    /**
     * Set before the extras fetch is launched so repeated loadState calls launch it only once; it
     * also keeps hasPending true.
     */
    internal var loadRequested = false

    init {
        viewModelScope.launch(block = DetailRefreshLambda(this, null, 0))
        restartLoad()
    }

    suspend fun loadState() {
        // Without a local media entry nothing is published and the previous state stays.
        val localMedia = findCurrentEntry() ?: return
        val mediaId = localMedia.remoteId
        if (mediaId != null && extras == null && !loadRequested) {
            loadRequested = true
            viewModelScope.launch(block = ExtrasFetchLambda(this, mediaId, null, 2))
        }
        val trackState = repository.store.state.value
        val remoteExtras = extras?.let { mapOf(groupIndex to it) }
        val allItems = EpisodeMapper.buildEpisodes(
            trackState.entries,
            trackState.mediaById,
            remoteExtras ?: emptyMap(),
            mediaId
        )
        items = allItems
        val progress = EpisodeMapper.loadProgress(allItems, contextProvider, timeSource, mediaId)
        // The provider's value must be a Number; with no provider, now stays null.
        val now = durationProvider?.let { EpisodeMapper.timestampOf((it.get() as Number).toLong()) }
        val seasonEpisodes = items.filter { entity ->
            entity.group == groupIndex
        }
        val currentIndex = seasonEpisodes.indexOfFirst {
            it.number == itemIndex
        }
        // If the episode is missing, currentIndex is -1 and a placeholder with no sources and no
        // watch state is used.
        val itemEntity = seasonEpisodes.getOrNull(currentIndex)
            ?: EpisodeEntity(groupIndex, itemIndex, emptyList(), null)
        val episodeItem = itemEntity.sources
        val episodeNumber = itemEntity.watchState
        val episodeSource = EpisodeMapper.toDetail(itemEntity, progress[itemEntity.key()], localMedia, now)
        val episodeArt = progress[itemEntity.key()]
        // The viewing window only counts while it is open and the episode has progress.
        val activeRange = episodeArt?.range?.takeIf { !it.isComplete && episodeSource.watchProgress != null }
        // The other episodes of the season, starting after the current one and wrapping around.
        val otherEpisodes = if (currentIndex >= 0) {
            // Example: with four season episodes and currentIndex 1, this yields the episodes at
            // indices 2, 3, 0.
            seasonEpisodes.drop(currentIndex + 1) + seasonEpisodes.take(currentIndex)
        } else {
            // If the current episode isn't in the season, every season episode is listed.
            seasonEpisodes
        }
        val otherDetails = otherEpisodes.map {
            EpisodeMapper.toDetail(it, progress[it.key()], localMedia, now)
        }
        val title = localMedia.title
        // The overview is hidden when it is blank, or when there is neither a resume point nor a
        // stream URL for the first source.
        val overview: String? = if (episodeSource.overview.isBlank()) {
            null
        } else if (episodeNumber?.resumePoint == null &&
            episodeItem.firstOrNull()?.let { StreamResolver.streamUrl(it.stream) } == null
        ) {
            null
        } else {
            episodeSource.overview
        }
        val runtime = episodeSource.runtime.takeIf { it > 0 }
        val rating = episodeNumber?.score
        // Falls back to the show's artwork when the episode has none.
        val episodeUrl = ArtworkRef(4, itemEntity.key(), episodeSource.artwork.url ?: localMedia.artworkUrl)
        // Whole minutes of the open range, never below 1. For example, 150000 ms gives 2 and 30000
        // ms gives 1 after coercion.
        val remainingMinutes = activeRange?.let {
            ((it.end - it.start) / 60000L).toInt().coerceAtLeast(1)
        }
        // Only the first source gets the true flag.
        val sourceOptions = episodeItem.mapIndexed { index, source ->
            SourceOption(source.variant, index == 0)
        }
        // Only look for the next available episode when the current one is not available.
        val nextEpisode = if (!itemEntity.isAvailable()) {
            // Searches all later items, across groups, for the first available one. For the
            // placeholder, indexOf gives -1, so the search starts at the first item.
            items.drop(items.indexOf(itemEntity) + 1)
                .firstOrNull { it.isAvailable() }
                ?.let { EpisodeMapper.toDetail(it, progress[it.key()], localMedia, now) }
        } else {
            null
        }
        val hasPending = trackState.pending.isNotEmpty() || loadRequested
        val finalState = EpisodeDetailState(
            title,
            groupIndex,
            itemIndex,
            overview,
            episodeSource.subtitle,
            episodeSource.airTime,
            runtime,
            rating,
            episodeUrl,
            episodeSource.watched,
            episodeSource.watchProgress,
            remainingMinutes,
            sourceOptions,
            episodeSource.downloaded,
            nextEpisode,
            otherDetails,
            localMedia.highlighted,
            hasPending
        )
        uiState.value = finalState
    }

    fun restartLoad() {
        val currentJob = loadJob
        // While a load job is still active, a refresh is launched instead of a second load job.
        if (currentJob != null && currentJob.isActive) {
            viewModelScope.launch(block = DetailRefreshLambda(this, null, 1))
            return
        }
        loadJob = viewModelScope.launch(block = ViewModelTaskLambda(this, null, 8))
    }


    private fun findCurrentEntry(): MediaItem? {
        val trackState = repository.store.state.value
        // Tries contentId first, then the first entry whose mediaKey has media. Returns null if
        // neither finds media.
        val exactMatch = trackState.mediaById[contentId]
        if (exactMatch != null)
            return exactMatch

        for (candidate in trackState.entries) {
            val match = trackState.mediaById[candidate.mediaKey]
            if (match != null) return match
        }

        return null
    }


    suspend fun resolveStream(quality: String, requireCompatible: Boolean): StreamInfo? {
        val episode = items.firstOrNull { episode ->
            episode.group == groupIndex && episode.number == itemIndex
        } ?: return null

        val sources = episode.sources
        // Prefers the requested quality, then the first source. With no sources the result is
        // null.
        val matchedSource = sources.firstOrNull {
            it.variant.quality == quality
        } ?: sources.firstOrNull() ?: return null

        val resolved = StreamResolver.resolve(matchedSource.media, matchedSource.stream, contextProvider)

        // When compatibility isn't required, the position is reset to 0 ms.
        return if (requireCompatible) {
            resolved
        } else {
            StreamInfo.withPosition(resolved, 0L)
        }
    }

}

// File-private glue: the page's names read onto EpisodeMapper's model. An episode's TMDB record
// (watchState) gives the page its title when the provider's stream has none (resumePoint: TMDB's name)
// and its rating (score); a row's overview is its title, its subtitle the synopsis, and "downloaded"
// is the page's upcoming flag (EpisodeDetailUiState's names). The page's sources are the SourceOptions,
// the next available episode is the reference of its first version, the other episodes are the rows.
private val EpisodeMeta.resumePoint get() = name
private val EpisodeMeta.score get() = rating
private val EpisodeDetailItem.overview get() = title
private val EpisodeDetailItem.subtitle get() = synopsis
private val EpisodeDetailItem.downloaded get() = upcoming
private fun StreamInfo.Companion.withPosition(request: StreamInfo, positionMs: Long) = request.copy(positionMs = positionMs)

private fun EpisodeDetailState(
    showTitle: String, season: Int, number: Int, title: String?, synopsis: String?, airDate: LocalDate?, runtimeMin: Int?, rating: Double?,
    artwork: ArtworkRef, watched: Boolean, progress: Float?, remainingMin: Int?, sources: List<SourceOption>, upcoming: Boolean,
    nextAvailable: EpisodeDetailItem?, more: List<EpisodeDetailItem>, tmdbAttribution: Boolean, fetching: Boolean,
) = EpisodeDetailState(showTitle, season, number, title, synopsis, airDate, runtimeMin, rating, artwork, watched, progress, remainingMin,
    ArrayList(sources), upcoming, nextAvailable?.ref, ArrayList(more), tmdbAttribution, fetching)
