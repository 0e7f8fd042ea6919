/*
 * Runs a four-digit parental PIN screen: UI actions come in through onAction, change one PinState
 * flow, and hand slower work to ParentalControl in viewModelScope coroutines. A new PIN takes two
 * steps: the first entry is kept in pendingPin, and the second must match it before setPin is
 * called. Locked rows are rebuilt each time the control's state flow emits.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import unnamed.MediaType2 as ChannelType
import unnamed.ParentalPinState as PinState

/** Parental PIN flow. */
class PinViewModel(private val parentalControl: ParentalControl) : BaseViewModel() {

    /**
     * All changes go through update on this flow, and state exposes it read-only.
     */
    private val mutableState = MutableStateFlow(PinState())
    val state: StateFlow<PinState> = mutableState.asStateFlow()

    /** The PIN awaiting confirmation while the wizard is in [PinMode.REPEAT]. */
    var pendingPin: String? = null

    /**
     * This collection lasts as long as the ViewModel, so every gate change, including turning the
     * gate off, rebuilds lockedItems.
     */
    init {
        viewModelScope.launch {
            parentalControl.stateFlow.collect { refreshLockedKeys() }
        }
    }

    fun onAction(action: PinAction) {
        when (action) {
            PinAction.Unlock -> mutableState.update { it.copy(mode = PinMode.UNLOCK, pin = "", error = null) }
            PinAction.Clear -> {
                // Dropping the stored first entry means the restarted wizard can never match an
                // old PIN.
                pendingPin = null
                mutableState.update { it.copy(mode = PinMode.NEW, pin = "", error = null) }
            }
            PinAction.Dismiss -> parentalControl.clearUnlock()
            PinAction.Submit -> submit()
            PinAction.Forgot -> viewModelScope.launch { requestReset() }
            is PinAction.Digits -> {
                // The snapshot is taken before the update, so the length check compares against
                // the old PIN and typing onto a full PIN does not submit again.
                val previous = mutableState.value
                val digits = action.value.filter(Char::isDigit)
                // Example: "12a345" filters to "12345", which is cut to "1234".
                val pin = digits.take(4)
                mutableState.update { it.copy(pin = pin, error = null) }
                // auto-submit once the fourth digit has just been entered
                if (pin.length == 4 && previous.pin.length < 4) submit()
            }
            is PinAction.Suspended -> viewModelScope.launch { handleSuspended(action) }
        }
    }

    private suspend fun repeatPin(pin: String) {
        // wizard: the second entry must match the first.
        if (pendingPin == pin) {
            parentalControl.setPin(pin)
        } else {
            pendingPin = null
            mutableState.update { it.copy(mode = PinMode.NEW, pin = "", error = PinError.PIN_DIFFER) }
        }
    }

    private suspend fun verifyAndUnlock(pin: String) {
        // unlock: a correct PIN opens the gate.
        if (checkPin(pin)) parentalControl.unlock() else Unit
    }

    private suspend fun checkPin(pin: String) = parentalControl.verifyPin(pin)

    // Resolve the locked (blocked + suspended) PINs from the repository and surface them as [PinState.lockedItems].
    private suspend fun refreshLockedKeys() {
        // Reads the gate's current value, not the emitted one, so toggles that call this directly
        // see the same source.
        val gate = parentalControl.stateFlow.value
        if (!gate.enabled) {
            mutableState.update { it.copy(lockedItems = emptyList()) }
            return
        }
        // Each blocked key becomes one row, marked suspended when its suspendedKey for that type
        // is in gate.keys.
        val items = listOf(ChannelType.LIVE, ChannelType.MOVIE, ChannelType.SERIES)
            .flatMap { type -> parentalControl.getBlockedKeys(type).map {
                    key ->
                    LockedItem(type, key, parentalControl.suspendedKey(type, key) in gate.keys)
                } }
        mutableState.update { it.copy(lockedItems = items) }
    }

    private fun submit() {
        // no-op if a confirm is already in flight.
        val current = mutableState.value
        if (current.submitting) return
        val pin = current.pin
        // A PIN shorter than four digits only sets PIN_TOO_SHORT and keeps the mode and digits.
        if (pin.length < 4) {
            mutableState.update { it.copy(error = PinError.PIN_TOO_SHORT) }
            return
        }
        when (current.mode) {
            PinMode.NEW -> {
                // The first entry is kept and the field is cleared so the same PIN can be typed
                // again under REPEAT.
                pendingPin = pin
                mutableState.update { it.copy(mode = PinMode.REPEAT, pin = "") }
            }
            PinMode.REPEAT -> viewModelScope.launch { repeatPin(pin) }
            PinMode.UNLOCK -> viewModelScope.launch { verifyAndUnlock(pin) }
            // The mode is null after a reset request, and submitting then does nothing until
            // Unlock or Clear sets a mode.
            null -> Unit
        }
    }

    // recompute suspended > blocked from the gate's key set so toggles update the rows.
    private suspend fun handleSuspended(action: PinAction.Suspended) {
        if (action.suspend) parentalControl.suspendIfUnlocked(action.type, action.key)
        else parentalControl.resume(action.type, action.key)
        refreshLockedKeys()
    }

    private suspend fun requestReset() {
        val remaining = parentalControl.requestReset()
        // The remaining time from the control is stored alongside a null mode, which stops further
        // submits.
        mutableState.update { it.copy(resetRemainingMs = remaining, mode = null) }
    }
}
