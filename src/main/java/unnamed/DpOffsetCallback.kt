/*
 * The corner mask ChannelPlayerOverlay draws over a windowed player (a Canvas over the box): the four
 * corners outside a rounded rectangle of the given radius (px) are painted in the box's surface colour,
 * so the video shows with rounded corners.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.drawscope.DrawScope

class DpOffsetCallback(private val radiusPx: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val box = Rect(Offset.Zero, scope.size)
        val outside = Path().apply { addRect(box) }
        val inside = Path().apply { addRoundRect(RoundRect(box, CornerRadius(radiusPx))) }
        scope.drawPath(Path.combine(PathOperation.Difference, outside, inside), Color(ColorTheme.surface.toULong()))
    }
}
