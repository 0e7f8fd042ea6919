/*
 * The app's kinds of the TaggedCallback bag, under the class name their callers use.
 * TaggedCallback.java stays out of the build (an R8 bag with a coroutines-library body merged in),
 * so the kinds other files build live here. Kind 2 is ChannelStore's read callback for one waiter
 * (second): a state object read (the argument) is queued as a PendingAdd of the waiter under it.
 */
package unnamed

class TaggedCallback(@JvmField val first: Any?, @JvmField val second: Any?, @JvmField val kind: Byte) : ActionCallback3 {
    override fun invoke(p1: Any?): Any? = when (kind.toInt()) {
        2 -> {
            (first as ChannelStore).pending.add(PendingAdd(p1, second as ChannelKey))
            Unit
        }
        else -> throw IllegalStateException("TaggedCallback kind $kind is not written")
    }
}
