/*
 * The pieces DelayedRetry names beside itself. RetryClient is only a type here: no member of it is
 * called anywhere in the tree. Remember.runAfter waits the given time and then runs the block.
 * DelayedRetryBlock is the retry block DelayedRetry hands to it: it refreshes the retry's timeout
 * from its action, the one thing the tree does with a DelayedRetry (MainActivity.onStart: "the
 * timeout is refreshed from its listener"), so a delayed retry starts from the current value.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

interface RetryClient

object Remember {
    suspend fun runAfter(delayMillis: Long, block: suspend () -> Unit) {
        delay(delayMillis)
        block()
    }
}

class DelayedRetryBlock(val retry: DelayedRetry, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        retry.timeoutMillis = (retry.action.invoke() as Number).toLong()
    }
}
