/*
 * Runs a collect block for a view request through ScopeRunner, and delegates all coroutine scope
 * behavior to the given scope.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference

internal class ViewScopeCollector(
    val view: View,
    private val lifecycle: ViewLifecycle,
    private val scope: CoroutineScope2,
) : CoroutineScope2 by scope {
    /**
     * Passed directly to CollectBlock, which shares it.
     */
    private val pendingJob = AtomicReference<Any?>(null)

    suspend fun collectInto(request: ViewRequest) {
        ScopeRunner.run(
            CollectBlock(
                ItemClick(request, this, 4),
                pendingJob,
                ViewDetachHandler(this, null, 2),
                null,
                13,
            ),
        )
        // Reached only if ScopeRunner.run returns.
        FlowGuards.unreachable()
    }
}
