/*
 * A raw R8 name the lowered code still uses: a flow collector in its compiled shape (kotlinx's
 * FlowCollector.emit as R8 named it, m(value, continuation), returning COROUTINE_SUSPENDED when it
 * suspends). Kotlin can't implement the suspend emit with an explicit continuation, so the
 * hand-compiled collectors (ConfigTransformer) implement this.
 */
package unnamed

import kotlin.coroutines.Continuation

interface ft1 {
    fun m(value: Any?, continuation: Continuation<Any?>): Any?
}
