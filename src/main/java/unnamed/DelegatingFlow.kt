/*
 * Wraps another flow and, by mode, picks the collector its values go through. Modes 0, 2 and any
 * other mode use CollectorWrapper with distinct codes, and mode 1 uses SuspendDelegate.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DelegatingFlow(
    private val source: Flow<Any?>,
    private val mode: Byte) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (mode) {
            0.toByte() -> source.collect(CollectorWrapper(collector, 4))

            1.toByte() -> {
                // Created for each collect call, so separate collections never share it.
                val state = ih5()
                source.collect(SuspendDelegate(state, collector, 1))
            }

            2.toByte() -> source.collect(CollectorWrapper(collector, 16))
            else -> source.collect(CollectorWrapper(collector, 17))
        }
    }
}
