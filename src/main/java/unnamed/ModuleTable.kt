/*
 * VersoApp's table of app-level suppliers (AppSupplier kinds over the app) and the app's WorkManager
 * WorkerFactory. start() initialises WorkManager with this factory: the tree does not show that
 * step; it is read from VersoApp.runStartupTasks calling scheduler.start() and from the manifest
 * having no startup provider while MainActivity asks WorkManager.getInstance for the app. The two workers that need
 * it, SourceSyncWorker (SyncRepository = AppSupplier kind 1) and VodMergeWorker (VodMerger =
 * AppSupplier kind 2), also take an "app provider" (awaitReady(), app.graph.isBusy) that is nowhere
 * in the tree, so no worker is built here yet: createWorker answers null, which leaves every class
 * to WorkManager's default construction. AppSupplier.java (the R8 bundle of those suppliers) stays out
 * of the build (its kinds 1-7 need repositories the tree doesn't build), so VersoApp hands the table
 * the app itself: entry(0) is the app that every AppSupplier is built over (its `app` field).
 */
package unnamed

import android.content.Context
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

class ModuleTable(private val entry: (Byte) -> Context) : WorkerFactory() {
    /** Registers this factory with WorkManager, once per process. */
    fun start() {
        WorkManager.initialize(entry(0), Configuration.Builder().setWorkerFactory(this).build())
    }

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
}
