/*
 * Provides a coroutine context element that suspends a caller until the next frame, then runs an
 * optional callback, in one of three ways chosen by kind. Kind 0 posts the callback to an Android
 * Choreographer and joins a UiDispatcher's batched frame dispatch when both use the same
 * Choreographer. Kind 1 enqueues a FrameRequest on a queue tied to a FrameSource. Kind 2 waits for
 * a Barrier to open and then hands off to another FrameClock. get, fold, minusKey and plus let it
 * sit in a coroutine context under CoroutineElement.KEY.
 */
package unnamed

import android.view.Choreographer
import java.util.ArrayList

class FrameClock : ContextElement {
    // 0: Choreographer-backed, 1: request-queue-backed, 2: waits on a gate before delegating
    val kind: Byte
    /**
     * Holds the Choreographer, the FrameSource or the delegate FrameClock, and holder holds the
     * matching UiDispatcher, FrameRequestQueue or Barrier, depending on kind.
     */
    val choreographer: Any?
    val holder: Any?

    constructor(owner: FrameClock) {
        kind = 2
        choreographer = owner
        holder = Barrier(4.toByte())
    }

    constructor(choreographer: Choreographer, handler: UiDispatcher) {
        kind = 0
        this.choreographer = choreographer
        holder = handler
    }

    constructor(clock: FrameSource) {
        kind = 1
        choreographer = clock
        holder = FrameRequestQueue(0.toByte())
    }

    override operator fun get(cv: CoroutineKey): ContextElement? {
        return CoroutineCombiner.get(this, cv)
    }

    override fun fold(operation: SuspendFunction2<Any?, Any?, Any?>, initial: Any?): Any? {
        return operation.invoke(initial, this)
    }

    override fun minusKey(cv: CoroutineKey): CallerContext {
        return CoroutineCombiner.minusKey(this, cv)
    }

    fun awaitFrame(b: SuspendFunction1<Any?, Any?>?, continuation: Continuation): Any? {
        when (kind.toInt()) {
            0 -> {
                val v = holder as UiDispatcher
                val l = PendingContinuation(1, ContinuationUtils.intercepted(continuation))
                l.initCancellability()
                val rf1 = FrameCallbackHandler(l, this, b)
                // When the dispatcher drives the same Choreographer, the callback joins its
                // toRunOnFrame batch under its lock, and only the first waiter posts
                // dispatchCallback, so one posted frame callback serves every queued waiter.
                // Otherwise the callback is posted directly.
                if (ObjectUtils.areEqual(v.choreographer, choreographer as Choreographer)) {
                    synchronized(v.lock) {
                        v.toRunOnFrame.add(rf1)
                        if (!v.scheduledFrameDispatch) {
                            v.scheduledFrameDispatch = true
                            v.choreographer.postFrameCallback(v.dispatchCallback)
                        }
                    }
                    // Each path attaches a cancel handler built from what that path registered.
                    l.onCancel(RemoveCallbackHandler(v, rf1, 2.toByte()))
                } else {
                    choreographer.postFrameCallback(rf1)
                    l.onCancel(RemoveCallbackHandler(this, rf1, 3.toByte()))
                }
                return l.awaitResult()
            }
            1 -> {
                val l = PendingContinuation(1, ContinuationUtils.intercepted(continuation))
                l.initCancellability()
                val v = holder as FrameRequestQueue
                val request = FrameRequest()
                request.continuation = l
                request.onFrame = b
                // The handle returned by enqueue is what the cancel handler receives if the waiter
                // is cancelled.
                val m = v.enqueue(request, choreographer as FrameSource)
                l.onCancel(DisposeOnCancel(m, 1.toByte()))
                return l.awaitResult()
            }
            else -> {
                var block = b
                var state: FrameClockState? = null
                // A continuation is reused as this call's state only if it is a FrameClockState
                // whose label has the top bit set. The bit is cleared here, so for example
                // 0x80000001 becomes 1. Any other continuation gets a new FrameClockState.
                if (continuation is FrameClockState) {
                    val label = continuation.label
                    if ((label and Int.MIN_VALUE) != 0) {
                        continuation.label = label - Int.MIN_VALUE
                        state = continuation
                    }
                }
                if (state == null) {
                    state = FrameClockState(this, continuation)
                }
                var x = state.result
                val nv = CoroutineSingletons.COROUTINE_SUSPENDED
                val label = state.label
                // Label 0 starts the wait, 1 resumes after the gate opened, and 2 resumes with the
                // delegate's frame result; any other label throws.
                if (label != 0) {
                    if (label != 1) {
                        if (label == 2) {
                            ResultKt.throwOnFailure(x)
                            return x
                        }
                        StateErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    block = state.block
                    ResultKt.throwOnFailure(x)
                } else {
                    ResultKt.throwOnFailure(x)
                    val gate = holder as Barrier
                    // block and label are stored before waiting so that a resumption at label 1
                    // can recover the callback.
                    state.block = block
                    state.label = 1
                    // An open gate lets the call skip suspension; otherwise the waiter is added to
                    // gate.waiters under the same lock and suspends.
                    val waiter = synchronized(gate.lock) {
                        if (gate.isOpen) {
                            null
                        } else {
                            val pending = PendingContinuation(1, ContinuationUtils.intercepted(state))
                            pending.initCancellability()
                            (gate.waiters as ArrayList<Any?>).add(pending)
                            pending
                        }
                    }
                    var waited: Any?
                    if (waiter == null) {
                        waited = Unit
                    } else {
                        val l = waiter
                        l.onCancel(RemoveCallbackHandler(gate, l, 23.toByte()))
                        waited = l.awaitResult()
                        // Any result of the wait other than the suspended marker is replaced with
                        // Unit, since only the marker matters.
                        if (waited !== nv) {
                            waited = Unit
                        }
                    }
                    if (waited === nv) {
                        return nv
                    }
                }
                val owner = choreographer as FrameClock
                // block is cleared and label set to 2 before handing off, so a resumption returns
                // the delegate's result directly.
                state.block = null
                state.label = 2
                x = owner.awaitFrame(block, state)
                if (x !== nv) {
                    return x
                }
                return nv
            }
        }
    }

    override val key: CoroutineKey
        get() = CoroutineElement.KEY

    override operator fun plus(dv: CallerContext): CallerContext {
        return CoroutineCombiner.plus(this, dv)
    }
}
