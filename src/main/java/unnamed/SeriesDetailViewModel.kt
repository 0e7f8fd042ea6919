/*
 * Keeps the series detail screen's state in one StateFlow. refresh loads the series, and
 * resolveState then rebuilds the whole state from the series, the gxSource state, a per-season
 * episode cache and watch progress. resolveState reruns whenever gxSource.state or
 * searchRepository emits, after each refresh, and after each season load finishes. Season episodes
 * load lazily into loadedCache, with pendingIds preventing duplicate loads. Both are cleared
 * whenever the series key changes.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import unnamed.SeriesHero as Hero
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.tordavex.core.database.VersoDatabase
import com.tordavex.core.database.VersoDatabase as EpisodeSource
import unnamed.EpisodeEntity as ChannelItem
import unnamed.MediaType2 as ContentType
import unnamed.SavedSeries as DependencyProvider
import unnamed.SeasonIndex as SuggestionRepository
import unnamed.SeriesChanges as SearchCoroutine
import unnamed.SeriesClock as TimeSource
import unnamed.SeriesEpisodes as SeriesRepository
import unnamed.SeriesInfoLoader as DataLoader
import unnamed.SeriesRows as DisplayComponents

/** ViewModel for the series detail screen (series header, seasons and episodes). */
internal class SeriesDetailViewModel(
    private val seriesId: String,
    private val repository: SeriesRepository,
    private val contentRepository: ContentRepository,
    private val sourceRepository: SourceRepository,
    private val dependencies: DependencyProvider?,
    episodeSource: EpisodeSource,
    dataLoader: DataLoader,
    timeSource: TimeSource,
    private val clock: TimeSource?,
    metadataRepository: MetadataRepository,
    searchRepository: SearchCoroutine?,
) : BaseViewModel() {

    /** The loaded series, once available. */
    private var series: FilmItem? = null
    /**
     * When set and still among the available seasons, this season wins over every computed
     * default.
     */
    private var selectedSeason: Int? = null
    /**
     * Kept so refresh can tell whether a series load is still running and avoid starting a second
     * one.
     */
    private var refreshJob: Job? = null
    private var heroCollapsed = false
    /**
     * True only while getSeries runs; it counts toward the loading flag and suppresses the empty
     * message.
     */
    private var isLoading = false
    /**
     * The seriesKey the caches belong to; it is also the key passed to loadEpisodes.
     */
    private var lastSeriesId: Long? = null

    /**
     * Stays null until resolveState runs with a loaded series.
     */
    private val uiStateFlow = MutableStateFlow<SeriesUiState?>(null)
    val uiState: StateFlow<SeriesUiState?> = uiStateFlow.asStateFlow()

    private val gxSource = SuggestionRepository(
        seriesId,
        repository,
        episodeSource,
        dataLoader,
        timeSource,
        metadataRepository,
    )

    /** Episodes cached per season so re-expanding doesn't refetch. */
    private val loadedCache = HashMap<Int, List<ChannelItem>>()
    /**
     * Seasons whose episode load is in flight; a failed add means a load was already launched.
     */
    private val pendingIds = HashSet<Int>()
    private var rows: List<EpisodeRow> = emptyList()

    /**
     * Collectors start before refresh, which is harmless because resolveState returns early until
     * a series is loaded.
     */
    init {
        viewModelScope.launch {
            gxSource.state.collect { resolveState() }
        }

        refresh()
        if (searchRepository != null) {
            viewModelScope.launch {
                searchRepository.collect { resolveState() }
            }
        }
    }

    /**
     * Derives the series UI state from the loaded series, its season rows and the
     * episode progress, then starts loading the selected season if it isn't cached yet.
     */
    suspend fun resolveState() {
        // Does nothing until refresh has stored a series.
        val currentSeries = series ?: return

        val sid = currentSeries.seriesKey
        // A different series key makes cached and pending seasons stale, so both are dropped.
        if (lastSeriesId != sid) {
            lastSeriesId = sid
            loadedCache.clear()
            pendingIds.clear()
        }

        val inner = gxSource.state.value

        // Rebuild rows against the live loaded-season map.
        val channels = DisplayComponents.seasonRows(inner.seasons, inner.episodes, loadedCache, sid)
        rows = channels
        val progress = DisplayComponents.loadProgress(channels, contentRepository, sourceRepository, sid)

        // Stays null when no clock was given.
        val now = clock?.let { DisplayComponents.toTimestamp(it.now()) }
        val items = rows.associateBy(
            { it.key },
            { DisplayComponents.toEpisodeItem(it, progress[it.key], currentSeries, now) },
        )

        val seasons = rows.filter { it.isEpisode }.map { it.season }.distinct().sorted()

        // Resume the most recently played unfinished episode; otherwise take the first
        // unwatched episode after the last watched one, then the first unwatched one.
        val episodeRows = rows.filter { it.isEpisode }
        // Among episodes that are started, unfinished and unwatched, the most recently updated
        // wins: updates at 100 and 200 pick the latter. The non-null assertions hold because the
        // filter already checked both values.
        val resumeRow = episodeRows
            .filter {
                val status = progress[it.key]
                val played = status?.progress
                status != null && played != null && !played.isFinished && !status.isWatched
            }
            .maxByOrNull { progress[it.key]!!.progress!!.updatedAt }
        // This is -1 when nothing is watched, so drop(0) scans from the first row.
        val lastWatchedIndex = rows.indexOfLast { progress[it.key]?.isWatched == true }
        // With S1E1 and S1E2 watched and S1E3 unwatched, S1E3 is picked. If every episode is
        // watched, the first episode is the last fallback.
        val nextRow = resumeRow
            ?: rows.drop(lastWatchedIndex + 1).firstOrNull { it.isEpisode && progress[it.key]?.isWatched != true }
            ?: episodeRows.firstOrNull { progress[it.key]?.isWatched != true }
            ?: episodeRows.firstOrNull()
        val nextEpisode = nextRow?.let { items[it.key] }

        // Seasons whose episodes are all watched.
        val completedSeasons = rows.groupBy { it.season }
            .filterValues { group ->
                group.any { it.isEpisode } &&
                    group.filter { it.isEpisode }.all { progress[it.key]?.isWatched == true }
            }
            .keys
        val allSeasonsWatched = seasons.isNotEmpty() && seasons.all { it in completedSeasons }

        // Given seasons [1,2,3], no selection and all completed, season 3 is chosen. Otherwise the
        // next episode's season is used, then the first season, and finally 1 when there are no
        // seasons.
        val season = selectedSeason?.takeIf { it in seasons }
            ?: seasons.lastOrNull()?.takeIf { allSeasonsWatched }
            ?: nextEpisode?.season
            ?: seasons.firstOrNull()
            ?: 1

        // The fallback season 1 with no seasons yields an empty list instead of a lookup.
        val episodes = if (season in seasons) {
            rows.filter { it.season == season }.map { items.getValue(it.key) }
        } else {
            emptyList()
        }
        val released = episodes.filter { it.isReleased }
        val isFetching = inner.loadingSeasons.isNotEmpty()
        val hero: Hero = buildHero(currentSeries, ContentType.SERIES, seriesId).copy(collapsed = heroCollapsed)
        val isEnded = currentSeries.isEnded
        val allWatched = released.isNotEmpty() && released.all { it.isWatched }
        // This keeps the leading run of completed seasons only if it has at least two: completed
        // {1,2,4} of [1,2,3,4] gives [1,2], while {1} gives empty.
        val watchedRun = seasons.takeWhile { it in completedSeasons }.takeIf { it.size >= 2 } ?: emptyList()

        val (sourceId, remoteId) = splitSeriesId(seriesId)
        // Stays null when no dependencies were given.
        val isSaved = dependencies?.let { deps ->
            val dao = deps.database.savedItemDao()
            val profileId = deps.profileStore.activeProfileId()
            dao.contains(profileId, "SERIES", sourceId, remoteId)
        }

        val loading = isLoading || isFetching || pendingIds.isNotEmpty()
        // The empty message applies only when nothing is loading and no seasons exist; it falls
        // back when gxSource has no entry for the series id.
        val emptyMessage = if (!isLoading && !isFetching && seasons.isEmpty()) {
            gxSource.emptyMessages[currentSeries.id] ?: ""
        } else {
            null
        }

        uiStateFlow.value = SeriesUiState(
            hero,
            seasons,
            season,
            episodes,
            nextEpisode,
            null,
            isEnded,
            allWatched,
            completedSeasons,
            watchedRun,
            isSaved,
            loading,
            emptyMessage,
        )

        // A season is loaded only when it exists, has a key, is not cached and is not already
        // pending. Once stored, resolveState reruns and finds it in the cache.
        if (season in seasons) {
            val key = lastSeriesId
            if (key != null && !loadedCache.containsKey(season) && pendingIds.add(season)) {
                // Shows loading at once, before the launched load starts.
                uiStateFlow.update { it?.copy(isLoading = true) }
                viewModelScope.launch {
                    loadedCache[season] = repository.loadEpisodes(key, season)
                    pendingIds.remove(season)
                    resolveState()
                }
            }
        }
    }

    /**
     * Adds the series to the profile's saved series (the favourite table's SERIES rows, after the last) or, when
     * saved, removes it; then recomputes. Nothing without the saved-series store.
     */
    fun toggleSaved() {
        val deps = dependencies ?: return
        viewModelScope.launch {
            val (sourceId, remoteId) = splitSeriesId(seriesId)
            val dao = deps.database.savedItemDao()
            val profileId = deps.profileStore.activeProfileId()
            if (dao.contains(profileId, "SERIES", sourceId, remoteId)) {
                dao.delete("SERIES", sourceId, remoteId, profileId)
            } else {
                dao.upsert(FavouriteEntity(dao.nextPosition(profileId, "SERIES"), System.currentTimeMillis(), profileId, "SERIES", sourceId, remoteId))
            }
            resolveState()
        }
    }

    /** Opens [season] (the season list's choice): it wins over the computed default while the series has it. */
    fun selectSeason(season: Int) {
        selectedSeason = season
        viewModelScope.launch { resolveState() }
    }

    /**
     * If a load is active this only recomputes state. Otherwise it loads the series with isLoading
     * set around the call.
     */
    fun refresh() {
        val job = refreshJob
        if (job != null && job.isActive) {
            viewModelScope.launch { resolveState() }
            return
        }
        refreshJob = viewModelScope.launch {
            isLoading = true
            series = repository.getSeries(seriesId)
            isLoading = false
            resolveState()
        }
    }
}

// ---- the names this file uses for the tree's classes ----
// The header of the screen: the series row's title, year, plot, poster and genre under its id.
private fun buildHero(series: FilmItem, kind: ContentType, id: String): Hero =
    Hero(id, kind, series.series.title, series.series.year, series.series.plot, series.series.posterUrl, series.series.genre)

// A series id is a content key, "sourceId|remoteKey".
private fun splitSeriesId(id: String): Pair<String, String> = id.substringBefore('|') to id.substringAfter('|', "")

// Saved series are the profile's SERIES favourites.
private fun VersoDatabase.savedItemDao() = getFavouritesDao()
private fun ProfileSelector.activeProfileId() = currentProfileId()
private suspend fun FavouritesDao.contains(profileId: String, itemType: String, sourceId: String, remoteKey: String): Boolean =
    forProfile(profileId, itemType).any { it.sourceId == sourceId && it.remoteKey == remoteKey }
