/*
 * A flow that hands its collector to the upstream operator, wrapped in a CollectorWrapper whose
 * code depends on the variant.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ThrottledFlow(
    val upstream: FlowOperator,
    val variant: Byte
) : Flow<Any> {

    override suspend fun collect(collector: FlowCollector<Any>) {
        // Variant 0 selects code 13. Every other variant selects 14.
        val wrapper = when (variant.toInt()) {
            0 -> CollectorWrapper(collector, 13)
            else -> CollectorWrapper(collector, 14)
        }
        upstream.collect(wrapper)
    }

}
