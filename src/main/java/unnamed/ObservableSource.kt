/*
 * Tracks a mutable current value for a StateSource, along with a listener list. dispatchAll marks
 * the span while its block runs, and notifyListeners calls onSourceChanged on every listener of a
 * group.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

abstract class ObservableSource(
    val source: StateSource,
    val onUpdate: suspend (suspend () -> Unit) -> Unit,
    var current: StateValue,
) {
    var dispatching: Boolean = false
    val listeners: ListenerList = ListenerList(14)

    suspend fun dispatchAll(block: suspend CoroutineScope.() -> Unit) {
        // The flag is raised before the block starts. coroutineScope returns only after every
        // child launched in the block has finished.
        dispatching = true
        try {
            coroutineScope {
                block(this)
            }
        } finally {
            dispatching = false
        }
    }

    companion object {
        @JvmStatic
        fun notifyListeners(group: ListenerGroup) {
            val listeners = group.listeners
            val size = listeners.size
            for (i in 0 until size) {
                listeners[i].onSourceChanged()
            }
        }
    }
}
