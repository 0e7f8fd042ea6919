/*
 * Dispatches on a byte mode to one of three GuideOwner tasks.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as TaskScope
import unnamed.VersoViewHub as GuideOwner

/** Runs one of three owner tasks, picked by [mode]. */
class GuideRefreshCoroutine(private val owner: GuideOwner, private val mode: Byte) : suspend (TaskScope) -> Any? {
    override suspend fun invoke(scope: TaskScope): Any? {
        // Mode 0 collects the wrapped change flow, 1 refreshes, and any other value returns
        // observe's result.
        return when (mode) {
            (0).toByte() -> {
                FlowHelpers.wrap(CancelBut(owner.source.changes(), owner, 10.toByte())).collect(ProgramRow(owner, 15.toByte()))
                Unit
            }
            (1).toByte() -> {
                owner.refresh()
                Unit
            }
            else -> FlowHelpers.observe(owner.state, Run(2, null, 7.toByte()))
        }
    }
}
