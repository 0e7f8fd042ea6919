/*
 * The key handling of the app's code field (CodeInputs.codeField): the field takes D-pad focus and
 * reads the remote's keys while focused. A digit key (the number row or the number pad) appends
 * its digit while the code is shorter than its length, Delete takes the last digit off, and Enter
 * or the D-pad centre submits a complete code; every change is handed to onChange as the whole new
 * code. Other keys pass on (so the D-pad still moves focus away). Kotlin because the key event is
 * a value class that Java can't read.
 */
@file:JvmName("CodeInputModifiers")

package unnamed

import android.view.KeyEvent as AndroidKeyEvent
import androidx.compose.foundation.focusable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

fun codeField(
    modifier: Modifier,
    code: String,
    length: Int,
    onChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onFocus: (Boolean) -> Unit,
): Modifier = modifier
    .onFocusChanged { onFocus(it.isFocused) }
    .onKeyEvent { event ->
        if (event.type != KeyEventType.KeyDown) return@onKeyEvent false
        val keyCode = event.nativeKeyEvent.keyCode
        val digit = when (keyCode) {
            in AndroidKeyEvent.KEYCODE_0..AndroidKeyEvent.KEYCODE_9 -> keyCode - AndroidKeyEvent.KEYCODE_0
            in AndroidKeyEvent.KEYCODE_NUMPAD_0..AndroidKeyEvent.KEYCODE_NUMPAD_9 -> keyCode - AndroidKeyEvent.KEYCODE_NUMPAD_0
            else -> -1
        }
        when {
            digit >= 0 -> {
                if (code.length < length) onChange(code + digit)
                true
            }
            keyCode == AndroidKeyEvent.KEYCODE_DEL -> {
                if (code.isNotEmpty()) onChange(code.dropLast(1))
                true
            }
            keyCode == AndroidKeyEvent.KEYCODE_ENTER || keyCode == AndroidKeyEvent.KEYCODE_NUMPAD_ENTER ||
                keyCode == AndroidKeyEvent.KEYCODE_DPAD_CENTER -> {
                if (code.length == length) onSubmit()
                true
            }
            else -> false
        }
    }
    .focusable()
