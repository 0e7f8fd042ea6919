/*
 * Provides a sequence body with two modes. Mode 0 pumps from a source into a target with a fresh
 * PumpState, and mode 1 yields action results until the action returns null.
 */
package unnamed

internal class ChannelPump private constructor(
    private val mode: Byte,
    private val source: PumpSource?,
    private val target: PumpTarget?,
    private val action: (() -> Any?)?
) {
    /**
     * Each public constructor sets the mode together with the fields that mode reads, so the
     * requireNotNull checks hold.
     */
    constructor(source: PumpSource, target: PumpTarget) : this(mode = 0, source = source, target = target, action = null)
    constructor(action: () -> Any?) : this(mode = 1, source = null, target = null, action = action)

    suspend fun SequenceScope<Any?>.run() {
        if (mode == 0.toByte()) {
            pump(requireNotNull(source), PumpState(), requireNotNull(target), true)
        } else {
            // Yields the values of [action] until it returns null.
            while (true) {
                val i = action?.invoke() ?: break
                yield(i)
            }
        }
    }
}
