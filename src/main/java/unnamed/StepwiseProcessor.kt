/*
 * Runs a list of ChannelResolvers in order over a shared current value, passing itself so a
 * resolver can replace the value through emit. resume restarts from the first item.
 */
package unnamed

internal class StepwiseProcessor(owner: Any, private val items: List<ChannelResolver>, initialValue: Any, override val context: CallerContext) : BaseProcessor<Any>(owner) {
    var index: Int = 0
    var currentValue: Any = initialValue

    override suspend fun resume(value: Any): Any {
        index = 0
        currentValue = value
        return processNext()
    }

    override suspend fun emit(value: Any): Any {
        currentValue = value
        return processNext()
    }

    override fun current(): Any = currentValue

    // A negative index marks the run as finished.
    override suspend fun processNext(): Any {
        while (index >= 0) {
            val position = index
            if (position >= items.size) {
                index = -1
                return currentValue
            }
            val item = items[position]
            // Advancing before resolve means a nested emit continues with the next item rather
            // than repeating this one. Once that nested run sets index to -1, this loop also
            // stops.
            index = position + 1
            item.resolve(this, currentValue)
        }
        return currentValue
    }
}
