/*
 * What the background workers (com.tordavex.android.work.SourceSyncWorker, VodMergeWorker) are
 * built with, as their code uses it: the sync repository that refreshes one source or all of them
 * and reports the entries that failed and how many attempts the refresh allows (RefreshResult);
 * the app provider that waits until the app is ready; and the platform default the workers take. The classes that
 * implement them: RepositoryTask (AppSupplier kind 1, over the source repository; the guide
 * repository it also takes is out of the build, so no guide is refreshed after the sources) and
 * ModuleTable's readiness gate (the app is ready once its startup tasks ran and WorkManager was
 * initialised with the app's factory).
 */
package unnamed

import com.tordavex.app.VersoApp
import kotlinx.coroutines.CompletableDeferred

interface SyncRepository {
    suspend fun refresh(sourceId: String?, startup: Boolean): RefreshResult?
}

interface WorkerAppProvider {
    val app: VersoApp

    suspend fun awaitReady()
}

interface WorkerPlatform {
    object Default : WorkerPlatform
}

/**
 * SourceSyncWorker's refresh (AppSupplier kind 1): the source named, or every source not paused,
 * refreshed one after another through the source repository's sync queue. The ids whose refresh
 * failed come back with the three attempts the worker allows (its comment: "with attempts = 3").
 * A startup run reuses a sync already queued for a source; a later run forces a fresh one. When
 * any source was refreshed, the VOD merge across sources is scheduled ([scheduleMerge]): the
 * merge defers while a source is still running, so its place is after the sources' refresh.
 */
class RepositoryTask(private val sources: SourceRepository, private val scheduleMerge: () -> Unit) : SyncRepository {
    override suspend fun refresh(sourceId: String?, startup: Boolean): RefreshResult {
        val ids = if (sourceId != null) listOf(sourceId) else sources.getSources().filter { !it.paused }.map { it.sourceId }
        val failed = ids.filter { !sources.refreshSource(it, force = !startup).success }
        if (failed.size < ids.size) scheduleMerge()
        return RefreshResult(3, failed)
    }
}

/** The app the workers run in, ready once [ready] is completed (ModuleTable.start). */
class AppReadiness(override val app: VersoApp, private val ready: CompletableDeferred<Unit>) : WorkerAppProvider {
    override suspend fun awaitReady() = ready.await()
}
