/*
 * The player overlay's key handler (Modifier.onKeyEvent on the overlay's root). The tree holds a fuller
 * handler of the same shape and fields, KeyEventHandler (out of the build: its key table, option
 * resolver and result types exist nowhere); this one does what the overlay's own pieces show: any key
 * brings the overlay up (one more input); the channel keys step through the zap list (ZapDelta to the
 * event sink); select retries a failed start (RetryRequest) and otherwise, with the overlay up, opens the
 * options panel, as the menu key does; back hides the overlay when it is up; the guide key runs
 * onToggleZap; digits, the up/down keys and the last-channel key go through PlayerOverlay.handleNumberKey.
 * While the options panel is open its own keys act and this handler takes none.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

class tc3(
    private val events: (Any?) -> Any?,
    private val state: PlaybackUiState,
    private val onToggleZap: () -> Any?,
    @Suppress("UNUSED_PARAMETER") switcher: GuideSwitcherPanel?,
    @Suppress("UNUSED_PARAMETER") onSwitcherDismissed: ((Any?) -> Any?)?,
    private val optionsRequest: MutableState<OptionsRequest?>,
    @Suppress("UNUSED_PARAMETER") pendingNumber: MutableState<Int?>,
    private val inputCounter: MutableIntState,
    @Suppress("UNUSED_PARAMETER") switcherOpen: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") bannerVisible: MutableState<Boolean>,
    private val overlayCounter: MutableIntState,
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown || optionsRequest.value != null) return false
        val shown = overlayCounter.intValue == 1
        val key = event.key
        // Back hides the overlay; with the overlay down it is left to the screen (it leaves the player).
        if (key == Key.Back) {
            if (shown) overlayCounter.intValue = 0
            return shown
        }
        inputCounter.intValue = inputCounter.intValue + 1
        when (key) {
            Key.ChannelUp -> events(ZapDelta(1))
            Key.ChannelDown -> events(ZapDelta(-1))
            Key.Menu -> optionsRequest.value = OptionsRequest(null)
            Key.Guide -> onToggleZap()
            Key.DirectionCenter, Key.Enter, Key.NumPadEnter -> when {
                state.status == PlayerStatus.FAILED -> events(RetryRequest.INSTANCE)
                shown -> optionsRequest.value = OptionsRequest(null)
            }
            else -> return PlayerOverlay.handleNumberKey(key.keyCode, PlayerOverlay.digitKeys[key] as Int?, events) { Unit }
        }
        return true
    }
}
