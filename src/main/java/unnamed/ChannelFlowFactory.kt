/*
 * A combined flow under the kind R8 gave it: kind 6 (SourceViewModel's state, the only one the tree
 * builds) emits the combiner's value of the latest value of every input flow, once each has one.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class ChannelFlowFactory(
    @JvmField val flows: Array<Flow<*>>,
    @JvmField val combiner: LazyCombiner,
    @JvmField val kind: Byte,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        combine(flows.toList()) { values -> combiner.combine(values as Array<Any?>) }.collect(collector)
    }
}
