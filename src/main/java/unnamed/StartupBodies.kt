/*
 * The suspend bodies of MainActivity's startup lambdas (ResetNudgesTask, StartupSyncTask,
 * CoroutineWork kind 6, SuspendTaskRunner kind 15), written in Kotlin so the Java lambda classes
 * can call them with their own continuation. Each body's reading is at its function.
 */
@file:JvmName("StartupBodies")

package unnamed

import androidx.work.WorkManager
import com.tordavex.app.VersoApp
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
 * StartupSyncTask kind 1 (MainActivity.onStart, on the container's scope): the app's startup
 * routine (AppStartupRoutine.runStartup), once per process (the first activity start): its services
 * are launched on the app's scope, then sync states left "RUNNING" by an earlier process are reset
 * (so no worker starts from them), the merged lineups checked, the partner branding refreshed, and
 * the hourly source sync (30-minute flex, connected network, backoff from one minute; UPDATE keeps
 * one schedule) and the startup run ("startup" = true, REPLACE, backoff from 30 seconds) enqueued.
 * Later starts leave it to MainActivity's own rate-limited "verso-sync-again".
 */
suspend fun startupSync(container: AppContainer) {
    if (!container.orchestrator.startup.value.syncScheduled.compareAndSet(false, true)) return
    // WorkManager is set up by VersoApp's startup tasks (ModuleTable.start) on another thread; the
    // first activity start can come first, so this waits for it.
    while (!WorkManager.isInitialized()) delay(20)
    AppStartupRoutine(container.appContext as VersoApp).runStartup()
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
