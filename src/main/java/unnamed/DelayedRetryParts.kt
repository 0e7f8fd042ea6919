/*
 * The pieces DelayedRetry names beside itself. RetryClient is only a type here: no member of it is
 * called anywhere in the tree. Remember.runAfter waits the given time and then runs the block.
 * DelayedRetryBlock is the retry block DelayedRetry hands to it: it refreshes the retry's timeout
 * from its action, the one thing the tree does with a DelayedRetry (MainActivity.onStart: "the
 * timeout is refreshed from its listener"), so a delayed retry starts from the current value.
 */
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

interface RetryClient

object Remember {
    suspend fun runAfter(delayMillis: Long, block: suspend () -> Unit) {
        delay(delayMillis)
        block()
    }

    /** Runs the block, giving up with null after the given time (DelayedAction's 8 s wait). */
    suspend fun withTimeLimit(timeMillis: Long, block: suspend () -> Any?): Any? = withTimeoutOrNull(timeMillis) { block() }
}

class DelayedRetryBlock(val retry: DelayedRetry, continuation: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        retry.timeoutMillis = (retry.action.invoke() as Number).toLong()
    }
}
