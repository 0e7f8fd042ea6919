/*
 * The two bodies of the SuspendWorker bundle that the match workspace's all-channels screen
 * launches (ChannelGuideScreens.GuideContent), under the class name it builds. SuspendWorker.java,
 * the R8 bundle of ~20 unrelated coroutine bodies, stays out; these are its kinds 0 and 1 as it
 * writes them, as a class over a suspend lambda (LaunchedEffect runs it as a Function2 of scope
 * and continuation).
 * Kind 0 (state, event callback; keyed on the section): while the Events section is showing (it
 * is not a tab) the workspace is switched to To check.
 * Kind 1 (requested ids, rows by id; keyed on the rows): ids whose row has loaded its details are
 * dropped from the set of rows whose details were asked for, so they can be asked for again when
 * a later state drops them.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SuspendWorker(@JvmField val argument: Any?, @JvmField val captured: Any?, completion: kotlin.coroutines.Continuation<*>?, @JvmField val kind: Byte) :
    SuspendFunction2 {
    private val body: suspend CoroutineScope.() -> Unit = {
        when (kind.toInt()) {
            0 -> {
                val state = argument as MatchWorkspaceUiState
                if (state.section == EventType.EVENTS) {
                    (captured as ActionCallback3).invoke(SelectSection(EventType.NEEDS_YOU))
                }
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val requested = argument as java.util.HashSet<String>
                val rows = captured as Map<*, *>
                val iterator = requested.iterator()
                while (iterator.hasNext()) {
                    val row = rows[iterator.next()] as WorkspaceRowItem?
                    if (row != null && row.detailsLoaded) {
                        iterator.remove()
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
