/*
 * Kotlin-side pieces of the library code R8 merged into the ResourceStrings bag, for members Java
 * cannot reach (value classes and their mangled names): the packed TextRange (start in the high,
 * end in the low 32 bits) and the fill type of an AndroidPath (0 = non-zero winding, 1 = even-odd).
 */
@file:JvmName("BagBridges")

package unnamed

import androidx.compose.ui.graphics.AndroidPath
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.text.TextRange

/** Read by the inlined TextRange code only to initialise the class; the value is never used. */
@JvmField
val textRangeMarker: Int = 0

/** TextRange.collapsed of a packed range: start == end. */
fun isCollapsed(range: Long): Boolean = TextRange((range shr 32).toInt(), range.toInt()).collapsed

/** The boxed TextRange of a packed range, for Java callers that hand it on as an Object. */
fun boxTextRange(range: Long): Any = TextRange((range shr 32).toInt(), range.toInt())

/** path.fillType = EvenOdd for 1, NonZero otherwise. */
fun setFillType(path: AndroidPath, fillType: Int) {
    path.fillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero
}
