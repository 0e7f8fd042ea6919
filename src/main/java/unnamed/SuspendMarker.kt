/*
 * The compiled suspend code's name for kotlin's COROUTINE_SUSPENDED marker (what a suspend call
 * made with an explicit continuation returns when it suspended).
 */
package unnamed

object SuspendMarker {
    @JvmField
    val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
}
