/*
 * Backs off linearly by attempt count, then always requests a retry.
 */
package unnamed

import kotlinx.coroutines.delay

/** Logs the failure, waits with a delay growing by attempt up to a cap, then asks for a retry. */
internal suspend fun checkUnfinishedWork(
    throwable: Throwable?,
    attemptCount: Long,
): Boolean {
    LoggerFactory.get().d(UnfinishedWorkConfig.TAG, "Cannot check for unfinished work", throwable)
    // For example, attempt 3 waits 90000 ms and attempt 0 waits nothing.
    val delayMs = minOf(attemptCount * 30000L, UnfinishedWorkConfig.MAX_DELAY)
    delay(delayMs)
    return true
}
