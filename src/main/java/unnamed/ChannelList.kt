/*
 * The app's orchestrator (AppContainer's "engine", stored there as orchestrator). AppContainer builds it
 * once with 27 values in a fixed order: the database, the stream resolver, the catalogue key store, the
 * shared http engine, the cache directory, the device-id source, the log sink, the two-thread background
 * dispatcher, the device session, a set of container callbacks and providers, the version name and the
 * device-name provider. Each value is kept under the name its readers use (ProviderFactory: database,
 * clientName, deviceType, deviceIdSource, lock; DependencyProvider: dispatcher, apiHandle, logger).
 *
 * Only the members the start cycle reads are here (AppContainer, MainActivity, VersoApp through
 * AppContainer.scheduler, SuspendTask kind 0, ResumableTask2 kind 13): debuggable, startup (the
 * startup state: the active profile restored, StartupState), profiles()/session() (the profile
 * repository and the active profile), premiumEnabled, bitrateCache, delayedRetry, refresher() (its
 * signals are followed by SuspendTaskRunner kind 15), playbackSession(), isBusy/sportsRepository (the
 * sports schedule, built on first use), cacheHolder and activeJob(). What the tree does not show is not
 * done: nothing says what fills cacheHolder, so it starts empty; activeJob() is the VPN's tunnel
 * (TunnelJob, ActiveJob.kt) once the VPN is built, else null. The playback session holds the player, whose watch progress a flush writes. delayedRetry's producer is not in the tree either: its action reports the
 * current timeout, 180 000 ms (the one figure DelayedRetry shows). serverWatchSync() is the
 * media-server watch sync (RepositoryHub.serverWatchSync) that AppContainer sets.
 */
package unnamed

import com.tordavex.core.data.sports.SportsScheduleRepository
import com.tordavex.core.data.station.StationCatalogueRepository
import com.tordavex.core.database.VersoDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okio.Path

class ChannelList(
    @JvmField val database: VersoDatabase,
    @JvmField val streamResolver: StreamResolver,
    @JvmField val catalogueKeys: DataKeyStore,
    @JvmField val httpEngine: Any?,
    @JvmField val cachePath: Path,
    /** StaticProvider(13): a new device id (UUID string) each time it is invoked. */
    @JvmField val deviceIdSource: ConfigValueProvider,
    @JvmField val lock: LogSink,
    /** Two "verso-background" threads. */
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val apiHandle: DeviceSessionManager,
    @JvmField val containerListener: ContainerListener,
    @JvmField val bufferConfig: BufferConfig,
    @JvmField val deviceInfo: DeviceInfo,
    @JvmField val deferredValue: DeferredValue,
    /** StaticProvider(14): the region code. */
    @JvmField val region: ConfigValueProvider,
    /** StaticProvider(15): the language code. */
    @JvmField val language: ConfigValueProvider,
    @JvmField val eventRelay: EventRelay,
    @JvmField val networkMonitor: NetworkMonitor,
    @JvmField val epgCache: Lazy<Any?>,
    @JvmField val sharedProvider: SharedProvider,
    @JvmField val containerTask: ContainerTask,
    /** ContainerProvider(1): the player preferences and the engine-mode adapter. */
    @JvmField val playerSettings: () -> Any?,
    /** Runs the probe registry's callbacks (AppContainer's start job). */
    @JvmField val containerJob: suspend () -> Unit,
    @JvmField val reporter: Lazy<Any?>,
    @JvmField val probeSettings: Any?,
    /** The app's versionName ("0" when unknown). */
    @JvmField val clientName: String,
    /** ContainerProvider(2): the device name (Settings.Global "device_name", else Build.MODEL). */
    @JvmField val deviceType: () -> Any?,
    /** StaticProvider(16): the playback capabilities of this device. */
    @JvmField val capabilities: ConfigValueProvider,
) {
    /** The VPN sign-in clients' clock (ProviderFactory's source.provider): the wall clock. */
    @JvmField
    val provider: Clock = Clock { System.currentTimeMillis() }

    /** The provider clock under the name LambdaSwitch's guide pick (kind 10) reads it by. */
    @JvmField val clock: Clock = provider

    /** The same log sink as lock, under DependencyProvider's name. */
    @JvmField
    val logger: LogSink = lock

    /** Set by AppContainer right after construction: true only for a debuggable build. */
    @JvmField
    var debuggable: Boolean = false

    /**
     * On unless a debuggable build is started with "verso.noPremium" (MainActivity), which turns it
     * off for the session. It never grants anything: the entitlement checks stay where they are.
     */
    @JvmField
    var premiumEnabled: Boolean = true

    /** The active profile and its kids flag (the profile session), restored from the database at startup. */
    private val profileSession = ProfileSelector(database)

    /**
     * AppContainer reads value once, right after construction ("initialise the startup state
     * eagerly"): that starts restoring the active profile on the background threads.
     */
    val startup: Lazy<StartupState> = lazy { StartupState(profileSession, CoroutineScope(SupervisorJob() + dispatcher)) }

    private val profileRepository: Lazy<ProfileRepository> = lazy {
        ProfileRepository(database, profileSession, dispatcher) { System.currentTimeMillis() }
    }

    /** The viewer profiles (ResumableTask2 kind 13's host.profiles()). */
    fun profiles(): ProfileRepository = profileRepository.value

    /** The partner program's repository (the graph's, set by AppContainer), as the settings root reads it. */
    @JvmField var partners: Lazy<com.tordavex.core.data.partner.PartnerRepository>? = null

    fun partnerRepository(): com.tordavex.core.data.partner.PartnerRepository? = partners?.value

    /** The per-profile Trakt groups (RepositoryHub.traktGroups, set by AppContainer), as AccountQueries' Trakt lookups read them. */
    @JvmField internal var traktGroups: Lazy<PageCacheRegistry>? = null

    /**
     * The VPN tunnel's controller (SettingsScreens2.isVpnBusy collects its connection state): this
     * build runs no tunnel of its own (the graph signs in to providers and lists servers only), so none.
     */
    fun vpnController(): VpnController? = null

    /** The active profile's session (ResumableTask2 kind 13's host.session()). */
    fun session(): ProfileSelector = profileSession

    /**
     * The vault (DependencyProvider 22/24's lc.vaultManager): its key, epoch and recovery code kept
     * in the kv table under the catalogue key store, with the JDK's cryptography (VaultCrypto).
     */
    @JvmField
    val vaultManager: VaultManager = VaultManager(database, catalogueKeys, VaultCrypto())

    /** The catalogue key store under the name DependencyProvider reads: it decodes the stored source credentials. */
    @JvmField
    val appConfig: StringCleaner = catalogueKeys

    /**
     * Playable stream entries for channels, catch-up, movies and episodes (DependencyProvider case 27).
     * Its media-server client is DependencyProvider's ServerPlayback (case 26, [serverPlayback]).
     */
    @JvmField
    val streamUrlResolver: Lazy<StreamUrlResolver> = lazy { DependencyProvider(this, 27).invoke() as StreamUrlResolver }

    /** The media-server playback service (DependencyProvider case 26); set by AppContainer (RepositoryHub builds it). */
    @JvmField
    var serverPlayback: Lazy<ServerPlayback?> = lazyOf(null)

    /** The station catalogue (DependencyProvider's station branch reads it), fetched through the device session and cached in the database. */
    @JvmField
    val stationCatalogue: Lazy<StationCatalogueRepository> = lazy {
        StationCatalogueRepository(database, apiHandle, { System.currentTimeMillis() }, CoroutineScope(Job() + dispatcher))
    }

    /** The VPN (catalogue, account service, sign-ins), built on first use; the settings screen reads the pieces below. */
    @JvmField
    val vpn: Lazy<VpnModule> = lazy {
        VpnModule(deviceInfo.context, database, apiHandle, catalogueKeys, CoroutineScope(Job() + dispatcher),
            lazy { DependencyProvider(this, 20).invoke() as ServerFilter })
    }
    @JvmField val vpnServerCatalogue: Lazy<com.tordavex.core.data.vpn.VpnServerCatalogue> = lazy { vpn.value.catalogue }
    @JvmField val accountService: Lazy<AccountService> = lazy { vpn.value.accountService }
    @JvmField val vpnAccountManager: Lazy<VpnAccountManager> = lazy { vpn.value.accountManager }

    /**
     * The all-sources guide index (GuideRepository2: each guide's channels, name search and ranked
     * candidates per source channel, with the wall clock for now/next); no smart-guide runs are kept
     * by the graph, so it reads the workspace's suggestions only. VpnStatusRepository's feed reads it.
     */
    @JvmField
    val guideRepository: Lazy<GuideRepository2> = lazy {
        GuideRepository2(database, com.tordavex.core.data.workspace.WorkspaceCache(database), Clock { System.currentTimeMillis() }, null)
    }

    /** Per-profile streaming limits, kept in the database and timed by the wall clock. */
    @JvmField
    val bitrateCache: Lazy<BitrateCache> = lazy { BitrateCache(database) { System.currentTimeMillis() } }

    /** The timeout MainActivity refreshes from the action on every start. */
    @JvmField
    val delayedRetry: Lazy<DelayedRetry> = lazy {
        lateinit var retry: DelayedRetry
        retry = DelayedRetry(null, { retry.timeoutMillis }, 180_000L)
        retry
    }

    /**
     * The sports schedule, built on first use with a scope of its own (a fresh Job on the background
     * dispatcher, as the repositories built over this orchestrator get).
     */
    private val sportsSchedule: Lazy<SportsScheduleRepository> = lazy {
        SportsScheduleRepository(database, apiHandle, { System.currentTimeMillis() }, CoroutineScope(Job() + dispatcher))
    }

    /** True once the sports schedule has been built; VersoApp purges its stale window only then. */
    val isBusy: Boolean
        get() = sportsSchedule.isInitialized()

    val sportsRepository: SportsScheduleRepository
        get() = sportsSchedule.value

    /** Dropped by VersoApp when memory runs low. */
    @JvmField
    val cacheHolder = CacheHolder()

    private val refresher = Refresher()

    private val playbackSession = PlaybackSession()

    /** Signalled on every activity start and stop (MainActivity). */
    fun refresher(): Refresher = refresher

    /** Flushed when the activity stops (MainActivity). */
    fun playbackSession(): PlaybackSession = playbackSession

    /** The job the onStop background window begins and ends: the VPN's tunnel, once the graph has built the VPN (ActiveJob.kt). */
    fun activeJob(): ActiveJob? = vpn.takeIf { it.isInitialized() }?.value?.accountService?.let(::TunnelJob)

    /** The media-server watch sync MainActivity wakes on start; AppContainer sets it once its repositories exist. */
    @JvmField
    var watchSync: WatchSync? = null

    fun serverWatchSync(): WatchSync? = watchSync

    /**
     * The watch sync's wake-up channel, as MainActivity sends to it: the outbox sender's own
     * (conflated) channel, which it also signals when marks are queued. The first commit's
     * ServerWatchLoop (ChannelSyncTask.kt) runs on [scope]: its start signal is the first wake-up
     * (MainActivity's start), then each wake-up leads to a turn after a 3 s pause, and with none for
     * 15 minutes a turn runs when [shouldSync] (the app in the foreground); a turn sends the due marks
     * and pulls the servers' marks (ServerWatchSync2.syncIfStale at the wall-clock time).
     */
    class WatchSync(@JvmField val sender: ServerWatchSync2, scope: CoroutineScope, shouldSync: () -> Boolean) {
        @JvmField
        val syncChannel: Channel<Unit> = sender.syncChannel

        init {
            val started = scope.async { syncChannel.receive() }
            scope.launch { ServerWatchLoop(started, shouldSync, sender) { System.currentTimeMillis() }() }
        }
    }

    /** Wake-ups sent with trySend; conflated, so many signals before a read collapse into one. */
    class Refresher {
        @JvmField
        val signals: Channel<Unit> = Channel(Channel.CONFLATED)
    }

    /** Holds a cache VersoApp clears on TRIM_MEMORY_RUNNING_LOW; nothing in the tree fills it. */
    class CacheHolder {
        @JvmField
        var cache: Any? = null
    }

    /** The playback session flushed on stop: it holds the player, and a flush writes its watch progress. */
    class PlaybackSession {
        @JvmField
        var player: PlaybackViewModel? = null

        /** What the player's session collectors (PlaybackSessionLambda) keep of it. */
        @JvmField
        val params = SessionParams()

        fun flush() {
            player?.saveNow()
        }
    }

    // DependencyProvider's reads (its kinds are the view models' and repositories' lazy dependencies).

    /** Kind 0: the orchestrator itself (the root its other kinds are read from; no reader names it otherwise). */
    fun rootDependency(): ChannelList = this

    /** Kinds 2-11, 13, 16-18 and 21: the premium flag (the workspace's gate is kind 3; GuideLoader, MovieStreamRepository read it). */
    fun sharedDependency(): Boolean = premiumEnabled

    /** The profile session as the station repository and kinds 12, 14, 15 and 19 read it (component() the active profile's id). */
    fun componentHolder(): ProfileSelector = profileSession

    /** The workspace's settings store: the profile session (its value flow the active profile, its first value the workspace's token). */
    fun settingsStore(): ProfileSelector = profileSession

    /** The workspace's preference store: the profiles (their value flow the active profile's kids flag). */
    fun preferenceStore(): ProfileRepository = profiles()

    /** The workspace's database, guide refresh and decision outbox; set by AppContainer (RepositoryHub holds the last two). */
    @JvmField
    var workspaceConfig: Lazy<WorkspaceConfig?> = lazyOf(null)

    /** The clock DependencyProvider hands the workspace, DeviceLinker, CallRateTracker and the station repository. */
    @JvmField
    val baseAction: BaseAction = BaseAction()

    /** The VPN server filter's name (case 20): no server-name setting is in the tree (the VPN module filters with ALL), so none. */
    @JvmField
    val serverNameAction: ServerNameAction = ServerNameAction { null }

    /** ServerPlayback's dispatcher (case 26): the background threads. */
    @JvmField
    val sessionAction: CoroutineDispatcher = dispatcher

    /** The media-server session of case 26's playback; set by AppContainer (over the shared ktor client it holds). */
    @JvmField
    var mediaServerSession: Lazy<MediaServerSession?> = lazyOf(null)

    /** The media-server session under the name LambdaSwitch's server-user page (kind 20) reads it by: whatever mediaServerSession holds when read. */
    @JvmField val serverSession: Lazy<MediaServerSession?> = object : Lazy<MediaServerSession?> {
        override val value: MediaServerSession? get() = mediaServerSession.value
        override fun isInitialized(): Boolean = mediaServerSession.isInitialized()
    }

    private val mediaServerUsers: Lazy<com.tordavex.core.data.mediaserver.MediaServerUserRepository> = lazy {
        DependencyProvider(this, 23).invoke() as com.tordavex.core.data.mediaserver.MediaServerUserRepository
    }

    /** The media servers' per-profile users (case 23's repository, built once over the same database and key store). */
    fun mediaServerRepository(): com.tordavex.core.data.mediaserver.MediaServerUserRepository = mediaServerUsers.value

    /** The device's name (DeviceLinker's, case 22), from the device-name provider. */
    fun deviceInfo(): String? = deviceType()?.toString()

    /** The sync engine (AppContainer's), set by AppContainer: case 22's DeviceLinker and case 24's VaultSyncManager take it. */
    @JvmField
    var syncEngine: Lazy<SyncEngine>? = null

    fun networkHelper(): SyncEngine? = syncEngine?.value

    /** The orchestrator's event relay (case 28). */
    fun eventHub(): EventRelay = eventRelay

    private val rateTracker: Lazy<CallRateTracker> = lazy { DependencyProvider(this, 25).invoke() as CallRateTracker }

    /** The station repository's call-rate tracker (case 25's tracker over the same clock, one per orchestrator). */
    fun callRateTracker(): CallRateTracker = rateTracker.value

    /** The station repository's key serializer. */
    @JvmField
    val keySerializer: Lazy<KeySerializer> = lazy { KeySerializer() }

    /** Whether the startup restored the active profile (HomeScreenContent shows the VPN banner only then). */
    fun isReady(): Boolean = startup.isInitialized() && startup.value.isReady()
}
