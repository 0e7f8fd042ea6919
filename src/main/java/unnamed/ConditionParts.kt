/*
 * What flowCollectorCoroutine (FlowCollectorCoroutine.kt) follows, under the names it uses: the
 * section whose state it watches (ConditionSource: live, overview, watchlist), the three sections'
 * states (ConditionState: snapshot state, so a read inside observeState is tracked), and
 * observeState, Compose's snapshotFlow (a flow of the block's value, emitted anew whenever a
 * snapshot state the block read changes). The tree holds only the function's body: written from it.
 */
package unnamed

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.Flow

/** The section flowCollectorCoroutine follows. */
enum class ConditionSource { Live, Overview, Watchlist }

/** The state of each section; a change of one re-emits that section's observeState flow. */
class ConditionState {
    var live: Any? by mutableStateOf(null)
    var overview: Any? by mutableStateOf(null)
    var watchlist: Any? by mutableStateOf(null)
}

/** Compose's snapshotFlow under the name flowCollectorCoroutine calls. */
fun <T> observeState(block: () -> T): Flow<T> = snapshotFlow(block)
