/*
 * Collects upstream through a ForwardingCollector wrapping the given collector, passing 9 when
 * mode is 0 and 12 for every other mode.
 */
package unnamed

/**
 * Flow that collects its upstream through a wrapping collector; [mode] selects
 * which wrapper variant is used.
 */
internal class guideFlow(private val upstream: dz0, private val mode: Byte) : et1 {

    override suspend fun b(collector: ft) {
        when (mode.toInt()) {
            0 -> upstream.b(ForwardingCollector(collector, 9))
            else -> upstream.b(ForwardingCollector(collector, 12))
        }
    }
}
