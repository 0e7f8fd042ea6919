/*
 * Stores the first emitted value that passes the suspending predicate in the shared reference,
 * then throws, which stops collecting the upstream flow.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SuspendFlagCollector(
    private val source: suspend (Any?) -> Boolean,
    private val result: Ref.ObjectRef<Any?>,
    private val mode: Byte
) : FlowCollector<Any?> {

    // Both modes share the same matching logic.
    override suspend fun emit(value: Any?) {
        if (source(value)) {
            result.element = value
            throw f(this)
        }
    }
}
