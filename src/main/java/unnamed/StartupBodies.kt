/*
 * The suspend bodies of MainActivity's startup lambdas (ResetNudgesTask, StartupSyncTask,
 * CoroutineWork kind 6, SuspendTaskRunner kind 15), written in Kotlin so the Java lambda classes
 * can call them with their own continuation. Each body's reading is at its function.
 */
@file:JvmName("StartupBodies")

package unnamed

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.tordavex.android.work.SourceSyncWorker
import com.tordavex.app.VersoApp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * ResetNudgesTask kind 0 ("verso.resetNudges"): forgets the premium nudges, the kv rows under
 * "premium." (when the premium offer was last shown, when its strip was hidden), as StartupTask
 * kind 0 does, so they show again as on a first run.
 */
suspend fun resetNudges(orchestrator: ChannelList) {
    orchestrator.database.getKvDao().deleteByPrefix("premium.")
}

/**
 * StartupSyncTask kind 1 (MainActivity.onStart, on the container's scope): the startup sync, once
 * per process (the first activity start). The steps are AppStartupRoutine.runStartup's scheduling
 * tail, the one place the tree schedules a "startup" sync: sync states left "RUNNING" by an earlier
 * process are reset first, so no worker starts from them; then the hourly source sync (30-minute
 * flex, connected network, backoff from one minute; UPDATE keeps one schedule) and the startup run
 * ("startup" = true, REPLACE, backoff from 30 seconds) are enqueued. Later starts leave it to
 * MainActivity's own rate-limited "verso-sync-again".
 */
suspend fun startupSync(container: AppContainer) {
    if (!container.orchestrator.startup.value.syncScheduled.compareAndSet(false, true)) return
    container.database.getSourceDao().resetSyncState()
    // WorkManager is set up by VersoApp's startup tasks (ModuleTable.start) on another thread; the
    // first activity start can come first, so this waits for it.
    while (!WorkManager.isInitialized()) delay(20)
    val workManager = WorkManager.getInstance(container.appContext)
    val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    val periodic = PeriodicWorkRequest.Builder(SourceSyncWorker::class.java, 1, TimeUnit.HOURS, 30, TimeUnit.MINUTES)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
        .build()
    workManager.enqueueUniquePeriodicWork("verso-sync-periodic", ExistingPeriodicWorkPolicy.UPDATE, periodic)
    val startup = OneTimeWorkRequest.Builder(SourceSyncWorker::class.java)
        .setInputData(workDataOf("startup" to true))
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30, TimeUnit.SECONDS)
        .build()
    workManager.enqueueUniqueWork("verso-sync-startup", ExistingWorkPolicy.REPLACE, startup)
}

/**
 * SuspendTaskRunner kind 15 (MainActivity.onCreate, on the activity's lifecycle scope, so it ends
 * with the activity): follows the orchestrator's refresher, which MainActivity signals on every start
 * and stop (conflated), and on each signal lets the app refresh the sports window it keeps
 * (VersoApp.purgeStaleCache: today and the next 36 hours, only once the sports schedule is in use;
 * nothing else in the tree starts it).
 */
suspend fun followRefresher(app: VersoApp, orchestrator: ChannelList) {
    for (signal in orchestrator.refresher().signals) {
        app.purgeStaleCache()
    }
}
