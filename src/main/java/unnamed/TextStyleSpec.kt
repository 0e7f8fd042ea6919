/*
 * The app's TextStyle.copy outline (TextStyle.copy-p1EtxEg$default) under the name the film overlay
 * calls it by: the style, then its values, then the mask whose clear bits name the values taken (bit
 * i the copy's i-th parameter: 0 colour, 1 font size ...). The form its caller uses is the font size
 * one (mask 0xFFFFFD), fed with a packed TextUnit (HashMixer.blend: TextUnit.times); the settled
 * mapping lists the outline's other forms, which their callers reach through ComposeBridges.
 */
package unnamed

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType

object TextStyleSpec {
    @JvmStatic
    fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Int, letterSpacing: Long, textAlign: Int, mask: Int): TextStyle {
        require(mask == 0xFFFFFD) { "not the font-size form of the TextStyle copy: mask " + Integer.toHexString(mask) }
        return style.copy(fontSize = unpackTextUnit(fontSize))
    }

    /** A packed TextUnit (its type in bits 32-39: 1 sp, 2 em, 0 unspecified; the float's bits below) as the TextUnit. */
    private fun unpackTextUnit(packed: Long): TextUnit {
        val value = Float.fromBits(packed.toInt())
        return when (packed and 0xFF_0000_0000L) {
            0x1_0000_0000L -> TextUnit(value, TextUnitType.Sp)
            0x2_0000_0000L -> TextUnit(value, TextUnitType.Em)
            else -> TextUnit.Unspecified
        }
    }
}
