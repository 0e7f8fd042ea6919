/*
 * The update check UpdateManager.dismiss launches when no release is held yet
 * (`CheckTask(manager, null, 15)`): it runs the manager's check (downloadUpdate), which records the
 * release or the failure and clears the checking flag dismiss set.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class CheckTask(
    private val manager: UpdateManager,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? =
        suspendCoroutineUninterceptedOrReturn<Any?> { manager.downloadUpdate(it) }
}
