/*
 * Polls by repeatedly delaying until neither computed wait is still positive.
 */
package unnamed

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
