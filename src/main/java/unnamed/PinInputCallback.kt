/*
 * The PIN keypad's hardware keys (PinScreen's onKeyEvent): a digit key adds its digit
 * (PinScreens.COLOR_DIGITS), Backspace or Delete takes the last one away, Enter confirms; each is
 * handed to onClick on key down, and other keys pass on.
 */
package unnamed

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

class PinInputCallback(private val onClick: (Any) -> Unit, private val pin: String) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.type != KeyEventType.KeyDown) return false
        val digit = PinScreens.COLOR_DIGITS[event.key] as Char?
        when {
            digit != null -> onClick(ProfilePinEvent.Digits(pin + digit))
            event.key == Key.Backspace || event.key == Key.Delete -> onClick(ProfilePinEvent.Digits(pin.dropLast(1)))
            event.key == Key.Enter || event.key == Key.NumPadEnter -> onClick(ProfilePinEvent.Submit)
            else -> return false
        }
        return true
    }
}
