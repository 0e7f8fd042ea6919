/*
 * Holds one current value that collectors observe, conflating rapid updates, with null stored as
 * the FlowSymbols.NULL sentinel so that null can also mean "no CAS check". Writers go through
 * updateState: under the lock they store the new state through Unsafe at stateOffset, make version
 * odd and snapshot the slot pool. Outside the lock they wake every collector's slot, repeating
 * while other writers bumped version meanwhile. Each collector holds a slot and emits whenever the
 * state differs from its last emission. Between updates it parks a CancellableWaiter in that slot.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

class StateFlowImpl(initialState: Any?) : AbstractSlotFlow<StateSlot>(), BufferableFlow, ValueFlow, MutableValueFlow, CancellableValueFlow {

    /**
     * The field name must match the string looked up for stateOffset, because updateState writes
     * this field through Unsafe at that offset.
     */
    @Volatile
    private var `_state$volatile`: Any? = initialState // holds either a value or FlowSymbols.NULL

    /* if version is even then value is not updating, if it is odd, then update is in progress */
    @JvmField
    var version = 0

    override val value: Any?
        get() {
            val state = `_state$volatile`
            // The sentinel is mapped back so callers only ever see null.
            return if (state === FlowSymbols.NULL) null else state
        }

    /**
     * A null expect becomes the sentinel so that a stored null can still be matched:
     * compareAndSet(null, 5) succeeds only while the value is null.
     */
    fun compareAndSet(expect: Any?, update: Any?): Boolean =
        if (expect == null) updateState(FlowSymbols.NULL, update ?: FlowSymbols.NULL) else updateState(expect, update ?: FlowSymbols.NULL)

    fun setValue(value: Any?) {
        // A null expected state turns off the CAS check in updateState, so this always succeeds.
        updateState(null, value ?: FlowSymbols.NULL)
    }

    override suspend fun emit(value: Any?) {
        setValue(value)
    }

    override fun createSlot() = StateSlot()
    override fun createSlotArray(): Array<StateSlot?> = arrayOfNulls(2)

    override fun buffer(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): BufferableFlow {
        // these settings leave a state flow unchanged
        return if ((capacity in 0..1 || capacity == -2) && onBufferOverflow == BufferOverflow.DROP_OLDEST)
            // With capacity 0, 1 or -2 and DROP_OLDEST the flow is returned as is; any other
            // combination goes through MediaGuideUtils.fuse.
            this
        else
            MediaGuideUtils.fuse(
                this,
                context,
                capacity,
                onBufferOverflow
            )
    }

    @Suppress("UNCHECKED_CAST")
    fun updateState(expectedState: Any?, newState: Any): Boolean {
        var curSequence: Int
        var curSlots: Array<StateSlot?>?
        synchronized(this) {
            val oldState = `_state$volatile`
            // The check uses equals rather than identity.
            if (expectedState != null && oldState != expectedState) return false // CAS support
            // An equal value changes nothing and wakes no collectors.
            if (oldState == newState) return true // Don't do anything if value is not changing, but CAS -> true

            UnsafeHolder.unsafe.putObjectVolatile(this, stateOffset, newState) // <== this is where we set the state to a new value

            if (version and 1 == 0) {
                curSequence = version + 1
                version = curSequence // make it odd (update in progress)
                curSlots = pool
            } else {
                // Adding 2 keeps version odd but changes it, so the notifying writer's check fails
                // and it runs another pass: it holds 5, sees 7, repeats with 7.
                version += 2
                return true // we detected other concurrent update, but no harm done -- exit
            }
        }
        while (true) {
            // Wake up every collector, then repeat if more updates came in meanwhile
            curSlots?.forEach { slot ->
                if (slot != null) {
                    val state = slot.state
                    while (true) {
                        // A null token means the slot is not in use.
                        val oldToken = state.get() ?: break
                        if (oldToken === SlotStates.PENDING_STATE) break
                        // An idle collector is marked PENDING, so it rereads the state instead of
                        // suspending.
                        if (oldToken === SlotStates.NONE_STATE) {
                            if (state.compareAndSet(oldToken, SlotStates.PENDING_STATE)) break
                        } else if (state.compareAndSet(oldToken, SlotStates.NONE_STATE)) {
                            (oldToken as CancellableWaiter<Unit>).resume(Unit)
                            break
                        }
                    }
                }
            }

            synchronized(this) {
                // An unchanged version means no update came in during this pass; adding 1 makes it
                // even again.
                if (version == curSequence) {
                    version = curSequence + 1
                    return true // we are done with successful update
                }
                curSequence = version
                curSlots = pool
            }
        }
    }

    /**
     * Only ends by exception, such as cancellation; the finally block always returns the slot.
     */
    override suspend fun collect(collector: ValueCollector): Nothing {
        val slot = acquire()
        try {
            // Starting from null forces the first state to be emitted.
            var oldState: Any? = null
            val collectContext = coroutineContext[JobKeys.JOB]
            while (true) {
                val newState = UnsafeHolder.unsafe.getObjectVolatile(this, stateOffset)

                if (collectContext != null && !collectContext.isActive) {
                    throw collectContext.getCancellationException()
                }

                // Equal states are skipped, so collectors see only changes.
                if (oldState == null || oldState != newState) {
                    collector.emit(if (newState === FlowSymbols.NULL) null else newState) // <== this is where we emit the new value of StateFlow
                    oldState = newState
                }

                // Wait for the next update unless one is already pending
                if (slot.state.getAndSet(SlotStates.NONE_STATE)!! !== SlotStates.PENDING_STATE) {
                    suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                        val cont = CancellableWaiter(1, uCont.intercepted())
                        cont.initCancellability()
                        // If the CAS fails, an update marked the slot PENDING after getAndSet, so
                        // the waiter resumes at once and getResult does not suspend.
                        if (!slot.state.compareAndSet(SlotStates.NONE_STATE, cont)) {
                            cont.resume(Unit)
                        }
                        cont.getResult()
                    }
                }
            }
        } finally {
            release(slot)
        }
    }

    companion object {
        @JvmField
        val stateOffset = UnsafeHolder.unsafe.objectFieldOffset(
            StateFlowImpl::class.java.getDeclaredField("_state\$volatile")
        )
    }
}
