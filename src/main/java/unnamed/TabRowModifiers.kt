/*
 * The tab row's two input modifiers, for the lowered Java tab row (TabRowKt): Java cannot call
 * clickable (its JVM name is mangled by the Role value class) nor build a key-event filter over
 * the Key value class. cell makes a tab entry focusable and clickable (and says whether it is selected), reporting a click or the
 * D-pad centre key through onClick; backKey runs onBack when the Back key is released inside the
 * row.
 */
@file:JvmName("TabRowModifiers")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics

fun cell(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

/** cell, also telling accessibility (and tests) whether the entry is the selected one. */
fun cell(modifier: Modifier, selected: Boolean, onClick: () -> Unit): Modifier =
    cell(modifier.semantics { this.selected = selected }, onClick)

/** cell, held (a long press or a held centre key) running onLongClick (av2.h's sports event cell). */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
fun cell(modifier: Modifier, onClick: () -> Unit, onLongClick: () -> Unit): Modifier =
    modifier.combinedClickable(onLongClick = onLongClick, onClick = onClick)

fun backKey(modifier: Modifier, onBack: () -> Unit): Modifier = modifier.onKeyEvent { event ->
    if (event.key == Key.Back && event.type == KeyEventType.KeyUp) {
        onBack()
        true
    } else {
        false
    }
}
