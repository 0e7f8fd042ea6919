/*
 * Starts the app's background work and then runs a short fixed sequence of suspending setup steps
 * before scheduling source sync with WorkManager. Most services are launched as independent
 * coroutines on the app scope, so they run concurrently with each other and with the rest of
 * runStartup. The remaining top-level functions are helpers: one mirrors a store's state into a
 * flow after loading it, one reads catalog keys inside an immediate transaction, one forwards
 * remote session events, one updates remote UI state around a target selection, and one downloads,
 * verifies and installs an update.
 */
package unnamed

import android.database.SQLException
import android.os.Build
import androidx.room.Transactor
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.tordavex.android.work.SourceSyncWorker
import com.tordavex.app.VersoApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

class AppStartupRoutine(private val app: VersoApp) {
    /**
     * Startup tasks and the remote session connect run before anything is launched. From
     * sourceRepository onward, runStartup itself suspends on each step in turn.
     */
    suspend fun runStartup() {
        val graph = app.graph
        graph.modules.startupTasks().run()
        graph.modules.remoteSession()?.connect()

        val sessionRegistry = graph.sessionRegistry
        val registryScope = app.appScope
        // The provider must yield a RemoteSession or null. A null result skips tracking.
        val registeredSession = sessionRegistry.sessionProvider.get() as RemoteSession?
        if (registeredSession != null) {
            registryScope.launch { sessionRegistry.track(registeredSession) }
        }
        val session = graph.modules.remoteSession()
        if (session != null) {
            app.appScope.launch { app.observeSession(session) }
        }

        val playbackReporter = graph.modules.playbackReporter()
        val reporterScope = app.appScope
        val onReported = { app.onPlaybackReported() }
        // The scope is assigned before run is launched, so the reporter already holds its scope
        // when it starts.
        playbackReporter.scope = reporterScope
        reporterScope.launch { playbackReporter.run(onReported) }

        val downloadsCleaner = graph.modules.downloadsCleaner
        if (downloadsCleaner != null) {
            val onCleaned = { app.onDownloadsCleaned() }
            app.appScope.launch { downloadsCleaner.cleanUp(onCleaned) }
        }

        val recommendations = graph.modules.recommendations
        val onRecommendationsUpdated = { app.onRecommendationsUpdated() }
        app.appScope.launch {
            recommendations.refresh(app::awaitUiQuiet, onRecommendationsUpdated)
        }

        val channelPublisher = graph.modules.channelPublisher()
        if (channelPublisher != null) {
            val feedClient = graph.modules.feedClient
            val onChannelsUpdated = { app.onChannelsUpdated() }
            app.appScope.launch {
                channelPublisher.publish(app::awaitUiQuiet, onChannelsUpdated, feedClient)
            }
        }

        val artworkPrefetcher = graph.modules.artworkPrefetcher
        // Passing method references lets the prefetcher decide when to suspend until the app is
        // ready and playback is quiet.
        val awaitReady = app.readyGate::await
        val awaitPlaybackQuiet = app.graph::awaitPlaybackQuiet
        // Runs on the prefetcher's own dispatcher.
        app.appScope.launch(artworkPrefetcher.dispatcher) {
            artworkPrefetcher.prefetch(awaitReady, awaitPlaybackQuiet)
        }

        app.appScope.launch { app.warmUp() }

        val updater = graph.updater
        if (updater != null) {
            app.appScope.launch {
                // The gate is awaited only once. Later rounds run on the delay alone, and the loop
                // ends only when appScope is cancelled.
                app.readyGate.await()
                app.graph.refresh()
                while (true) {
                    // The graph is refreshed after each delay, so this check always sees the
                    // current updateSource. A null source skips that round without ending the
                    // loop.
                    if (app.graph.updateSource != null) {
                        updater.checkForUpdate()
                    }
                    // Check again every six hours.
                    delay(21_600_000L)
                    app.graph.refresh()
                }
            }
        }

        app.appScope.launch { app.pruneCaches() }

        val sourceRepository = graph.modules.sourceRepository()
        // Sync state is reset before any sync work is enqueued below, so workers never start from
        // stale state left by an earlier run.
        sourceRepository.database.sourceDao().resetSyncState()

        val traktRepository = graph.modules.traktRepository()
        // first() takes a single snapshot of the summaries instead of following later changes. The
        // set also removes duplicate source ids.
        val summaries = graph.modules.sourceRepository().summaries().first()
        val connectedSourceIds = summaries.map { it.sourceId }.toSet()
        traktRepository.syncAll(connectedSourceIds)
        val remoteConfig = graph.modules.remoteConfig
        remoteConfig.fetch()

        val workManager = WorkManager.getInstance(app)
        val workConstraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // A one-hour period with a 30-minute flex lets the work run in the last half hour of each
        // hour, and only while a network is connected. Retries start at one minute and grow
        // exponentially.
        val periodicWork = PeriodicWorkRequestBuilder<SourceSyncWorker>(1, TimeUnit.HOURS, 30, TimeUnit.MINUTES)
            .setConstraints(workConstraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
            .build()
        // UPDATE keeps one periodic job under this name across launches and applies the new spec
        // to it rather than adding a second schedule.
        workManager.enqueueUniquePeriodicWork(
            "verso-sync-periodic",
            ExistingPeriodicWorkPolicy.UPDATE,
            periodicWork
        )

        // The startup flag in the input data separates this run from the periodic ones. REPLACE
        // drops any earlier startup sync still pending under the same name.
        val startupSync = OneTimeWorkRequestBuilder<SourceSyncWorker>()
            .setInputData(workDataOf("startup" to true))
            .setConstraints(workConstraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
            .build()
        workManager.enqueueUniqueWork("verso-sync-startup", ExistingWorkPolicy.REPLACE, startupSync)

        // Completion is reported only after the sequential steps and the scheduling, but the
        // coroutines launched above may still be running.
        app.appScope.launch { app.reportStartupComplete() }
    }
}

/** Loads the store first, then mirrors its state into this collector. */
suspend fun <T> FlowCollector<T>.emitLoadedState(store: StateStore<T>) {
    store.load()
    emitAll(store.state)
}

/** Reads the keys in an immediate transaction; yields an empty set when already inside one or on a database error. */
suspend fun readKeysInImmediateTransaction(transactor: Transactor, catalog: CatalogStore): Set<String> {
    if (transactor.inTransaction()) {
        return emptySet()
    }
    return try {
        // An empty result can mean an empty catalog, a skipped read or a database error, and
        // callers cannot tell these apart.
        transactor.withTransaction(Transactor.SQLiteTransactionType.IMMEDIATE) { catalog.loadKeys() }
    } catch (e: SQLException) {
        emptySet()
    }
}

/** Connects the session and forwards its events to the view model; never returns. */
suspend fun followSessionEvents(session: RemoteSession, viewModel: RemoteViewModel): Nothing {
    session.connect()
    session.events.collect { event -> viewModel.onSessionEvent(session, event) }
}

suspend fun selectTarget(viewModel: RemoteViewModel, target: RemoteTarget) {
    viewModel.uiState.update { it.copy(isBusy = true) }
    val session = viewModel.session
    if (session != null) {
        // The target must be a DeviceTarget when a session exists.
        session.select((target as DeviceTarget).device)
    }
    var status: SessionStatus? = null
    // The session is read again here, and if it is now null, the status is cleared to null in the
    // UI state.
    val currentSession = viewModel.session
    if (currentSession != null) {
        status = currentSession.fetchStatus()
    }
    viewModel.uiState.update { it.copy(isBusy = false, status = status) }
}

@Suppress("DEPRECATION")
suspend fun downloadAndInstall(manager: UpdateManager, release: UpdateRelease) {
    val state = manager.state
    try {
        val downloader = manager.downloader
        val onProgress = manager::onDownloadProgress
        val file = withContext(Dispatchers.IO) { downloader.download(release, onProgress) }

        val installer = manager.installer
        val expectedVersionCode = release.versionCode
        val context = installer.context
        // The result is null when the file cannot be parsed as an archive, and that case is
        // rejected as BAD_FILE.
        val archiveInfo = context.packageManager.getPackageArchiveInfo(file.path, 0)
        // The downloaded archive must be this app at exactly the announced version.
        if (archiveInfo == null ||
            archiveInfo.packageName != context.packageName ||
            (if (Build.VERSION.SDK_INT >= 28) archiveInfo.longVersionCode else archiveInfo.versionCode.toLong()) !=
            expectedVersionCode.toLong()
        ) {
            // The file is deleted before throwing, so a rejected download is not left on disk.
            file.delete()
            throw UpdateException(UpdateFailure.BAD_FILE)
        }
        // INSTALLING is set only after the archive passes the check.
        state.update { it.copy(status = UpdateStatus.INSTALLING) }
        withContext(Dispatchers.IO) { manager.install(file) }
    } catch (e: UpdateException) {
        // Only UpdateException is turned into FAILED with its reason. Any other exception
        // propagates without changing the state.
        state.update { it.copy(status = UpdateStatus.FAILED, failure = e.reason) }
    }
}

// The graph's pieces under the names runStartup and downloadAndInstall use (StartupModules.kt).
private fun com.tordavex.core.database.VersoDatabase.sourceDao() = getSourceDao()
private fun SourceRepository.summaries() = kotlinx.coroutines.flow.flow { emit(getSources()) }
private suspend fun DatabaseSyncRepository.syncAll(sourceIds: Set<String>) = syncAll()
private suspend fun com.tordavex.core.data.partner.PartnerRepository.fetch() = refresh()
private suspend fun Lazy<Any?>.checkForUpdate() {
    val manager = value as UpdateManager? ?: return
    kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn<Any?> { manager.downloadUpdate(it) }
}
@Suppress("UNCHECKED_CAST")
private val UpdateManager.state get() = stateFlow as kotlinx.coroutines.flow.MutableStateFlow<UpdateState>
private typealias UpdateRelease = UpdateInfo
private typealias StateStore<T> = LoadableStore<T>
