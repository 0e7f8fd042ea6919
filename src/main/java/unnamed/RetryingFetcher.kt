/*
 * Runs a sync loop forever. Each round waits for a trigger or a timeout, then syncs unless the
 * wait timed out while offline. An OFFLINE status, which is also used when runSync throws, raises
 * the backoff exponent up to 4; any other status resets it to 0.
 */
package unnamed

import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

internal class RetryingFetcher(private val connectivity: () -> Boolean, private val retryPolicy: SyncEngine) {

    suspend operator fun invoke(ignored: CoroutineScope) {
        // Backoff exponent: the wait doubles from one minute per consecutive offline result, up to 16 minutes.
        var failures = 0
        while (true) {
            // One minute shl failures gives 60,000, 120,000, 240,000, 480,000 and at most 960,000
            // ms.
            val triggered = withTimeoutOrNull(TimeUnit.MINUTES.toMillis(1) shl failures) {
                retryPolicy.awaitTrigger()
            }
            if (triggered != null) {
                // After a trigger, the loop pauses one second before syncing.
                delay(1000L)
            } else if (!connectivity()) {
                // Here a timeout found the device offline, so the sync is skipped and failures
                // keeps its value.
                continue
            }
            val status = try {
                retryPolicy.runSync()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                SyncStatus.OFFLINE
            }
            if (status == SyncStatus.OFFLINE) {
                if (failures < 4) {
                    failures++
                }
            } else {
                failures = 0
            }
        }
    }
}
