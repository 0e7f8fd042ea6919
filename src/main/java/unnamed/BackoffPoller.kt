/*
 * Polls by repeatedly delaying until neither computed wait is still positive.
 */
package unnamed

import android.os.SystemClock
import kotlinx.coroutines.delay
import kotlin.jvm.functions.Function0 as AppSupplier
import unnamed.BackoffPollerClock as AppUtils
import unnamed.BackoffPollerClock as CommonUtils

/** Polls until its condition holds (BackoffPoller). */
interface Poller {
    suspend fun poll()
}

/** BackoffPoller's clock: elapsed realtime, the clock AppContainer.launchTime is kept in (MainActivity.onStart). */
internal object BackoffPollerClock {
    fun currentTimeMillis(): Long = SystemClock.elapsedRealtime()

    suspend fun delayUntil(delayMillis: Long) = delay(delayMillis)
}

/** The supplier's value (AppSupplier kind 0: the last activity start). */
private fun <T> AppSupplier<T>.get(): T = invoke()

class BackoffPoller(private val clientFactory: AppSupplier<Long?>) : Poller {

    companion object {
        private const val POLL_INTERVAL = 90_000L
        private const val BACKOFF = 30_000L
    }

    override suspend fun poll() {
        while (true) {
            val now = AppUtils.currentTimeMillis()
            // The wait is the larger of the two; a null supplied time contributes 0, and a
            // supplied time 10,000 ms before now gives 20,000 ms.
            val delayMs = maxOf(
                POLL_INTERVAL - now,
                clientFactory.get()?.let { it + BACKOFF - now } ?: 0L
            )
            if (delayMs <= 0L) break
            CommonUtils.delayUntil(delayMs)
        }
    }
}
