/*
 * Passes one action list to every registered handler in slot order, and each handler gets its own
 * BoundAction wrapper.
 */
package unnamed

class HandlerChain {
    val handlers = NodeList(arrayOfNulls<ActionHandler>(16))

    suspend fun dispatch(actions: ActionList) {
        val content = this.handlers.content
        val size = this.handlers.size
        // Only the first size slots are read; the 16-slot array is just the starting capacity.
        for (index in 0 until size) {
            invokeHandler(content[index] as ActionHandler, BoundAction(actions, 8))
        }
    }
}
