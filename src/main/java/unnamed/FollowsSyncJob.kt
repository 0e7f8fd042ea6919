/*
 * Runs one schedule load for the window from..to through a shared SportsScheduleRepository. Under
 * stationMutex it bumps the generation and cancels any pending sync unless the last event time
 * equals from. It then loads under fetchMutex and always clears pendingSync afterwards.
 */
package unnamed

import com.tordavex.core.data.sports.SportsScheduleRepository
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class FollowsSyncJob(
    private val repository: SportsScheduleRepository,
    private val from: Long,
    private val to: Long
) {

    suspend operator fun invoke(): BookContent {
        repository.stationMutex.withLock {
            repository.generation++

            val lastEvent = repository.lastEventTime
            if (lastEvent == null || lastEvent != from) {
                repository.pendingSync?.cancel()
            }
        }

        try {
            return repository.fetchMutex.withLock {
                repository.loadSchedule(from, to)
            }
        } finally {
            // Clean up job reference
            withContext(NonCancellable) {
                // NonCancellable lets this lock still be taken and pendingSync still cleared when
                // the calling coroutine was cancelled during the load.
                repository.stationMutex.withLock {
                    repository.pendingSync = null
                }
            }
        }
    }
}
