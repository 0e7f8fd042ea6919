/*
 * Builds the app's shared objects in one constructor pass: the Room database first, then the probe
 * registry and debug flag, then a set of lazily built services, and finally a fully wired
 * ChannelList (the orchestrator). The engine receives the database, the catalogue key store, a configured stream
 * resolver and many providers. Most services are lazies that run their provider only on the first
 * read of value, but the catalogue is forced during construction so it can be passed to the
 * engine. The helper methods read probeMonitor through isInitialized, so they never create it.
 */
package unnamed

import android.content.Context
import android.content.pm.ApplicationInfo
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.driver.AndroidSQLiteDriver
import com.tordavex.app.MainActivity
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import okio.Path.Companion.toOkioPath
import java.io.File
import java.util.concurrent.Executors
import kotlinx.coroutines.flow.first
import unnamed.ChannelRepositoryImpl as ProbeMonitor
import unnamed.ConfigValueProvider as StaticProvider
import unnamed.DependencyFactory as ContainerProvider
import unnamed.DeviceSessionManager as ChannelCatalogue
import unnamed.NamedThreadFactory2 as WorkerThreadFactory
import unnamed.SecretCipher as KeyWrapper
import stubs.billing.StorePlanProvider
import com.tordavex.core.data.cloud.CloudSettingsRepository
import com.tordavex.core.data.cloud.SettingsHandlers

/**
 * Manual dependency container: builds the database and wires the app's shared services.
 */
class AppContainer(context: Context) {

    private companion object

    @JvmField
    var session: Job? = null

    /**
     * Volatile so that a reference written on one thread is seen by reads on other threads without
     * a lock.
     */
    @Volatile
    @JvmField
    var mainActivity: MainActivity? = null

    @JvmField
    val appContext: Context

    @JvmField
    val database: VersoDatabase

    @JvmField
    val probes: ConfigRegistry

    /** True for debuggable builds and for QA packages (applicationId ending in ".qa"). */
    val isDebug: Boolean

    /**
     * Each lazy below uses Kotlin's default synchronized mode, so its provider runs at most once,
     * on the first read of value.
     */
    val apiConfig: Lazy<Any?>
    val httpClient: Lazy<Any?>
    val retrofit: Lazy<Any?>

    /** Data encryption key for the catalogue, kept outside backups. */
    val catalogueKeys: DataKeyStore

    val lineupApi: Lazy<Any?>
    val epgApi: Lazy<Any?>
    val lineupRepository: Lazy<Any?>
    val epgRepository: Lazy<Any?>
    val probeMonitor: Lazy<Any?>
    val m3uParser: Lazy<Any?>

    @JvmField
    val orchestrator: ChannelList
    @JvmField
    val scope: CoroutineScope

    @JvmField
    val activityState: MutableStateFlow<Any?>

    val streamPool: Lazy<Any?>
    @JvmField
    val updater: Lazy<Any?>
    val lifecycleTracker: LifecycleTracker
    val scheduledSync: Lazy<Any?>

    // The same values under the names other files read them by (one value, several names).
    @JvmField val clock: Lazy<Any?>
    @JvmField val catalogueStore: DataKeyStore
    @JvmField val sessionState: Lazy<Any?>
    @JvmField val deviceInfo: Lazy<Any?>
    @JvmField val notifications: Lazy<Any?>
    @JvmField val remoteConfig: Lazy<Any?>
    @JvmField val networkStatus: Lazy<Any?>
    @JvmField val callFactory: Lazy<Any?>
    @JvmField val fileLock: LifecycleTracker
    @JvmField val launchTime: MutableStateFlow<Any?>
    val scheduler: ChannelList get() = orchestrator
    val mainScope: CoroutineScope get() = scope

    /** The app's repositories (sources and their sync, content reads, details), each built on first use. */
    @JvmField val repositories: RepositoryHub

    /** The shell's tab states (media-server tabs, renewal, update, profiles), each a flow over the graph. */
    @JvmField val shellTabs: Lazy<ShellTabStates> = lazy { ShellTabStates(this) { System.currentTimeMillis() } }

    /** The shell's navigator (tab stacks of destinations), one per process, so a screen reopened keeps its place. */
    @JvmField val shellNavigator: Lazy<StateHolder2> = lazy { StateHolder2() }

    /**
     * The player's view model over the graph's engines, built when the player screen first shows, through
     * DelegatingFunction's factory branch (a PlayerController over the player's host and the pieces below).
     */
    @JvmField val playerViewModel: Lazy<PlaybackViewModel> = lazy {
        val host = ChannelRepository(arrayListOf(retrofit.value, epgApi.value), scope, null,
            EventTracker(SourceStartTimes({ System.currentTimeMillis() }, null)))
        DelegatingFunction(1, host, this, false).invoke(null) as PlaybackViewModel
    }

    // DelegatingFunction's player pieces over the graph.
    /** The player's service: the orchestrator, the engine settings per channel (DependencyFactory 12) and the active profile's Trakt scrobbler (its group's). */
    @JvmField val playerService: Lazy<PlayerService> = lazy {
        PlayerService(orchestrator, lineupRepository.value as EngineModePrefs) { repositories.traktGroups.getEntry(orchestrator.session().currentProfileId()).syncer }
    }
    /** The player dismissed: the shell's navigator goes back. */
    @JvmField val onDismiss: Action = Action { shellNavigator.value.popBack() }
    @JvmField val networkMonitor: Lazy<NetworkMonitor> = lazy { orchestrator.networkMonitor }
    @JvmField val recordingStore: Lazy<RecordingStore> = lazy { RecordingStore(database) }
    private val channelStoreValue: Lazy<ChannelStore> = lazy { ChannelStore() }
    fun guideService(): GuideService = GuideService(guideRepository)
    fun channelStore(): ChannelStore = channelStoreValue.value
    /** The player's stored settings (DependencyFactory 13). */
    fun settingsStore(): PlayerPreferences = epgRepository.value as PlayerPreferences
    fun profileManager(): ProfileManager = ProfileManager(orchestrator.session(), orchestrator.profiles())
    fun streamResolver(): StreamResolver = orchestrator.streamResolver

    /** The media-server tabs' model (their servers' libraries and items, an item played, a server added). */
    @JvmField val mediaServerBrowser: Lazy<MediaServerBrowser> = lazy { MediaServerBrowser(this) }
    /** The Emby Connect sign-in of the media servers. */
    @JvmField val mediaServerConnector: Lazy<MediaServerConnector> = lazy { MediaServerConnector(this) }

    /**
     * The sources' view model the shell holds (its renewal dialog's confirm refreshes the reminded source
     * through it), over the source repository and the guides, its call rates by the wall clock, and the
     * crowd's feed links for the sources' channels (FeedSetupRepository: the device session's proposals
     * client, the guides' remote targets, a playlist's feed as itself, as the programs' cache takes it,
     * asked while premium is on).
     */
    @JvmField val sourceViewModel: Lazy<SourceViewModel> = lazy {
        SourceViewModel(
            repositories.sources(), guideRepository.value, CallRateTracker { System.currentTimeMillis() },
            FeedSetupRepository(
                database, ProposalClient(orchestrator.apiHandle), RemoteSender(repositories.guideRefresh), DetailsSource { it },
                com.tordavex.core.data.workspace.WorkspaceCache(database), ProposalSwitch { orchestrator.premiumEnabled },
                Clock { System.currentTimeMillis() },
            ),
        )
    }

    /** The content reads the screens go through (DelegatingFunction's controllers read it here). */
    fun contentRepository(): ContentRepository = repositories.content

    /** The store's subscription plans (MainActivity); a stand-in billing service here: the plans of its data file, nothing ever paid. */
    @JvmField val cacheLimit: Lazy<PlanProvider> = lazy { StorePlanProvider() }

    /**
     * The cloud sync (SyncEngine) over the graph's database, device session, key store and vault:
     * providers the cloud brings are synced through the content syncer, one removed elsewhere is
     * removed with its content; a pulled browse source is re-read; CloudSyncer reaches the app's
     * repositories; a profile removed elsewhere that was the current one gives way to the main
     * profile; new local ids are random UUIDs; the switch is the kv row
     * "sync.enabled" (on unless "0"); preferences and the VPN sign-in go through the settings
     * repository over the player's namespace handlers and the VPN's account service.
     */
    @JvmField val syncEngine: Lazy<SyncEngine> = lazy {
        SyncEngine(
            database, orchestrator.apiHandle, catalogueStore, { System.currentTimeMillis() }, orchestrator.vaultManager,
            FlowSource(
                { repositories.sources().deleteSource(it) },
                { key -> if (key == "browse.source") repositories.sources().loadBrowseSource() },
                { repositories },
                { key -> orchestrator.session().let { if (it.currentProfileId() == key) it.selectProfile("main") } },
            ),
            { CloudSettingsRepository(SettingsHandlers(orchestrator.playerSettings), VpnSignInSync(orchestrator.accountService.value, orchestrator.vpnAccountManager.value)) },
            orchestrator.networkMonitor,
            AdapterSet { java.util.UUID.randomUUID().toString() },
            SourceFetcher { repositories.contentSyncer.runSync(it, true, 1) { _, _ -> } },
            SettingValue { database.getKvDao().get("sync.enabled") != "0" },
        )
    }

    /**
     * The cloud sync's loop (RetryingFetcher), started with the app (VersoApp.runStartupTasks): a
     * cycle a second after a local writer signals a change, else one a minute while the network is
     * connected (backing off to 16 minutes while cycles end OFFLINE). A cycle's new providers are
     * synced in the same scope. Its job is kept so the host can end it.
     */
    @JvmField var cloudSyncLoop: Job? = null

    fun startCloudSync(scope: CoroutineScope) {
        val engine = syncEngine.value
        engine.scope = scope
        val network = orchestrator.networkMonitor
        cloudSyncLoop = scope.launch {
            RetryingFetcher({ network.connectivityManager?.activeNetworkInfo?.isConnected == true }, engine)(this)
        }
    }

    /**
     * The Trakt watched sync's loop (GuideRefreshCoroutine2's second form, WatchedSyncPolicy), started
     * with the app: a run of the active profile's watched sync once an activity has started, then one
     * 3 s after each queued sync request, or after 15 minutes while the network is connected; each run
     * ending DONE doubles that wait (up to 4 hours), any other outcome brings it back to 15 minutes.
     */
    @JvmField var watchedSyncLoop: Job? = null

    fun startWatchedSync(scope: CoroutineScope) {
        val network = orchestrator.networkMonitor
        watchedSyncLoop = scope.launch {
            GuideRefreshCoroutine2(async { awaitActivity() }, { network.connectivityManager?.activeNetworkInfo?.isConnected == true },
                WatchedSyncPolicy(repositories.traktGroups, orchestrator.session()))(this)
        }
    }

    /**
     * The guides' repository (GuideRepository) over the graph's guide refresh: user guides sealed
     * with the key store under "user:<random UUID>", one refresh per guide at a time, a user's
     * channel match recorded for the cloud sync.
     */
    @JvmField val guideRepository: Lazy<GuideRepository> = lazy {
        GuideRepository(
            database, catalogueStore, repositories.guideRefresh, StaticProvider(13.toByte()), Clock { System.currentTimeMillis() },
            syncEngine.value, scope, KeySerializer(),
        )
    }

    /**
     * Trakt's sign-in for the Trakt settings page (TraktViewModel): the Trakt group's of the profile active when the page is
     * first opened (RepositoryHub.traktGroups, PageCacheRegistry: its sync and scrobbler read the same account).
     */
    @JvmField val traktAuth: Lazy<com.tordavex.core.data.trakt.TraktAuthManager> = lazy {
        repositories.traktGroups.getEntry(orchestrator.session().currentProfileId()).auth
    }

    /** The same Trakt group's watched sync, run by the Trakt settings page's Sync now. */
    @JvmField val traktSync: Lazy<TraktSyncManager> = lazy {
        repositories.traktGroups.getEntry(orchestrator.session().currentProfileId()).manager
    }

    /** The shell's session: the tab screens' view models over the graph (SessionState), built when the shell first draws. */
    @JvmField val shellSession: Lazy<SessionState> = lazy { SessionState(this) }

    /**
     * The vault's key requests of the account's other installs (VaultSyncManager over the device session, the
     * vault and the cloud sync, as the orchestrator's DependencyProvider case 24 builds it), shown and answered by the shell's sync dialog (ShellTabStates.keyRequest).
     */
    @JvmField val vaultSync: Lazy<VaultSyncManager> = lazy { DependencyProvider(orchestrator, 24).invoke() as VaultSyncManager }

    /** The shell's profile picker view model (HomeScreenContent's `profilePicker`), over the shell's profile switch. */
    @JvmField val profilePicker: Lazy<InputRequest> = lazy { InputRequest(shellTabs.value.profileSwitch) }

    /** The phone companion's manager (the settings switch turns its LAN server on and off). */
    @JvmField val phoneCompanion: Lazy<ChannelProcessor> = lazy { ChannelProcessor(this) }

    /** The startup services AppStartupRoutine runs (StartupModules), built on first use. */
    val modules: StartupModules by lazy { StartupModules(this) }

    init {
        // Keeps the application context rather than the caller's, so no Activity passed in is held
        // by this container.
        appContext = context.applicationContext

        val databasePath = appContext.getDatabasePath("verso.db").absolutePath
        // Room is given the absolute file path. Queries run on Dispatchers.IO, the database uses
        // write-ahead logging, and every migration in Migrations.ALL is registered before build.
        database = Room.databaseBuilder(appContext, VersoDatabase::class.java, databasePath)
            .setDriver(AndroidSQLiteDriver())
            .addMigrations(*Migrations.ALL)
            .setQueryCoroutineContext(Dispatchers.IO)
            .setJournalMode(RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING)
            .addCallback(DatabaseCallback())
            .build()

        probes = ConfigRegistry()

        // Either check is enough on its own, so a package ending in .qa without the debuggable
        // flag still gives true.
        isDebug = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0 ||
            appContext.packageName.endsWith(".qa")

        // Debug and QA builds log to the console; release builds discard log output.
        val logSink: LogSink = if (isDebug) ConsoleLogSink(0) else LogSink.NONE

        apiConfig = lazy(ContainerProvider(this, 7))
        httpClient = lazy(ContainerProvider(this, 8))
        retrofit = lazy(ContainerProvider(this, 9))
        deviceInfo = apiConfig
        callFactory = httpClient
        sessionState = retrofit

        catalogueKeys = DataKeyStore(KeyWrapper(), File(appContext.noBackupFilesDir, "catalogue.dek"))
        catalogueStore = catalogueKeys

        lineupApi = lazy(StaticProvider(17))
        clock = lineupApi
        val catalogue = lazy(ContainerProvider(this, 10))
        epgApi = lazy(ContainerProvider(this, 11))
        lineupRepository = lazy(ContainerProvider(this, 12))
        epgRepository = lazy(ContainerProvider(this, 13))
        networkStatus = epgApi
        remoteConfig = lineupRepository
        notifications = epgRepository
        probeMonitor = lazy(ContainerProvider(this, 5))
        m3uParser = lazy(StaticProvider(18))

        // Probe work runs on its own pool of two threads.
        val probeDispatcher = Executors.newFixedThreadPool(2, WorkerThreadFactory(0)).asCoroutineDispatcher()

        // Stays a Lazy and is handed to the resolver unevaluated, so no client is built here.
        val previewClient = lazy(ContainerProvider(this, 16))
        val httpEngine = HttpEngines.shared
        val streamHook = StreamHook(8)
        val keys = catalogueKeys
        val streamResolver = StreamResolver()
        streamResolver.engine = httpEngine
        streamResolver.hook = streamHook
        // A bound reference to this registry, so each call reads the registry's current
        // directProbes rather than a value captured now.
        streamResolver.directProbes = probes::directProbes
        streamResolver.logSink = logSink
        streamResolver.previewClient = previewClient

        val cachePath = appContext.cacheDir.toOkioPath()
        // Reading value runs the catalogue provider now, during construction. At that point only
        // the fields assigned above this line are set.
        val catalogueValue = catalogue.value as ChannelCatalogue
        val containerListener = ContainerListener(this, 0)
        val bufferConfig = BufferConfig(2)
        val deviceInfo = DeviceInfo(appContext)
        val deferredValue = DeferredValue(ContainerProvider(this, 17))
        val eventRelay = EventRelay(ContainerHandler(this, 2))
        val epgCache = lazy(ContainerProvider(this, 18))
        val networkMonitor = NetworkMonitor(appContext)
        val sharedProvider = SharedProvider(22)
        val reporter = lazy(ContainerProvider(this, 0))
        val probeSettings = probes.settings

        // If the package lookup throws or versionName is null, the engine receives "0".
        val versionName = runCatching {
            appContext.packageManager.getPackageInfo(appContext.packageName, 0).versionName
        }.getOrNull() ?: "0"

        val engine = ChannelList(
            database,
            streamResolver,
            keys,
            httpEngine,
            cachePath,
            StaticProvider(13),
            logSink,
            probeDispatcher,
            catalogueValue,
            containerListener,
            bufferConfig,
            deviceInfo,
            deferredValue,
            StaticProvider(14),
            StaticProvider(15),
            eventRelay,
            networkMonitor,
            epgCache,
            sharedProvider,
            ContainerTask(this, null, 4),
            ContainerProvider(this, 1),
            suspend { for (callback in probes.callbacks) callback.run() },
            reporter,
            probeSettings,
            versionName,
            ContainerProvider(this, 2),
            StaticProvider(16),
        )
        // Only the debuggable flag counts here, so a non-debuggable .qa package has isDebug true
        // but engine.debuggable false.
        engine.debuggable = (appContext.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // The listener wraps the engine, so it can only be set once the engine is built. It is set
        // before the engine is stored in orchestrator.
        probes.listener = EngineProbeListener(engine, 0)
        probes.provider = ServiceProvider { engine.accountService.takeIf { it.isInitialized() }?.value }
        // Initialise the engine's startup state eagerly.
        engine.startup.value
        // The settings root reads the partner program through the engine (ChannelList.partnerRepository()).
        engine.partners = lazy { repositories.partners }
        orchestrator = engine

        scope = MainScope()
        activityState = MutableStateFlow(null)
        launchTime = activityState
        streamPool = lazy(ContainerProvider(this, 3))
        updater = lazy(ContainerProvider(this, 4))
        lifecycleTracker = LifecycleTracker(1)
        fileLock = lifecycleTracker
        scheduledSync = lazy(ContainerProvider(this, 6))
        repositories = RepositoryHub(this)
        engine.serverPlayback = lazy { repositories.serverPlayback }
        engine.traktGroups = lazy { repositories.traktGroups }
        // DependencyProvider's reads of the graph: the workspace's pieces, case 26's media-server session, the sync engine.
        engine.workspaceConfig = lazy { WorkspaceConfig(database, repositories.guideRefresh, repositories.decisionOutbox) }
        engine.mediaServerSession = lazy { MediaServerSession(database, lineupApi, engine.clientName, engine.deviceType, engine.deviceIdSource, engine.logger) }
        engine.syncEngine = syncEngine
        // The media-server watch sync MainActivity wakes on start, on the background threads.
        // Its timer turns run while the app is in the foreground: no background window since the last start (MainActivity).
        engine.watchSync = ChannelList.WatchSync(repositories.serverWatchSync, CoroutineScope(kotlinx.coroutines.SupervisorJob() + probeDispatcher)) { session == null }
    }

    /**
     * Waits on the probe monitor's events (once it exists), then re-checks every
     * 15 seconds and returns as soon as no probe is running.
     */
    suspend fun awaitProbesFinished() {
        // Example: if probeMonitor was never created, the loop skips the wait and sleeps 15
        // seconds. isProbing then returns false, so the method returns after one pass.
        while (true) {
            val monitor = probeMonitor
            if (monitor.isInitialized()) {
                (monitor.value as ProbeMonitor).events.first(ProbeEventCheck(2, null, 0))
            }
            delay(15000L)
            if (!isProbing()) {
                return
            }
        }
    }

    /**
     * VersoApp's startup step before the worker table starts: waits until the orchestrator's startup
     * state has restored the active profile, so no worker runs for the wrong profile.
     */
    suspend fun initialize() {
        orchestrator.startup.value.await()
    }

    /**
     * VersoApp runs this on mainScope under memory pressure (TRIM_MEMORY_BACKGROUND): drops the
     * decoded images the app's image loader keeps in memory (they are read again from disk or
     * network when next drawn).
     */
    suspend fun cacheLimit() {
        coil3.SingletonImageLoader.get(appContext).memoryCache?.clear()
    }

    suspend fun awaitActivity() {
        activityState.first(ActivityCheck(2, null, 0))
    }

    /** True when the probe monitor has been created and either of its probes is running. */
    fun isProbing(): Boolean {
        // Checks isInitialized first so that asking never creates the monitor; reading value alone
        // would run its provider.
        val monitor = probeMonitor
        if (monitor.isInitialized()) {
            val value = monitor.value as ProbeMonitor
            if (value.primaryProbe.status.running.value || value.secondaryProbe.status.running.value) {
                return true
            }
        }
        return false
    }
}
