/*
 * The orchestrator's startup state (ChannelList.startup, built eagerly by AppContainer): restoring
 * which profile is active (ProfileSelector.loadActiveProfile, "serves startup": the "main" row made
 * when missing, the stored choice kept when it still exists) on the background threads, and a gate
 * that opens once that has run, whether it succeeded or not. Work that must see the restored profile
 * (the "verso.profile" switch, which would otherwise be overwritten by the restore) awaits the gate.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class StartupState(session: ProfileSelector, scope: CoroutineScope) {
    private val ready = CompletableDeferred<Unit>()

    /** Set by the startup sync (StartupSyncTask) the first time it runs, so it runs once per process. */
    @JvmField
    val syncScheduled = AtomicBoolean(false)

    init {
        scope.launch {
            try {
                session.loadActiveProfile()
            } finally {
                ready.complete(Unit)
            }
        }
    }

    /** Suspends until the active profile has been restored. */
    suspend fun await() = ready.await()

    /** Whether the active profile has been restored (the gate is open). */
    fun isReady(): Boolean = ready.isCompleted
}
