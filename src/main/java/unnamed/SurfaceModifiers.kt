/*
 * The modifier chain of the app's focusable surface (SurfaceRow): it reports focus changes, is
 * clickable and long-clickable (which makes it focusable from the D-pad; Enter / D-pad centre click
 * it when it has focus), scaled when it lifts, clipped to its shape and filled, with an optional border. Kotlin because
 * combinedClickable, scale and the Color/Dp value classes are awkward from Java.
 */
@file:JvmName("SurfaceModifiers")

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.combinedClickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

fun surface(
    modifier: Modifier,
    shape: Shape,
    fill: Long,
    borderColor: Long,
    scale: Float,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    onFocus: (Boolean) -> Unit,
): Modifier {
    var m = modifier
        .scale(scale)
        .onFocusChanged { onFocus(it.isFocused) }
        .combinedClickable(onLongClick = onLongClick, onClick = onClick)
        .clip(shape)
        .background(Color(fill.toULong()), shape)
    if (borderColor != 0L) m = m.border(2.dp, Color(borderColor.toULong()), shape)
    return m
}
