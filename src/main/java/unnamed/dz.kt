/*
 * The player overlay's reaction to a new channel (its LaunchedEffect keyed by the channel's key; kind 5
 * of the R8 bundle dz, no other kind is in the tree): the channel banner shows, the hide timer restarts
 * (one more input), and an open guide switcher or a half-typed number is dropped.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class dz(
    private val inputCounter: MutableIntState,
    private val bannerVisible: MutableState<Boolean>,
    private val switcherOpen: MutableState<Boolean>,
    private val pendingNumber: MutableState<Int?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        bannerVisible.value = true
        switcherOpen.value = false
        pendingNumber.value = null
        inputCounter.intValue = inputCounter.intValue + 1
    }
}
