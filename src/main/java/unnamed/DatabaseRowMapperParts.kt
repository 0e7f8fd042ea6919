/*
 * The types DatabaseRowMapper's modes 9, 11, 22 and 23 cast their argument to, as those modes use
 * them; nothing in the tree builds those modes or these types beyond that (the mapper's one-argument
 * lambdas R8 merged, whose callers are gone), so each holds only what its mode reads or writes.
 * Mode 9 turns a scope builder off and gives it one child entry (kind 2, no value); mode 11
 * subscribes a handler (kind 3, nothing captured) to a bound view's host bus for CHANGED events;
 * mode 22 keys a lazy-list item by its value; mode 23 reads the value of the ref a holder wraps.
 */
package unnamed

/** What mode 9's own constructor is given (not kept: that mode reads nothing of it). */
class ScopeSettings

class ScopeBuilder {
    @JvmField var enabled: Boolean = true
    @JvmField val children: MutableList<ChildEntry> = ArrayList()
}

class ChildEntry(@JvmField val kind: Int, @JvmField val value: Any?)

class BoundView(@JvmField val host: ViewHost)

class ViewHost {
    @JvmField val bus = ViewEventBus()
}

/** The event mode 11 subscribes to (the tree calls it EventType.CHANGED, a name it also gives the workspace's sections). */
enum class ViewEvent { CHANGED }

/** A host's handlers by event type, in the order they subscribed. */
class ViewEventBus {
    @JvmField val handlers: MutableMap<ViewEvent, MutableList<EventHandler>> = LinkedHashMap()

    fun subscribe(type: ViewEvent, handler: EventHandler) {
        handlers.getOrPut(type) { ArrayList() }.add(handler)
    }
}

class EventHandler(@JvmField val kind: Int, @JvmField val target: Any?)

open class KeyHolder(@JvmField val value: Any?)

class WrappedRef(@JvmField val ref: KeyHolder)
