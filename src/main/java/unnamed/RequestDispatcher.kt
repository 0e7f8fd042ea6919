/*
 * Runs one of three suspend actions chosen by mode and casts argument to the type that mode
 * expects. Mode 0 dispatches a pre-fling on a layout node, mode 1 animates to a packed target, and
 * any other mode refreshes a reader window.
 */
package unnamed

internal class RequestDispatcher(private val mode: Byte, private val timestamp: Long, private val argument: Any) {

    suspend operator fun invoke() {
        when (mode) {
            0.toByte() -> {
                (argument as LayoutNodeHolder).node
                    .dispatchPreFling(timestamp)
            }

            1.toByte() -> {
                (argument as AnimatedValue).animateTo(PackedTarget(timestamp), MotionSpecs.standard)
            }

            else -> {
                val repository = argument as ReaderViewModel
                val fromMs = timestamp
                // End of the window is mapped from 36 hours after the start.
                val toMs = repository.viewConfig(129_600_000L + fromMs).toLong()
                // The window runs from the given timestamp to the mapped end.
                repository.repository.refreshWindow(fromMs, toMs)
            }
        }
    }
}
