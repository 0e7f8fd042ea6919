/*
 * A suspend block with four modes, each starting a long-running collection for a PlaybackViewModel
 * owner. Mode 0 collects controller events into an EventHandler, mode 1 collects all controller
 * commands, and mode 2 collects the holder's event stream. Mode 3 collects distinct values mapped
 * from uiState into an OverlayCollector. invoke always builds a fresh instance of the same mode
 * through create, binds it to the caller's continuation and runs it. Modes 0 to 2 report
 * suspension after starting their collection and throw when resumed; only mode 3 can finish with
 * Unit.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as TaskScope
import unnamed.BoundFunctionRef as EventHandler
import unnamed.ScopeFlows as CommonUtils
import unnamed.ScopeFlows as ErrorReportingTask
import unnamed.ScopeFlows as FlowOps
import unnamed.vs0 as CoroutineContinuation

class ScopeLauncher2(
    val owner: PlaybackViewModel,
    completion: CoroutineContinuation?,
    val mode: Byte,
) : SuspendLambdaBase(2, completion), SuspendFunction2 {
    /**
     * Separates the first run, which starts collecting, from a later resumption.
     */
    var resumed: Boolean = false

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val suspended = CoroutineMarker.COROUTINE_SUSPENDED
        val done = UnitValue.INSTANCE
        val scope = p1 as TaskScope
        val completion = p2 as CoroutineContinuation
        return when (this.mode.toInt()) {
            0 -> {
                (create(completion, scope) as ScopeLauncher2).invokeSuspend(done)
                suspended
            }
            1 -> {
                (create(completion, scope) as ScopeLauncher2).invokeSuspend(done)
                suspended
            }
            2 -> {
                (create(completion, scope) as ScopeLauncher2).invokeSuspend(done)
                suspended
            }
            else -> {
                (create(completion, scope) as ScopeLauncher2).invokeSuspend(done)
            }
        }
    }

    override fun create(completion: CoroutineContinuation?, value: Any?): CoroutineContinuation {
        val owner = this.owner
        return when (this.mode.toInt()) {
            // The scope passed as value is not stored; the copy keeps only owner and mode.
            0 -> ScopeLauncher2(owner, completion, 0.toByte())
            1 -> ScopeLauncher2(owner, completion, 1.toByte())
            2 -> ScopeLauncher2(owner, completion, 2.toByte())
            else -> ScopeLauncher2(owner, completion, 3.toByte())
        }
    }

    public override fun invokeSuspend(resumed: kotlin.Result<Any?>): Any? { val result: Any? = resumed.getOrThrow()
        var outcome: Any? = CoroutineMarker.COROUTINE_SUSPENDED
        val owner = this.owner
        when (this.mode.toInt()) {
            0 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        // Once resumed, modes 0 to 2 never return normally: the result is wrapped
                        // by ErrorReportingTask and thrown.
                        throw ErrorReportingTask.wrap(result)
                    }
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                } else {
                    ResultSupport.throwOnFailure(result)
                    val events = owner.controller.events
                    val handler = EventHandler(owner, 1.toByte())
                    this.resumed = true
                    // The return value of collect is not checked; outcome still holds the
                    // suspension marker, so the caller sees this block as suspended.
                    events.source.collect(handler, this)
                }
                return outcome
            }
            1 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        throw ErrorReportingTask.wrap(result)
                    }
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                } else {
                    ResultSupport.throwOnFailure(result)
                    val commands = owner.controller.commands
                    val collector = ViewModelCollector(owner, 0.toByte())
                    this.resumed = true
                    CommandChannel.collectAll(commands, collector, this)
                }
                return outcome
            }
            2 -> {
                val resumed = this.resumed
                if (resumed) {
                    if (resumed) {
                        throw ErrorReportingTask.wrap(result)
                    }
                    Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                    outcome = null
                } else {
                    ResultSupport.throwOnFailure(result)
                    val stream = owner.holder.stream as EventStream
                    val collector = ViewModelCollector(owner, 2.toByte())
                    this.resumed = true
                    stream.source.collect(collector, this)
                }
                return outcome
            }
            else -> {
                val resumed = this.resumed
                if (resumed) {
                    if (!resumed) {
                        Checks.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultSupport.throwOnFailure(result)
                } else {
                    ResultSupport.throwOnFailure(result)
                    val uiState = owner.uiState
                    // The values mapped from uiState pass through FlowOps.distinctValues before
                    // they reach the OverlayCollector.
                    val values = FlowOps.distinctValues(StateMapper(uiState, 2.toByte()))
                    val collector = OverlayCollector(owner, null)
                    this.resumed = true
                    // outcome still holds the suspension marker here, so a suspended collection
                    // returns it; a collection that finishes without suspending falls through to
                    // Unit.
                    if (CommonUtils.collectFlow(values, collector, this) === outcome) {
                        return outcome
                    }
                }
                outcome = UnitValue.INSTANCE
                return outcome
            }
        }
    }
}

/** The lambda's own start hands its first value in as a success (the override takes kotlin.Result). */
private fun ScopeLauncher2.invokeSuspend(value: Any?): Any? = invokeSuspend(kotlin.Result.success(value))
