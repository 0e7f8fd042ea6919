/*
 * What the view models' compiled collection lambdas (ServiceLauncher for ReaderViewModel, the sports week) lean on
 * and the tree holds nowhere: the collector a reader lambda hands its flow, a flow collected with the lambda itself
 * as the continuation (the compiled form of a suspend collect), and the error a lambda throws when a collection
 * that never ends (a StateFlow's) is resumed all the same (Failures.unexpectedCompletion).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The sports week's collector (ServiceLauncher): tag 1 takes a new settings value and loads the day shown again;
 * tag 2 takes the schedule's refresh tick (a background refresh of the week ended) and rebuilds the day shown in place.
 */
class ReaderEventCollector(@JvmField val owner: ReaderViewModel, @JvmField val tag: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.reloadDay(force = tag == 2)
    }
}

/** The flow collected into [collector], the caller's frame as its continuation: Unit, or COROUTINE_SUSPENDED. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collect(collector: FlowCollector<T>, completion: Continuation<*>): Any? =
    (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
