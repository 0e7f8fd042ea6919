/*
 * The match workspace list's scroll to the row to focus, under the class name the all-channels
 * screen builds (ChannelGuideScreens.GuideContent: state, shown entries, list state, the
 * focus-given flag, the key of the row to focus). WorkflowCoroutine.kt, a bag of library bodies
 * R8 named the same, stays out. Keyed on the key and the shown entries: while focus is still to be
 * given, the list scrolls to the entry with that key unless it is on screen already (the row then
 * takes focus as it is drawn, ClearFocusAction); a key no shown entry has, once loading is over,
 * sets the flag (nothing to focus). The same steps as CoroutineTask2's kind 26 for the guide list.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class WorkflowCoroutine(
    @JvmField val state: MatchWorkspaceUiState,
    @JvmField val entries: List<*>,
    @JvmField val listState: ListScrollState,
    @JvmField val focusGiven: MutableState<Any?>,
    @JvmField val targetKey: MutableState<Any?>,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte
) : Function2<Any?, Any?, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = body@{
        if (focusGiven.value as Boolean) return@body
        val key = targetKey.value as String? ?: return@body
        val index = entries.indexOfFirst { (it as ListEntry).item.key == key }
        if (index < 0) {
            if (!state.loading) focusGiven.value = true
            return@body
        }
        if (listState.state.layoutInfo.visibleItemsInfo.none { it.index == index }) {
            listState.state.scrollToItem(index)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
