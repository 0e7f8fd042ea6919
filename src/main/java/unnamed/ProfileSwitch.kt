/*
 * The shell's profile switch (a profile chosen in the PROFILE entry's picker), and the PIN screen
 * (PinScreens.PinScreen) that stands between the kids profile and any other one. Choosing another
 * profile while the active one is a kids profile and a parental PIN is set asks for that PIN first
 * ("Leaving the kids profile"); ParentalControl.attempt checks it, counts the wrong ones and blocks
 * after five, as the lock does everywhere. Only OK makes the chosen profile active.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** What PinScreen draws: the profiles, the one to switch to, the locked one being left, the digits typed and the last refusal. */
data class ProfilePinState(
    @JvmField val profiles: List<ProfileItem>,
    @JvmField val selectedKey: String,
    @JvmField val lockedKey: String?,
    @JvmField val pin: String,
    @JvmField val lockState: AttemptResult?,
)

/** PinScreen's key presses: the digits as they now stand, or the confirm key. */
sealed interface ProfilePinEvent {
    data class Digits(val pin: String) : ProfilePinEvent
    data object Submit : ProfilePinEvent
}

class ProfileSwitch(
    private val profiles: ProfileRepository,
    private val session: ProfileSelector,
    private val parental: ParentalControl,
    private val scope: CoroutineScope,
) {
    /** The PIN screen's state while a PIN is asked for, else null. */
    @JvmField val pinState = MutableStateFlow<ProfilePinState?>(null)

    fun close() {
        pinState.value = null
    }

    /** The profile picker's choice: switches at once, or asks for the PIN when leaving a kids profile that a PIN guards. */
    fun choose(key: String) {
        scope.launch {
            val current = session.currentProfileId()
            if (key == current) return@launch close()
            val items = items()
            val leaving = items.firstOrNull { it.key == current }
            if (leaving?.kind == SyncPriority.KIDS && parental.allLocked().enabled) {
                pinState.value = ProfilePinState(items, key, current, "", null)
            } else {
                session.selectProfile(key)
                close()
            }
        }
    }

    /** PinScreen's onClick. Four digits, typed or confirmed, are checked at once. */
    fun onEvent(event: ProfilePinEvent) {
        val state = pinState.value ?: return
        val pin = if (event is ProfilePinEvent.Digits) event.pin.filter(Char::isDigit).take(4) else state.pin
        pinState.value = state.copy(pin = pin)
        if (pin.length < 4 || (event is ProfilePinEvent.Digits && state.pin.length == 4)) return
        scope.launch {
            when (val result = parental.attempt(pin)) {
                AttemptResult.OK -> {
                    session.selectProfile(state.selectedKey)
                    close()
                }
                else -> pinState.value = state.copy(pin = "", lockState = result)
            }
        }
    }

    private suspend fun items(): List<ProfileItem> = profiles.getAll().map {
        ProfileItem(it.key, it.name.ifBlank { null }, it.avatar, it.colour, it.kind, it.key == "main")
    }
}
