/*
 * What the background workers (com.tordavex.android.work.SourceSyncWorker, VodMergeWorker) are
 * built with, as their code uses it: the sync repository that refreshes one source or all of them
 * and reports the entries that failed and how many attempts the refresh allows (RefreshResult);
 * the app provider that waits until the app is ready; and the platform default the workers take. The classes that
 * implement them (AppSupplier kind 1's RepositoryTask over the source and guide repositories, the
 * app's readiness gate) are not in the build, so ModuleTable builds no worker yet (README).
 */
package unnamed

import com.tordavex.app.VersoApp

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
