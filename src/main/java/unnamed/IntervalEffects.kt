/*
 * The effect bodies the settings root launches (LaunchedEffect blocks, built here because their
 * bodies suspend): interval runs a producer into a state every minute while the effect lives.
 */
package unnamed

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

object IntervalEffects {
    @JvmStatic
    fun interval(state: MutableState<Any?>, producer: Continuation2Lambda): suspend CoroutineScope.() -> Unit = {
        while (true) {
            state.value = producer.produce()
            delay(60_000)
        }
    }
}
