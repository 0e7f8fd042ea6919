/*
 * Runs a PendingAction from suspending code, and runs a closable scope's call on that scope's own
 * context.
 */
package unnamed

import kotlinx.coroutines.withContext

class SuspendingLauncher(private val action: PendingAction) {
    suspend fun run() {
        action.run()
    }

    // Runs the scope's block on its own context unless the scope was closed
    suspend fun launchScoped(receiver: ClosableScope): Any? {
        // A closed scope gets an error report and a null result instead of a context switch.
        if (receiver.closed.get()) {
            CoroutineErrors.reportIllegalState("This scope has already been closed.")
            return null
        }
        return withContext(receiver.context, ScopedCall(receiver, null, 3))
    }
}
