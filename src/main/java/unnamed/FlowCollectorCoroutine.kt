/*
 * Forwards each emission of one selected state stream to action, suspending until that stream
 * completes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Calls [action] for every value observed from the part of [state] that [source] selects. */
suspend fun CoroutineScope.flowCollectorCoroutine(source: ConditionSource, action: () -> Unit, state: ConditionState) {
    // Emitted values are discarded; action takes no argument.
    when (source) {
        ConditionSource.Live -> observeState { state.live }.collect { action() }
        ConditionSource.Overview -> observeState { state.overview }.collect { action() }
        ConditionSource.Watchlist -> observeState { state.watchlist }.collect { action() }
    }
}
