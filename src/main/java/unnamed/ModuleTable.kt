/*
 * VersoApp's table of app-level suppliers (AppSupplier kinds over the app) and the app's WorkManager
 * WorkerFactory. start() initialises WorkManager with this factory: the tree does not show that
 * step; it is read from VersoApp.runStartupTasks calling scheduler.start() and from the manifest
 * having no startup provider while MainActivity asks WorkManager.getInstance for the app. The two
 * workers built here: SourceSyncWorker over RepositoryTask (AppSupplier kind 1: the source
 * repository) and VodMergeWorker over ContentMergeTask (AppSupplier kind 2: the graph's
 * ContentMerger, scheduled by RepositoryTask after a refresh); both take the app provider, ready
 * once start() ran (the app's startup tasks are done then). Every other class is left to WorkManager's default construction. AppSupplier.java
 * (the R8 bundle of those suppliers) stays out of the build (its kind 2 goes through CodecAdapter,
 * a library merge), so VersoApp hands the table the app itself: entry(0) is the app that every
 * AppSupplier is built over (its `app` field).
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import com.tordavex.android.work.SourceSyncWorker
import com.tordavex.android.work.VodMergeWorker
import com.tordavex.app.VersoApp
import kotlinx.coroutines.CompletableDeferred

class ModuleTable(private val entry: (Byte) -> Context) : WorkerFactory() {
    /** Registers this factory with WorkManager, once per process. */
    fun start() {
        WorkManager.initialize(entry(0), Configuration.Builder().setWorkerFactory(this).build())
        ready.complete(Unit)
    }

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
        val app = entry(0) as VersoApp
        return when (workerClassName) {
            SourceSyncWorker::class.java.name ->
                SourceSyncWorker(appContext, workerParameters, RepositoryTask(app.graph.repositories.sources()) { scheduleMerge(appContext) }, AppReadiness(app, ready))
            VodMergeWorker::class.java.name ->
                VodMergeWorker(appContext, workerParameters, ContentMergeTask(app.graph.repositories.contentMerger.value), AppReadiness(app, ready))
            else -> null
        }
    }

    /** One VOD merge queued at a time ("verso-vod-merge"); a merge already waiting covers the new sources too. */
    private fun scheduleMerge(context: Context) {
        WorkManager.getInstance(context).enqueueUniqueWork(MERGE_WORK, ExistingWorkPolicy.KEEP, OneTimeWorkRequest.from(VodMergeWorker::class.java))
    }

    companion object {
        const val MERGE_WORK = "verso-vod-merge"


        /** Completed by the first start(): the app's startup tasks have run (once per process). */
        private val ready = CompletableDeferred<Unit>()
    }
}
