/*
 * The player overlay's hide timer (its LaunchedEffect, restarted by every input, by the switcher
 * opening or closing, by a typed number and by the options panel): the overlay shows, and unless the
 * switcher, a number or the options panel holds it, it hides again after OVERLAY_TIMEOUT_MS without
 * input, and the channel banner goes with it. How long the overlay stays is not in the tree: 5 s.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class l8(
    private val overlayCounter: MutableIntState,
    private val switcherOpen: MutableState<Boolean>,
    private val pendingNumber: MutableState<Int?>,
    private val optionsRequest: MutableState<OptionsRequest?>,
    private val bannerVisible: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        overlayCounter.intValue = 1
        if (switcherOpen.value || pendingNumber.value != null || optionsRequest.value != null) return
        delay(OVERLAY_TIMEOUT_MS)
        overlayCounter.intValue = 0
        bannerVisible.value = false
    }

    companion object {
        const val OVERLAY_TIMEOUT_MS = 5_000L
    }
}
