/*
 * The match workspace list's details loader, under the class name the all-channels screen builds
 * (ChannelGuideScreens.GuideContent: list state, rows by id, the set of ids asked for, the event
 * callback). DeviceSyncCoroutine.kt, a settings-flow collector R8 named the same, is another class
 * and stays out. Keyed on the list state and the rows: it follows which rows are on screen and asks
 * the workspace to load the details of those that have none and were not asked for yet
 * (LoadRowDetails, once per id; SuspendWorker kind 1 forgets an id once its row has them).
 */
package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class DeviceSyncCoroutine(
    @JvmField val listState: ListScrollState,
    @JvmField val rows: Map<*, *>,
    @JvmField val requested: java.util.HashSet<Any?>,
    @JvmField val onEvent: ActionCallback3,
    completion: kotlin.coroutines.Continuation<*>?,
    @JvmField val kind: Byte
) : Function2<Any?, Any?, Any?> {
    private val body: suspend CoroutineScope.() -> Unit = {
        snapshotFlow { listState.state.layoutInfo.visibleItemsInfo.map { it.key } }.collect { keys ->
            val missing = ArrayList<String>()
            for (key in keys) {
                val row = rows[key] as WorkspaceRowItem? ?: continue
                if (!row.detailsLoaded && requested.add(row.key)) {
                    missing.add(row.key)
                }
            }
            if (missing.isNotEmpty()) {
                onEvent.invoke(LoadRowDetails(missing))
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>).invoke(scope, continuation)
}
