/*
 * Applies one sync action to a SyncHost in a suspending job chosen by caseIndex. Case 0 submits a
 * SyncIdAction's id to the host's item store, and case 1 passes a SyncToggleAction's enabled flag
 * to the host's optional switch. Each case has one suspension point guarded by started. It returns
 * Unit or COROUTINE_SUSPENDED and ignores any other result of submit or apply.
 */
package unnamed

import unnamed.SyncWorkerAction as SyncAction
import kotlin.Function2 as SuspendFunction2
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope as CoroutineScope2
import unnamed.ResultChecks as ResultKt
import unnamed.SuspendMarker as CoroutineSingletons
import unnamed.vs0 as Continuation

/**
 * input must be a SyncIdAction when caseIndex is 0 and a SyncToggleAction otherwise, or the cast
 * in invokeSuspend fails.
 */
class SyncWorker(val store: SyncHost, val input: SyncAction, completion: Continuation?, val caseIndex: Byte) : SuspendLambdaBase(2, completion), SuspendFunction2<Any?, Any?, Any?> {
    var started = false

    override fun invoke(o: Any?, o1: Any?): Any? {
        val done = Unit
        val scope = o as CoroutineScope2
        val completion = o1 as Continuation
        return (create(completion, scope) as SyncWorker).invokeSuspend(done)
    }

    override fun create(completion: Continuation, o: Any?): Continuation {
        return when (caseIndex.toInt()) {
            0 -> SyncWorker(store, input, completion, 0)
            else -> SyncWorker(store, input, completion, 1)
        }
    }

    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val o: Any? = resumed.getOrThrow()
        var result: Any? = Unit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        return when (caseIndex.toInt()) {
            0 -> {
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val target = store.itemStore
                    val id = (input as SyncIdAction).id
                    started = true
                    // Only the suspended marker is passed on; any other value returned by submit
                    // is dropped in favour of Unit.
                    if (target.submit(id, this) === suspended) {
                        result = suspended
                    }
                }
                result
            }
            else -> {
                if (started) {
                    if (started) {
                        ResultKt.throwOnFailure(o)
                    } else {
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    ResultKt.throwOnFailure(o)
                    val toggle = store.optionalSwitch
                    // When the host has no switch, the action is skipped, started stays false and
                    // Unit is returned without suspending.
                    if (toggle != null) {
                        val enabled = (input as SyncToggleAction).enabled
                        started = true
                        if (toggle.apply(enabled, this) === suspended) {
                            result = suspended
                        }
                    }
                }
                result
            }
        }
    }
}

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun SyncWorker.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))

// The host's two stores started with this lambda as their continuation (a suspended call resumes it).
private fun SyncItemStore.submit(id: String, completion: Continuation): Any? =
    suspend { submit(id) }.startCoroutineUninterceptedOrReturn(completion)

private fun SyncSwitch.apply(enabled: Boolean, completion: Continuation): Any? =
    suspend { apply(enabled) }.startCoroutineUninterceptedOrReturn(completion)
