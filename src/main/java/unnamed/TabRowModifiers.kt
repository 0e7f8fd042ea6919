/*
 * The tab row's two input modifiers, for the lowered Java tab row (TabRowKt): Java cannot call
 * clickable (its JVM name is mangled by the Role value class) nor build a key-event filter over
 * the Key value class. cell makes a tab entry focusable and clickable, reporting a click or the
 * D-pad centre key through onClick; backKey runs onBack when the Back key is released inside the
 * row.
 */
@file:JvmName("TabRowModifiers")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type

fun cell(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

fun backKey(modifier: Modifier, onBack: () -> Unit): Modifier = modifier.onKeyEvent { event ->
    if (event.key == Key.Back && event.type == KeyEventType.KeyUp) {
        onBack()
        true
    } else {
        false
    }
}
