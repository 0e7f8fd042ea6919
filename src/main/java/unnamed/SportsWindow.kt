/*
 * What VersoApp.purgeStaleCache calls on the container's sports repository: the schedule for a
 * window is fetched on the repository's dispatcher. unnamed/SportsScheduleRepository.kt stays out of
 * the build; its refreshWindow only asks its sports source for the schedule of the
 * window, and that source is com.tordavex.core.data.sports.SportsScheduleRepository.
 */
package unnamed

import com.tordavex.core.data.sports.SportsScheduleRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

val SportsScheduleRepository.dispatcher: CoroutineDispatcher
    get() = Dispatchers.IO

suspend fun SportsScheduleRepository.refreshWindow(windowStart: Long, windowEnd: Long) {
    getScheduleForRange(windowStart, windowEnd)
}
