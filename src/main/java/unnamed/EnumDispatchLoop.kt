/*
 * Walks events in order and applies or clears job's entry in interior at each event's position,
 * chosen by the event's ordinal.
 */
package unnamed

/**
 * Hands each event of [events] to [job] together with its position.
 */
internal class EnumDispatchLoop(
    val events: Array<EventKind>,
    val job: ScrobbleJob,
    val interior: WorkflowCoroutine,
) {
    suspend fun dispatchAll() {
        val array = events
        var index = 0
        for (event in array) {
            // The position advances for every event, including ordinal 0 events, which do nothing.
            val position = index++
            when (event.ordinal) {
                0 -> Unit
                1 -> job.applyAt(interior, position)
                2 -> job.clearAt(interior, position)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
