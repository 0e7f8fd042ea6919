/*
 * Acts as a flow whose collect behaviour is chosen by kind. Most kinds forward a source through a
 * CollectorWrapper with a fixed tag. Others emit an iterable's elements, emit the source itself,
 * or run a collector block.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class FlowOperator(
    private val source: Any?,
    private val kind: Byte,
) : Animator {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind.toInt()) {
            0 -> {
                (source as SourceFlow).collect(CollectorWrapper(collector, 3))
            }
            1 -> {
                (source as SourceFlow).collect(CollectorWrapper(collector, 5))
            }
            2 -> {
                (source as DefaultPolicy).collect(CollectorWrapper(collector, 7))
            }
            3 -> {
                val producer = source as BlockProducer
                coroutineScope {
                }
            }
            4 -> {
                // Elements are emitted one at a time in iteration order, and each emit completes
                // before the next element is read.
                val iterator = (source as Iterable<*>).iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            }
            5 -> {
                // The source object is emitted once as a single value, even when it is null.
                collector.emit(source)
            }
            6 -> {
                // The block runs against a wrapper tied to the caller's coroutine context, and the
                // finally releases it even if the block throws or is cancelled.
                val safe = SafeCollector(collector, coroutineContext)
                try {
                    (source as suspend FlowCollector<Any?>.() -> Unit).invoke(safe)
                } finally {
                    safe.release()
                }
            }
            7 -> {
                (source as ProducerSource).collect(CollectorWrapper(collector, 22))
            }
            else -> {
                val gh = LambdaDispatcher()
                (source as ProducerInterface).collect(RefCollector(gh, collector, 0))
            }
        }
    }
}
