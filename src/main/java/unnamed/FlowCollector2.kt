/*
 * Wraps the collector in a CollectorWrapper whose number is picked by the mode byte, with any mode
 * other than 0 to 3 using 28, and passes it to the source's b.
 */
package unnamed

class FlowCollector2(
    private val source: ka0,
    private val mode: Byte
) : et1 {

    override suspend fun b(collector: ft) {
        // Forwards the upstream values through the collector variant selected by the mode.
        when (mode) {
            // Each call builds a new wrapper around the same collector.
            0.toByte() -> source.b(CollectorWrapper(collector, 0))
            1.toByte() -> source.b(CollectorWrapper(collector, 10))
            2.toByte() -> source.b(CollectorWrapper(collector, 18))
            3.toByte() -> source.b(CollectorWrapper(collector, 27))
            else -> source.b(CollectorWrapper(collector, 28))
        }
    }
}
