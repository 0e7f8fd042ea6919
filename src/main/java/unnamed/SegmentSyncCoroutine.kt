/*
 * Runs a sync over a list of time segments, one segment at a time, and cancels whichever sync was
 * registered before it. stationMutex guards the shared fields pendingSync, currentSegmentStart and
 * blockerCount, and fetchMutex serializes refreshWindow calls. The finally block unregisters this
 * run.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import com.tordavex.core.data.sports.SportsScheduleRepository
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class SegmentSyncCoroutine(
    private val owner: SportsScheduleRepository,
    private val segments: List<kotlin.Pair<Long, Long>>
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val myJob = scope.coroutineContext[kotlinx.coroutines.Job]

        // Atomically cancel any in-flight sync and register ours
        owner.stationMutex.withLock {
            owner.pendingSync?.cancel()
            owner.pendingSync = myJob
        }

        try {
            for ((start, end) in segments) {
                owner.stationMutex.withLock {
                    owner.currentSegmentStart = start
                }
                owner.fetchMutex.withLock {
                    // stationMutex is taken while fetchMutex is held, so any other code taking
                    // both locks must take them in this same order.
                    val blockers = owner.stationMutex.withLock { owner.blockerCount }
                    // Stop before the remaining segments while anything blocks the sync
                    if (blockers > 0) return
                    owner.refreshWindow(start, end)
                }
            }
        } finally {
            // NonCancellable lets the cleanup still take the lock after this job has been
            // cancelled by a newer sync.
            withContext(NonCancellable) {
                owner.stationMutex.withLock {
                    // The identity check keeps a newer sync's registration when that sync has
                    // already replaced this one.
                    if (owner.pendingSync === myJob) owner.pendingSync = null
                }
            }
        }
    }
}
