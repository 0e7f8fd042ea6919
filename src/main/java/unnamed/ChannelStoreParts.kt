/*
 * The pieces ChannelStore is built on, under its names. A ChannelStore lets coroutines wait for a
 * change to the snapshot state they read: a waiter (ChannelKey; ChannelEvent is the coroutine one)
 * gets a read callback from callbackFor, every state object read through it is queued as a
 * PendingAdd (state -> waiter), flush applies the queued adds and removes to the keyed multimap under
 * the store's lock, and the store's snapshot apply observer (TaggedLambda kind 23) resumes every
 * waiter keyed under a state object an applied change names. ChannelStoreBase is the abstract shape
 * its callers hold (the byte is R8's merge tag).
 */
package unnamed

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

abstract class ChannelStoreBase(@JvmField val tag: Byte) {
    @JvmField val lock = Any()

    abstract fun callbackFor(key: ChannelKey): ActionCallback3
    abstract fun removeChannel(event: ChannelEvent)
    abstract fun queuePending(key: ChannelKey)
    abstract fun flush()
    abstract fun clearAll()
}

/** One waiter of a ChannelStore, resumed when a state object it read changes. */
interface ChannelKey {
    fun resume(value: Any?)
}

/** A suspended coroutine waiting in a ChannelStore; resumed once, later calls are dropped. */
class ChannelEvent(@JvmField val continuation: CancellableContinuation<Unit>) : ChannelKey {
    override fun resume(value: Any?) {
        if (continuation.isActive) continuation.resume(Unit)
    }
}

/** A queued change to a ChannelStore's keyed multimap (flush applies them in order): key the waiter (value) under the state object it read (key). */
class PendingAdd(@JvmField val key: Any?, @JvmField val value: Any?)

/** A queued change: take the waiter (key) from under every state object. */
class PendingRemove(@JvmField val key: ChannelKey)
