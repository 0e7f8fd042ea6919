/*
 * What the orchestrator's activeJob() hands out: the onStop background job (SuspendTask kind 0, now
 * ActivityTasks.backgroundWindow) calls begin on it, waits five minutes and calls end on whichever one
 * is active then. Only those two calls are in the tree; nothing shows what implements them.
 */
package unnamed

interface ActiveJob {
    fun begin()

    fun end()
}
