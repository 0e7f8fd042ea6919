/*
 * Wraps a Density, delegating all its members, and adds a mutex gate with upstream and downstream
 * cancel flags. drainAndReset locks the gate and clears both flags. awaitIdle suspends until a
 * cancel unlocks it, then reports whether upstream cancelled.
 */
package unnamed

import androidx.compose.ui.unit.Density
import kotlinx.coroutines.sync.Mutex

internal class DensityDelegate(delegate: Density) : Density by delegate {
    private var upstreamCancelled = false
    private var downstreamCancelled = false
    private val mutex = Mutex()

    fun cancelDownstream() {
        val wasCancelled = upstreamCancelled || downstreamCancelled
        downstreamCancelled = true
        // Unlocking only a locked mutex avoids the IllegalStateException that Mutex.unlock throws
        // otherwise.
        if (!wasCancelled && mutex.isLocked) {
            mutex.unlock()
        }
    }

    fun cancelUpstream() {
        val wasCancelled = upstreamCancelled || downstreamCancelled
        upstreamCancelled = true
        if (!wasCancelled && mutex.isLocked) {
            mutex.unlock()
        }
    }

    suspend fun drainAndReset() {
        mutex.lock()
        upstreamCancelled = false
        downstreamCancelled = false
    }

    suspend fun awaitIdle(): Boolean {
        // If either side has already cancelled, this returns at once without touching the mutex.
        if (upstreamCancelled || downstreamCancelled) return upstreamCancelled
        mutex.lock()
        mutex.unlock()
        return upstreamCancelled
    }
}
