/*
 * What ChannelPlayerOverlay reads of its BoxWithConstraints scope and of the packed Constraints (value
 * classes whose getters Java can't reach by name): the constraints, the largest height in dp, whether
 * the width is bounded and the largest width in px.
 */
package unnamed

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.unit.Constraints

object SizeHelper {
    @JvmStatic fun constraints(scope: BoxWithConstraintsScope): Long = ConstraintsBits.pack(scope.constraints)

    @JvmStatic fun maxHeight(scope: BoxWithConstraintsScope): Float = scope.maxHeight.value

    @JvmStatic fun hasBoundedWidth(constraints: Long): Boolean = ConstraintsBits.unpack(constraints).hasBoundedWidth

    @JvmStatic fun maxWidth(constraints: Long): Int = ConstraintsBits.unpack(constraints).maxWidth
}

/** Constraints <-> their packed long, as Java holds them (the value class's own field is internal). */
private object ConstraintsBits {
    fun pack(constraints: Constraints): Long =
        (constraints.maxWidth.toLong() shl 32) or (constraints.maxHeight.toLong() and 0xFFFFFFFFL)

    fun unpack(bits: Long): Constraints = Constraints(maxWidth = (bits shr 32).toInt(), maxHeight = bits.toInt())
}
