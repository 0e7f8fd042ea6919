/*
 * The store GuideOwner saves its first flag through (StateFlowUpdater variant 0): an item's flag
 * with the item's title, as a suspend call compiled with an explicit continuation (returns
 * SuspendMarker.COROUTINE_SUSPENDED when it suspended). Kotlin, so that the trailing continuation
 * stays an argument (Kotlin reads a Java method ending in one as a suspend function).
 */
package unnamed

import kotlin.coroutines.Continuation

interface ToggleStore {
    fun setFlag(itemId: Any?, title: String, enabled: Boolean, continuation: Continuation<Any?>): Any?
}
