/*
 * One accelerated step of a held skip key (the guide's KeyHandler, mode 1): after the delay the hold
 * computed, the key's step code (5 back, 6 forward) goes to the listener. A suspend lambda's class, as the
 * handler launches it; the continuation argument is the lowered lambda's and is not kept.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedEmitCoroutine(
    private val listener: (Int) -> Any?,
    private val delayMillis: Long,
    private val code: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        listener(code)
    }
}
