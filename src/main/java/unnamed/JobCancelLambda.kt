/*
 * Implements by hand a suspending lambda that removes the entry named key from a GuideCacheManager
 * and then dispatches a workspace event. stage records where execution resumes: 1 after loading
 * entries, 2 after the removal and 3 after the dispatch. create copies the flags and key into a
 * fresh instance and takes the manager from the first argument.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

class JobCancelLambda(
    dispatchAsync: Boolean,
    private val manager: WorkspaceRepository,
    private val removeExisting: Boolean,
    private val key: String,
    completion: Continuation<Any?>?,
) : SuspendLambdaBase(2, completion), Function2<Any?, Any?, Any?> {

    private var stage: Byte = 0
    private var scope: GuideCacheManager? = null
    private val dispatchAsyncFlag = dispatchAsync

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<*>, p1) as JobCancelLambda).invokeSuspend(Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val removeFlag = removeExisting
        val keyValue = key
        val cont = JobCancelLambda(dispatchAsyncFlag, manager, removeFlag, keyValue, completion as Continuation<Any?>)
        cont.scope = value as GuideCacheManager
        return cont
    }

    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val value: Any? = resumed.getOrThrow()
        val scopeValue = scope
        val ds = manager
        var outcome = value
        when (stage.toInt()) {
            0, 1 -> {
                if (stage.toInt() == 0) {
                    scope = scopeValue
                    stage = 1
                    outcome = scopeValue!!.loadEntries(this)
                    if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // Returns false without changing anything when no loaded entry has the given name.
                if ((outcome as Iterable<*>).none { (it as JobEntry).name == key }) {
                    return false
                }
                // With dispatchAsyncFlag set, the work is handed to the repository's
                // viewModelScope and true is returned at once, so the removal and dispatch below
                // are skipped.
                if (dispatchAsyncFlag) {
                    ds.viewModelScope.launch {
                    }
                    return true
                }
                if (removeExisting) {
                    // Cancels the job tracked under key, if there is one, before its entry is
                    // removed.
                    ds.activeJobs.remove(key)?.cancel()
                }
                scope = null
                stage = 2
                if (scopeValue!!.removeEntry(this, key, removeExisting) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            // Resuming after the removal falls through to the dispatch below.
            2 -> {
            }
            // Resuming after the dispatch has completed returns true.
            3 -> return true
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        scope = null
        stage = 3
        if (ds.dispatch(WorkspaceEvent(6), this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return true
    }
}

private fun JobCancelLambda.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))

private fun GuideCacheManager.loadEntries(completion: Continuation<Any?>): Any? =
    suspend { loadEntries() }.startCoroutineUninterceptedOrReturn(completion)

private fun GuideCacheManager.removeEntry(completion: Continuation<Any?>, key: String, removeExisting: Boolean): Any? =
    suspend { removeEntry(key, removeExisting) }.startCoroutineUninterceptedOrReturn(completion)

private fun WorkspaceRepository.dispatch(event: WorkspaceEvent, completion: Continuation<Any?>): Any? =
    suspend { handleEvent(event) }.startCoroutineUninterceptedOrReturn(completion)
