/*
 * The startup services AppStartupRoutine.runStartup takes from the graph (AppContainer.modules) and
 * the app's members it calls, each the graph's own piece for that job where the tree has one: the
 * startup tasks are the container's start (the active profile restored), the recommendations the
 * week's trending titles (RepositoryHub.trending), the catalogue check of the connected sources the
 * merged VOD lineups' rebuild check (RepositoryHub.vodLineups), the remote config the partner
 * branding pack (RepositoryHub.partners), the cache pruning the app's stale sports window
 * (VersoApp.purgeStaleCache). The playback reporter saves the playing title's progress while it
 * plays, the downloads cleaner removes update archives an earlier run left, the artwork prefetcher
 * loads the channel logos into the image loader's disk cache once the start is done and nothing
 * plays. No file of the tree connects a remote-control session or publishes launcher channels, so
 * the graph has none (remoteSession() and channelPublisher() are null, as ChannelList.vpnController()).
 * Everything runs on the app's scope, which ends with the app (VersoApp.onTerminate).
 */
package unnamed

import android.os.Looper
import android.os.MessageQueue
import androidx.room.useReaderConnection
import coil3.SingletonImageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import com.tordavex.app.VersoApp
import com.tordavex.core.data.partner.PartnerRepository
import java.io.File
import java.util.function.Supplier
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class StartupModules(private val graph: AppContainer) {
    private val tasks = StartupTasks(graph)
    private val reporter = PlaybackProgressReporter(graph)

    /** Opened by the app's reportStartupComplete, the last step of runStartup. */
    @JvmField val readyGate = CompletableDeferred<Unit>()

    /** The remote sessions the registry follows (none in this build). */
    @JvmField val sessionRegistry = SessionRegistry(Supplier { remoteSession() })

    /** The view model of the remote session the app observes, while one is observed. */
    @JvmField val remoteViewModel = MutableStateFlow<RemoteViewModel?>(null)

    fun startupTasks(): StartupTasks = tasks

    fun remoteSession(): RemoteSession? = null

    fun playbackReporter(): PlaybackProgressReporter = reporter

    /** Only with an updater (an update feed): its download folder is the one cleaned. */
    val downloadsCleaner: DownloadsCleaner?
        get() = (graph.updater.value as UpdateManager?)?.let { DownloadsCleaner(it) }

    val recommendations: Recommendations by lazy { Recommendations(graph.repositories.trending) }

    fun channelPublisher(): ChannelPublisher? = null

    /** What a channel publisher would read its feed through: the device session. */
    val feedClient: DeviceSessionManager get() = graph.orchestrator.apiHandle

    val artworkPrefetcher: ArtworkPrefetcher by lazy { ArtworkPrefetcher(graph) }

    fun sourceRepository(): SourceRepository = graph.repositories.sources()

    fun traktRepository(): DatabaseSyncRepository = graph.repositories.vodLineups

    val remoteConfig: PartnerRepository get() = graph.repositories.partners
}

/** The container's start: the startup state (the active profile restored from the database). */
class StartupTasks(private val graph: AppContainer) {
    suspend fun run() = graph.initialize()
}

/** A remote-control session: connected, its events, a device chosen, its status read. */
interface RemoteSession {
    suspend fun connect()
    val events: SharedFlow<Any?>
    suspend fun select(device: Any?)
    suspend fun fetchStatus(): SessionStatus?
}

/** A store loaded once, whose state is then followed (emitLoadedState; AppStartupRoutine names it StateStore). */
interface LoadableStore<T> {
    suspend fun load()
    val state: Flow<T>
}

/** The catalogue's stored keys, read inside an immediate transaction (readKeysInImmediateTransaction). */
fun interface CatalogStore {
    suspend fun loadKeys(): Set<String>
}

/** What a remote session reports about itself (no session in this build fills one). */
class SessionStatus

/** A device a remote session can play on, as selectTarget takes it. */
class DeviceTarget(@JvmField val device: Any?)

/** Busy while a device is being chosen, and the session's last status. */
data class RemoteUiState(val isBusy: Boolean = false, val status: SessionStatus? = null)

/** The state of one remote session: a status event replaces the shown status. */
class RemoteViewModel(@JvmField val session: RemoteSession?) {
    @JvmField val uiState = MutableStateFlow(RemoteUiState())

    fun onSessionEvent(session: RemoteSession, event: Any?) {
        if (event is SessionStatus) uiState.update { it.copy(status = event) }
    }
}

/** The sessions being followed; the provider gives the registered session, or null. */
class SessionRegistry(@JvmField val sessionProvider: Supplier<Any?>) {
    @JvmField val tracked = MutableStateFlow<List<RemoteSession>>(emptyList())

    suspend fun track(session: RemoteSession) {
        tracked.update { it + session }
    }
}

/** Publishes launcher channels (no file of the tree does; the graph has none). */
interface ChannelPublisher {
    suspend fun publish(awaitUiQuiet: suspend () -> Unit, onUpdated: () -> Unit, feedClient: DeviceSessionManager)
}

/**
 * Saves the playing title's progress every minute while it plays (the playback session's flush, as
 * the activity's stop does), so a process that dies keeps it; each save is reported.
 */
class PlaybackProgressReporter(private val graph: AppContainer) {
    @JvmField var scope: CoroutineScope? = null

    suspend fun run(onReported: () -> Unit) {
        while (true) {
            delay(60_000L)
            val player = graph.orchestrator.playbackSession().player ?: continue
            if (player.uiState.value.status != PlayerStatus.PLAYING) continue
            (scope ?: continue).launch {
                player.saveNow().join()
                onReported()
            }
        }
    }
}

/**
 * Removes the update archives an earlier run downloaded (the updater's "updates" folder under the
 * cache): a new process has no download in progress, so any file there was installed or given up.
 */
class DownloadsCleaner(private val updater: UpdateManager) {
    suspend fun cleanUp(onCleaned: () -> Unit) {
        if (updater.isDownloading()) return
        val removed = withContext(Dispatchers.IO) {
            File(updater.appContext.cacheDir, "updates").listFiles().orEmpty().count { it.isFile && it.delete() }
        }
        if (removed > 0) onCleaned()
    }
}

/** The week's trending titles, fetched once the UI is quiet (a fresh cached list is kept). */
class Recommendations(private val trending: TrendingRepository) {
    suspend fun refresh(awaitUiQuiet: suspend () -> Unit, onUpdated: () -> Unit) {
        awaitUiQuiet()
        if (trending.fetchTrending() != null) onUpdated()
    }
}

/** Loads the channel logos into the image loader's disk cache, in the background, while nothing plays. */
class ArtworkPrefetcher(private val graph: AppContainer) {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO

    suspend fun prefetch(awaitReady: suspend () -> Unit, awaitPlaybackQuiet: suspend () -> Unit) {
        awaitReady()
        val logos = graph.database.useReaderConnection { connection ->
            connection.usePrepared("SELECT DISTINCT logo_url FROM channel WHERE logo_url IS NOT NULL AND logo_url != '' LIMIT ?") { statement ->
                statement.bindLong(1, MAX_LOGOS.toLong())
                buildList { while (statement.step()) add(statement.getText(0)) }
            }
        }
        val loader = SingletonImageLoader.get(graph.appContext)
        for (url in logos) {
            awaitPlaybackQuiet()
            loader.execute(ImageRequest.Builder(graph.appContext).data(url).memoryCachePolicy(CachePolicy.DISABLED).build())
        }
    }

    private companion object {
        const val MAX_LOGOS = 200
    }
}

/** The graph's startup services (AppStartupRoutine). */
val AppContainer.sessionRegistry: SessionRegistry get() = modules.sessionRegistry

/** The update feed the updater checks; null without one. */
val AppContainer.updateSource: String? get() = (updater.value as UpdateManager?)?.concurrentTasks

/** Signals the graph's refresher (the app's followers refresh what they keep). */
fun AppContainer.refresh() {
    orchestrator.refresher().signals.trySend(Unit)
}

/** Returns once the player is built and not playing, or at once when it was never built. */
suspend fun AppContainer.awaitPlaybackQuiet() {
    if (!playerViewModel.isInitialized()) return
    playerViewModel.value.uiState.first { it.status != PlayerStatus.PLAYING }
}

val VersoApp.readyGate: CompletableDeferred<Unit> get() = graph.modules.readyGate

/** Returns when the main thread has nothing left to do (its queue is idle). */
suspend fun VersoApp.awaitUiQuiet() {
    val queue = Looper.getMainLooper().queue
    suspendCancellableCoroutine { continuation ->
        val handler = MessageQueue.IdleHandler {
            continuation.resume(Unit)
            false
        }
        queue.addIdleHandler(handler)
        continuation.invokeOnCancellation { queue.removeIdleHandler(handler) }
    }
}

/** Follows a remote session's events into its view model. */
suspend fun VersoApp.observeSession(session: RemoteSession) {
    val model = RemoteViewModel(session)
    graph.modules.remoteViewModel.value = model
    session.events.collect { event -> model.onSessionEvent(session, event) }
}

/** Builds the image loader and opens the database, so the first screen finds both ready. */
suspend fun VersoApp.warmUp() {
    withContext(Dispatchers.IO) {
        SingletonImageLoader.get(this@warmUp)
        graph.database.getSourceDao().getAll()
    }
}

/** The app's stale caches: its sports window (VersoApp.purgeStaleCache). */
suspend fun VersoApp.pruneCaches() = purgeStaleCache()

/** Opens the ready gate: the updater's checks and the artwork prefetch start. */
fun VersoApp.reportStartupComplete() {
    graph.modules.readyGate.complete(Unit)
    startupLog("startup complete")
}

fun VersoApp.onPlaybackReported() = startupLog("playback progress saved")

fun VersoApp.onDownloadsCleaned() = startupLog("old update downloads removed")

fun VersoApp.onRecommendationsUpdated() = startupLog("trending titles updated")

fun VersoApp.onChannelsUpdated() = startupLog("launcher channels published")

private fun VersoApp.startupLog(message: String) = graph.orchestrator.logger.log("startup", message)
