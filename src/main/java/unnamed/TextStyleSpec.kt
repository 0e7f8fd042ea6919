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
        // The forms the browse screens add (BrowseScreens, BrowseComponents, BrowseGateKt): bit 15 the text
        // alignment (its value in the fifth slot: 3 centre), bit 17 the line height (a packed TextUnit in the
        // sixth), bit 5 the font family (the fourth slot; null is the default family).
        require(mask or 0x2_8022 == 0xFFFFFF) { "not a form of the TextStyle copy written here: mask " + Integer.toHexString(mask) }
        var copied = style
        if (mask and 0x2 == 0) copied = copied.copy(fontSize = unpackTextUnit(fontSize))
        if (mask and 0x20 == 0) copied = copied.copy(fontFamily = fontWeight as androidx.compose.ui.text.font.FontFamily?)
        if (mask and 0x8000 == 0) copied = copied.copy(textAlign = androidx.compose.ui.text.style.TextAlign.values()[fontStyle - 1])
        if (mask and 0x2_0000 == 0) copied = copied.copy(lineHeight = unpackTextUnit(letterSpacing))
        return copied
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
