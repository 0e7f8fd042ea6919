/*
 * The shell's session: what ScreenRouter.renderDestination hands ShellOverrides as `session`, so that
 * the program's own data, not the demo, reaches the tab screens. It holds the tab screens' view
 * models, each built once per container (AppContainer.shellSession) from the graph's repositories and
 * database, as their screens' tests build them: Home (HomeViewModel, with the graph's trending
 * repository and metadata backfill), Live TV (PlaybackController, the category kept per profile, each category chosen told
 * to the channel groups' store), a source's channel groups (ChannelGroupGuide, FilterCatalog's owner),
 * Movies and Series (MediaBrowseViewModel of each kind; a movie's details MovieDetailModel and a series' SeriesDetailViewModel, one per title), browse by station (StationBrowseModel), Guide
 * (ChannelGuideViewModel, its lineup Home's source), Search (SearchService, under ShellViewModel) and the sports week
 * (ReaderViewModel); the player's view model (ScreenRouter's
 * `playback`) is not the session's. The Movies and Series grids reload their category after each
 * write to the tables a sync fills. Home shows the one
 * playlist source stored, or every source ("*", ContentRepository's all-playlists id, read from the
 * all-sources index) when there are several: its rows load at once, again for each profile
 * the profile session selects (the watch history and favourites are the profile's), and after each
 * write to the source table (a sync starting or ending), the favourite table (a channel made a
 * favourite on Live TV leads Home's channel row) or the watch progress (a title played or stopped
 * leads continue watching), on the IO threads (its trending fetch goes to
 * the backend). Nothing is built before the shell first asks for it.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.function.Supplier

class SessionState(private val graph: AppContainer) {
    private val db get() = graph.database
    private val content get() = graph.contentRepository()

    val home: HomeViewModel by lazy {
        val model = HomeViewModel(graph.repositories.sources(), content, System::currentTimeMillis, db.getEpgProgrammeDao(),
            HomeProgress(db, content.deviceIdProvider), HomeArtwork(db), null, graph.repositories.trending,
            HomeDetails(db, graph.repositories.metadata), graph.orchestrator.logger, db.getKvDao(), null)
        // Off the main thread; a newer profile or source write cancels a load still running.
        model.viewModelScope.launch(Dispatchers.IO) {
            combine(graph.orchestrator.session().profileIdState, db.invalidationTracker.createFlow("source", "favourite", "watch_progress")) { profile, _ -> profile }
                .collectLatest { model.trendingSection(homeSource()) }
        }
        model
    }

    val movies: MediaBrowseViewModel by lazy { browse(MediaType2.MOVIE, "movie") }

    val series: MediaBrowseViewModel by lazy { browse(MediaType2.SERIES, "series") }

    val live: PlaybackController by lazy {
        PlaybackController(graph.repositories.sources(), content, Clock { System.currentTimeMillis() }, db.getEpgProgrammeDao(), channelGroupStore,
            LiveCategoryStore(db, Supplier { content.deviceIdProvider.currentProfileId() }))
    }

    /** The channel groups' reads and the last category chosen on Live TV (the Live TV controller tells it each title chosen). */
    private val channelGroupStore: ChannelGroupRepository by lazy { ChannelGroupRepository(content) }

    private val channelGroups = HashMap<String, ChannelGroupGuide>()

    /**
     * A source's channel groups (FilterCatalog's owner): one per source, built once, its first load started as it is built;
     * the channel the player plays (if the player was opened) is the active one.
     */
    fun channelGroups(sourceId: String): ChannelGroupGuide = synchronized(channelGroups) {
        channelGroups.getOrPut(sourceId) {
            ChannelGroupGuide(GroupSource(sourceId), channelGroupStore, GroupsToggle { true }, GroupChannelMapper(content, Supplier {
                if (graph.playerViewModel.isInitialized()) graph.playerViewModel.value.uiState.value.channel?.key else null
            }))
        }
    }

    /** The guide grid; its lineup is Home's source until one is picked, loaded again as sources, channels, guides or switches change (its own jobs, FavoriteSyncJob). */
    val guide: ChannelGuideViewModel by lazy {
        ChannelGuideViewModel(graph.repositories.sources(), content, GuideWindow(db), BackendConfigRepository(), null,
            GuideCategoryStore(db)) { System.currentTimeMillis() }
    }

    /** Browse by station (Dest$LiveBrowse): the station catalogue's kinds and stations. */
    val stations: StationBrowseModel by lazy {
        val stations = graph.repositories.stations
        val clock = { System.currentTimeMillis() }
        StationBrowseModel(stations, VersoViewHub(graph.orchestrator.logger, stations, clock, stations.stationSource,
            OnNowBuilder(stations, db, clock), graph.scheduler.sportsRepository, graph.repositories.sources()))
    }

    /** The provider and guide settings and the first-run onboarding (ProviderScreens). */
    val providers: ProvidersSettings by lazy { ProvidersSettings(graph) }

    private val movieDetails = HashMap<String, MovieDetailModel>()

    /** A movie's details (Dest$MovieDetail, by the movie's content key): one model per movie, built once. */
    fun movieDetail(id: String): MovieDetailModel = synchronized(movieDetails) {
        movieDetails.getOrPut(id) { MovieDetailModel(id, graph.repositories.metadata, graph.repositories.sources(),
            HomeProgress(db, content.deviceIdProvider), db) }
    }

    private val seriesDetails = HashMap<String, SeriesDetailViewModel>()

    /** A series' details (Dest$SeriesDetail, by the series' content key): one view model per series, built once, as SeriesJobTest builds it. */
    @JvmName("seriesDetail")
    internal fun seriesDetail(id: String): SeriesDetailViewModel = synchronized(seriesDetails) {
        seriesDetails.getOrPut(id) {
            val clock = SeriesClock { System.currentTimeMillis() }
            SeriesDetailViewModel(id, SeriesEpisodes(db), content, graph.repositories.sources(), SavedSeries(db, content.deviceIdProvider), db,
                SeriesInfoLoader(db, graph.repositories.metadata), clock, clock, graph.repositories.metadata, null)
        }
    }

    private val episodeDetails = HashMap<String, ArtworkViewModel>()

    /**
     * An episode's page (Dest$EpisodeDetail: the series' content key, season, number) across the sources holding the
     * series: one ArtworkViewModel per episode, built once; the opened series' source is the preferred one, and the
     * series' copies on the other sources (the VOD merge's variants, ContentRepository.syncRecord) count.
     */
    @JvmName("episodeDetail")
    internal fun episodeDetail(showId: String, season: Int, number: Int): ArtworkViewModel = synchronized(episodeDetails) {
        episodeDetails.getOrPut("$showId#$season#$number") {
            ArtworkViewModel(showId, season, number, graph.repositories.metadata, HomeProgress(db, content.deviceIdProvider),
                graph.repositories.watchedMarks, content, graph.repositories.sources(), ValueReader { showId.substringBefore('|') },
                ValueReader { System.currentTimeMillis() }, ValueReader { true })
        }
    }

    val search: SearchService by lazy { SearchService(db, content, graph.orchestrator.logger) { System.currentTimeMillis() } }

    /**
     * The sports week (Dest$Sports): ReaderViewModel over the graph's sports schedule, the content and source reads,
     * the profile's follows and the wall clock, as SportsJobTest builds it (no settings repository: its settings
     * flow holds one value; the sports switch on).
     */
    val sports: ReaderViewModel by lazy {
        ReaderViewModel(graph.orchestrator.sportsRepository, content, Clock { System.currentTimeMillis() },
            SportsSettings(kotlinx.coroutines.flow.MutableStateFlow(0)), SportsFollowsRepository(db), graph.orchestrator.logger,
            graph.repositories.sources(), kotlinx.coroutines.flow.MutableStateFlow(true))
    }

    /** The Search tab's view model (ShellViewModel over the search service, the sources and the clock). */
    val shellSearch: ShellViewModel by lazy {
        ShellViewModel(search, graph.repositories.sources(), object : xz1 { override fun c(): Any = System.currentTimeMillis() })
    }

    /**
     * A Home card chosen: the tree's ContentOpenHandler opens it (a series card as type 0, any other as a
     * movie): its stream from the stored position when Home's last load knows it (a continue-watching
     * card), else its details screen; on the main thread, where the navigator and the player are driven.
     */
    fun openHomeCard(card: com.tordavex.core.presentation.model.MediaCard, navigator: StateHolder2, player: PlaybackViewModel?) {
        val type: Byte = if (card.kind == com.tordavex.core.presentation.model.MediaKind.SERIES) 0 else 1
        home.viewModelScope.launch { ContentOpenHandler(home, card.key, navigator, player, type).invoke() }
    }

    /** The one stored playlist source, or "*" (every source, ContentRepository's all-playlists id) when there are several or none. */
    private suspend fun homeSource(): String = graph.repositories.sources().shownSource()

    private fun browse(type: MediaType2, table: String) = MediaBrowseViewModel(graph.repositories.sources(), content, type,
        BrowseSession(db, content.deviceIdProvider), RefreshEvents(db.invalidationTracker.createFlow(table).drop(1)))
}
