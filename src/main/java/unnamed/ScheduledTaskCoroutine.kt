/*
 * Wraps one call to the worker's refreshSources as a two-argument suspending function; both kinds
 * behave the same. invoke builds a fresh instance through created, which ignores its value
 * argument, and runs it. started makes a resume after refreshSources suspended end with Unit
 * instead of calling it again.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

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

    override fun invokeSuspend(result: Any?): Any? {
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
