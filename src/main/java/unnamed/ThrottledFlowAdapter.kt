/*
 * Collects the delegate into the given sink wrapped in a FlowAsReadOnly; the variant number
 * depends only on whether kind is zero.
 */
package unnamed

class ThrottledFlowAdapter(
    val delegate: SuspendDelegate,
    val kind: Byte
) : FallbackValue {
    override suspend fun collect(collector: ValueSink) {
        when(kind) {
            0.toByte() -> {
                delegate.collect(FlowAsReadOnly(collector, 19))
            }
            else -> {
                delegate.collect(FlowAsReadOnly(collector, 21))
            }
        }
    }
}
