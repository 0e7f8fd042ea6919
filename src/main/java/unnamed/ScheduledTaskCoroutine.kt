/*
 * Wraps one call to the worker's refreshSources as a two-argument suspending function; both kinds
 * behave the same. invoke builds a fresh instance through created, which ignores its value
 * argument, and runs it. started makes a resume after refreshSources suspended end with Unit
 * instead of calling it again.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import unnamed.vs0 as ChannelResolver

class ScheduledTaskCoroutine(
    val worker: PartnerSourceManager,
    completion: ChannelResolver?,
    val kind: Byte,
) : SuspendLambdaBase(2, completion), BinaryFunction {

    var started: Boolean = false

    override fun created(completion: ChannelResolver, value: Any?): ChannelResolver {
        return when (kind) {
            0.toByte() -> ScheduledTaskCoroutine(worker, completion, 0)
            else -> ScheduledTaskCoroutine(worker, completion, 1)
        }
    }

    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val result: Any? = resumed.getOrThrow()
        val r2 = COROUTINE_SUSPENDED
        if (started) {
            ResultChecks.throwOnFailure(result)
            return Unit
        }

        ResultChecks.throwOnFailure(result)
        started = true
        val worker = worker
        if (worker.refreshSources(this) === r2) {
            return r2
        }
        return Unit
    }

    override fun invoke(mv: Any?, vs: Any?): Any? {
        return when (kind) {
            0.toByte() -> (created(vs as ChannelResolver, mv) as ScheduledTaskCoroutine).invokeSuspend(Unit)
            else -> (created(vs as ChannelResolver, mv) as ScheduledTaskCoroutine).invokeSuspend(Unit)
        }
    }
}

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun ScheduledTaskCoroutine.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))

/** The worker's refresh started with this lambda as its continuation (a suspended refresh resumes it). */
private fun PartnerSourceManager.refreshSources(completion: ChannelResolver): Any? =
    suspend { refreshSources() }.startCoroutineUninterceptedOrReturn(completion)
