/*
 * A one-argument suspend lambda that asks the PlaybackViewModel for positionState of the given key
 * once and completes with Unit. The invoked flag turns a resumption into a plain Unit return.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.ResultChecks as ResultUtils
import unnamed.SuspendLambdaBase as SuspendLambda
import unnamed.UnaryFunction as Action
import unnamed.vs0 as Continuation2

class DelayedCall(
    val owner: PlaybackViewModel,
    val key: String?,
    vs: Continuation2?,
    val mode: Byte,
) : SuspendLambda(1, vs), Action {
    var invoked = false
    override fun invoke(p1: Any?): Any? = when (this.mode) { else -> (created(p1 as Continuation2?, null) as DelayedCall).invokeSuspend(UnitMarker.INSTANCE) }
    override fun created(vs: Continuation2?, value: Any?): Continuation2 = when (mode.toInt()) {
        // Modes 0 to 4 are copied as given; any other mode becomes 5.
        0, 1, 2, 3, 4 -> DelayedCall(owner, key, vs, mode)
        else -> DelayedCall(owner, key, vs, 5)
    }
    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val result: Any? = resumed.getOrThrow()
        if (invoked) {
            ResultUtils.throwOnFailure(result)
            return UnitMarker.INSTANCE
        }
        ResultUtils.throwOnFailure(result)
        invoked = true
        if (owner.positionState(key, this) == CoroutineMarker.COROUTINE_SUSPENDED) return CoroutineMarker.COROUTINE_SUSPENDED
        return UnitMarker.INSTANCE
    }
}

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun DelayedCall.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))

/** The view model's positionState(key) started with this lambda as its continuation (a suspended read resumes it). */
private fun PlaybackViewModel.positionState(key: String?, completion: Continuation2): Any? =
    suspend { positionState(key) }.startCoroutineUninterceptedOrReturn(completion)

