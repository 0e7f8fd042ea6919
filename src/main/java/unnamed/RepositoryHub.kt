/*
 * The app's repositories over the container's pieces (AppContainer.repositories). AppSupplier
 * reads sources() and contentMerger (and guide()), CloudSyncer reads channelCache(),
 * guideRepository() and profileRepository(). Built here, each piece once and on first use: the
 * source sync (ContentSyncer over the graph's database, key store, HTTP client, cache dir, log sink,
 * background dispatcher and main scope, with its status check client on the same HTTP client, and
 * the media-server catalog sync for MEDIA_SERVER sources) and the SourceRepository over it; the week's trending titles (TrendingRepository); the content reads the
 * screens go through (ContentRepository, AppContainer.contentRepository()), the movie and series
 * details (MetadataRepository over the backend's device session), the media servers' per-profile
 * users and home tabs, the VOD merge (ContentMerger) and the all-sources index ContentRepository
 * reads "*" from (LineupRepository over the live lineup and the VOD merge's lineups).
 */
package unnamed

import com.tordavex.core.data.workspace.WorkspaceDecisionStore

import com.tordavex.core.data.mediaserver.MediaServerUserRepository
import com.tordavex.core.data.partner.PartnerRepository
import okhttp3.OkHttpClient
import okio.FileSystem
import java.util.UUID
import kotlinx.coroutines.launch

class RepositoryHub(private val container: AppContainer) {

    /** The genre shelves, shared by the source sync (which refreshes them) and the content reads. */
    val genres: GenreRepository by lazy {
        GenreRepository(container.database, container.orchestrator.logger, { System.currentTimeMillis() })
    }

    /** The source sync: runs a source's sync and queues the refreshes asked for. */
    val contentSyncer: ContentSyncer by lazy {
        val engine = container.orchestrator
        val clock = { System.currentTimeMillis() }
        val http = SourceDownloader(container.callFactory.value as OkHttpClient)
        ContentSyncer(
            container.database,
            http,
            container.catalogueStore,
            FileSystem.SYSTEM,
            engine.cachePath,
            clock,
            engine.logger,
            engine.dispatcher,
            genres,
            container.scope,
            MediaServerCatalogFallback(mediaServerCatalog, clock),
        ).also { it.useStatusClient(SourceStatusClient(http, clock)) }
    }

    /**
     * The media-server catalog sync (a MEDIA_SERVER source's libraries, movies and series into the
     * content tables), through the clients of an own MediaServerSession, as the watch sync's below.
     */
    val mediaServerCatalog: MediaServerSync by lazy {
        val o = container.orchestrator
        val session = MediaServerSession(container.database, container.lineupApi, o.clientName, o.deviceType, o.deviceIdSource, o.logger)
        val clients = object : MediaClientSource {
            override suspend fun client() = com.tordavex.core.mediaserver.DefaultMediaServerClient(session.getEndpoint())
        }
        MediaServerSync(container.database, container.catalogueStore, clients, o.logger)
    }

    /**
     * The sources. New sources get random UUIDs as ids. The tree shows neither which setting
     * settings.get() reads nor who is told to invalidate after a change: the setting stays off and
     * nobody is told.
     */
    private val sourceRepository: SourceRepository by lazy {
        SourceRepository(
            container.database,
            container.catalogueStore,
            contentSyncer,
            { UUID.randomUUID().toString() },
            { System.currentTimeMillis() },
            { false },
            SourceInvalidation { },
        )
    }

    fun sources(): SourceRepository = sourceRepository

    /**
     * The guide refresh (GuideRefresher over RefreshRepository): XMLTV guides read into the guide
     * tables, channels matched (RecordMatcher) against the station catalogue's aliases, with the
     * graph's HTTP client for the downloads and the app scope for the retries. The tree builds no
     * remote feed suggestions and names no settings it reads, so those are absent.
     */
    val guideRefresh: RefreshRepository by lazy {
        val engine = container.orchestrator
        RefreshRepository(
            container.database,
            GuideChoices(container.database),
            container.catalogueStore,
            engine.cachePath,
            null,
            Clock { System.currentTimeMillis() },
            engine.dispatcher,
            engine.logger,
            engine.stationCatalogue.value,
            null,
        ).also {
            it.downloader = GuideDownloader(container.callFactory.value as OkHttpClient)
            it.retryJobs = GuideRetryJobs(container.scope)
        }
    }

    /**
     * The outbox of hand-set match decisions, sent through the device session to the guide's
     * remote target (its address's fingerprint, RemoteSender over the guide refresh's address rule).
     */
    val decisionOutbox: com.tordavex.core.data.workspace.DecisionOutbox by lazy {
        com.tordavex.core.data.workspace.DecisionOutbox(container.database, container.orchestrator.apiHandle, RemoteSender(guideRefresh))
    }

    /** The viewer profiles (CloudSyncer reads the active one and refreshes it): the orchestrator's. */
    fun profileRepository(): ProfileRepository = container.orchestrator.profiles()

    /** The guides' repository (CloudSyncer removes a user guide deleted elsewhere through it). */
    fun guideRepository(): GuideRepository = container.guideRepository.value

    /** The station tables' cache (CloudSyncer marks it stale when a split feed arrives). */
    fun channelCache(): StationRepository = stations

    /** The VOD merge across sources (VodMergeWorker's, AppSupplier kind 2), on the background dispatcher. */
    val contentMerger: Lazy<ContentMerger> = lazy {
        ContentMerger(container.database, container.orchestrator.logger, Clock2 { System.currentTimeMillis() }, container.orchestrator.dispatcher, genres)
    }

    /**
     * The merged movie and series lineups the VOD merge builds (ContentMerger); a lineup built from
     * other sources than the current ones asks for the merge to run again, in the background.
     */
    val vodLineups: DatabaseSyncRepository by lazy {
        DatabaseSyncRepository(
            container.database,
            ActiveSyncReloader { container.scope.launch(container.orchestrator.dispatcher) { contentMerger.value.runMerge() } },
            MergeSwitch { true },
        )
    }

    /**
     * The all-sources index: the live lineup merged from every source (kept in memory, saved under
     * the cache directory as lineup/live.bin) and the merged movie and series lineups.
     */
    val lineups: LineupRepository by lazy {
        val engine = container.orchestrator
        LineupRepository(
            container.database,
            engine.logger,
            { System.currentTimeMillis() },
            vodLineups,
            LineupStorage(FileSystem.SYSTEM, engine.cachePath.resolve("lineup").resolve("live.bin"), engine.logger),
            container.scope,
            KeySerializer(),
        )
    }

    /**
     * Browse by station: every source's live channels grouped into stations (the station tables),
     * matched to the station catalogue; built by the orchestrator's DependencyProvider (its station
     * branch: the every-source flag off, a station's feeds from one source; the preferred edition
     * AccountQueries' kind 6, the device's location).
     */
    val stations: StationRepository by lazy {
        DependencyProvider(container.orchestrator, 29).invoke() as StationRepository
    }

    /** ContentRepository's reads of the playlist id "*", over [lineups]. */
    val lineupIndex: LineupIndex by lazy { LineupIndex(lineups) }

    /**
     * The parental lock. Its PIN hasher is PinHasher (ActionSuspendLambda case 10's derivation over
     * HMAC-SHA256); its on/off setting has no implementation in the tree and reads on (the lock
     * takes effect once a PIN is set and a category locked). Its account check for a reset has no
     * implementation either and confirms (a reset already needs a session unlocked by the PIN).
     */
    val parental: ParentalControl by lazy {
        ParentalControl(container.database, PinHasher(), { System.currentTimeMillis() }, BooleanSetting { true }, { true })
    }

    /**
     * The content reads; "*" goes to the all-sources index, the parental lock's locked categories
     * are hidden (ParentalFilters). The favourite listener is the profile sync, which is out of the
     * build: nobody is told of a favourite change.
     */
    val content: ContentRepository by lazy {
        ContentRepository(
            container.database,
            { System.currentTimeMillis() },
            lineupIndex,
            SessionStore { _, _, _, _, _ -> },
            ParentalFilters(container.database, parental),
            genres,
            container.orchestrator.session(),
        )
    }

    /** Movie and series details: the panel's info, TMDB through the device session, the metadata cache. */
    val metadata: MetadataRepository by lazy {
        MetadataRepository(
            container.database,
            SourceDownloader(container.callFactory.value as OkHttpClient),
            container.orchestrator.appConfig,
            container.orchestrator.apiHandle,
            { System.currentTimeMillis() },
            container.orchestrator.logger,
            trending,
            null,
        )
    }

    /**
     * The week's trending titles from the backend (through the device session), kept in meta_cache
     * and matched to the stored movies and series of the sources; titles in the parental lock's locked categories are left out.
     */
    val trending: TrendingRepository by lazy {
        TrendingRepository(container.database, container.orchestrator.apiHandle, { System.currentTimeMillis() }, ParentalFilters(container.database, parental))
    }

    /** Each profile's own user on a media server, laid over the server's shared config. */
    val mediaServerUsers: MediaServerUserRepository by lazy {
        MediaServerUserRepository(container.database, container.catalogueStore)
    }

    /**
     * The per-profile Trakt groups (PageCacheRegistry: sign-in, sync settings, watched sync and
     * scrobbler of a profile, built on its first use) over the device session's Trakt backend, and
     * the watched-marks manager whose Trakt gate they are (a profile's marks are kept for Trakt
     * while its sync is on); the groups' scrobblers hand kept marks to that manager.
     */
    internal val traktGroups: PageCacheRegistry by lazy {
        val o = container.orchestrator
        PageCacheRegistry(container.database, container.catalogueStore, TraktBackend(o.apiHandle), FrameOwner(DependencyFactory(container, 0)),
            { System.currentTimeMillis() }, o.logger, o.session(), TraktMarksConfig { watchedMarks })
    }

    val watchedMarks: PlaybackSyncManager by lazy {
        PlaybackSyncManager(container.database, { System.currentTimeMillis() }, DefaultPendingUpdateGate { traktGroups.getEntry(it).manager },
            container.syncEngine.value, container.orchestrator.session())
    }

    /**
     * The media-server playback service (DependencyProvider case 26): a MEDIA_SERVER item's streams
     * resolved over the server's addresses (StreamUrlResolver asks it), the conversions of the item
     * playing followed, through the clients of the orchestrator's MediaServerSession; built by the orchestrator's
     * DependencyProvider.
     */
    val serverPlayback: ServerPlayback by lazy {
        DependencyProvider(container.orchestrator, 26).invoke() as ServerPlayback
    }

    /**
     * The media-server watched sync of the active profile over the stored media servers: the pull
     * (ServerWatchSync) through the clients of the app's MediaServerSession (over the shared ktor client, built here, as
     * DependencyProvider's builders are out), and the outbox sender over it (ServerWatchSync2).
     */
    val serverWatchSync: ServerWatchSync2 by lazy {
        val db = container.database
        val o = container.orchestrator
        val session = MediaServerSession(db, container.lineupApi, o.clientName, o.deviceType, o.deviceIdSource, o.logger)
        val clients = object : MediaClientSource {
            override suspend fun client() = com.tordavex.core.mediaserver.DefaultMediaServerClient(session.getEndpoint())
        }
        val worker = ServerWatchSync(db, mediaServerUsers, clients, DatabaseStore(db), DatabaseStore(db), ViewCountRepository(db), o.logger)
        val sources = object : MediaSourceIds {
            override suspend fun invoke() = db.mediaServerSourceIds()
        }
        ServerWatchSync2(db, mediaServerUsers, { o.session().currentProfileId() }, { o.session().currentProfileId() }, sources, worker,
            ViewCountRepository(db), o.logger)
    }

    /**
     * The partner branding of this install (its name, logos, support and renewal terms), fetched
     * through the device session. The install attribution (InstallIdSource) would come from the app
     * store's install referrer, which is not on this machine: none is found.
     */
    val partners: PartnerRepository by lazy {
        PartnerRepository(container.database, container.orchestrator.apiHandle, { System.currentTimeMillis() }, container.scope, InstallIdSource { null })
    }

    /**
     * A channel's guide choices across every guide (the guide switcher's repository, ProgramRepository):
     * the graph's guide index and channel lookup, the crowd's proposals through the device session
     * (asked for the premium page only; the tree names no other switch for them), the decision store
     * as the match API builds it, and the channels' suspect tags (CatalogueStore over epg_tag).
     */
    internal val programs: ProgramRepository by lazy {
        val db = container.database
        ProgramRepository(
            db,
            RefreshCoordinator(db),
            container.orchestrator.guideRepository.value,
            MatchItemCache(ProposalClient(container.orchestrator.apiHandle), RemoteSender(guideRefresh), ProposalSwitch { true }) { playlistId -> playlistId },
            WorkspaceDecisionStore(db, RefreshCoordinator(db), decisionOutbox, Clock { System.currentTimeMillis() }, container.syncEngine.value, null) { playlistId -> playlistId },
            CatalogueStore(db) { System.currentTimeMillis() },
        )
    }

    /**
     * The guide switcher of one channel ("sourceId|remoteKey"): its page from [programs], a save
     * flushing the decision outbox, the channel's row from [content], hidden while the parental lock
     * hides its category, the premium page while premium is on (as the match API's rule reads it).
     */
    internal fun guideSwitcher(channelKey: String): ChannelViewModel {
        val engine = container.orchestrator
        return ChannelViewModel(
            channelKey, programs, decisionOutbox, content, ChannelLockFilter(container.database, parental), { System.currentTimeMillis() },
            container.guideRepository.value,
        ) { engine.premiumEnabled && engine.vpn.value.entitlements.isCacheValid }
    }

    /**
     * The smart-guide runs (SmartGuideRepository): review decisions sent through the device session's
     * match API; the providers, cloud sync and remote target it is built with are not read by it.
     */
    val smartGuide: com.tordavex.core.data.guide.SmartGuideRepository by lazy {
        com.tordavex.core.data.guide.SmartGuideRepository(container.database, container.orchestrator.apiHandle, Action { },
            container.syncEngine.value, RemoteSender(guideRefresh))
    }

    /**
     * One channel's guide matches ("sourceId|remoteKey", GuideLoader): the channel and its programmes
     * from [content] and the guides' repository, the guide switcher's page from [programs] (the
     * premium page while premium is on, as the switcher's), its stored epg_match row.
     */
    internal fun guideLoader(channelRef: String): GuideLoader {
        val engine = container.orchestrator
        return GuideLoader(channelRef, container.guideRepository.value, content, Clock2 { System.currentTimeMillis() }, smartGuide, programs,
            decisionOutbox, BooleanSetting { engine.premiumEnabled && engine.vpn.value.entitlements.isCacheValid })
    }

    /**
     * The series of the active profile (SeriesRepository): details from [metadata], watch states from
     * the profile's watch progress, the series favourites, each change also told to the cloud sync.
     */
    val series: SeriesRepository by lazy {
        val db = container.database
        val profiles = container.orchestrator.session()
        SeriesRepository(db, Clock2 { System.currentTimeMillis() }, metadata, EpisodeKeys.CONTENT, HomeProgress(db, profiles),
            container.syncEngine.value, profiles)
    }

    /** The media-server tabs of the home screen (at most two on). */
    val mediaServerTabs: MediaServerTabs by lazy { MediaServerTabs(container.database, sourceRepository) }
}
