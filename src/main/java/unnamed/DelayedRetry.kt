/*
 * Holds what a retry block needs, and its timeout is volatile so that other threads see updates to
 * it.
 */
package unnamed

/** Runs [DelayedRetryBlock] through [Remember.runAfter] with 180000 ms. */
class DelayedRetry(
    val client: RetryClient?,
    @JvmField val action: () -> Any?,
    @Volatile @JvmField var timeoutMillis: Long
) {
    suspend fun delayBeforeRetry() { Remember.runAfter(180000L, DelayedRetryBlock(this, null)) }
}
