/*
 * The canvas the app's fixed 300 by 180 illustrations are painted on (TaskDispatcher2's scenes 8
 * to 14, which SettingsScreens.showStatusGraph shows). Shapes builds the pieces the scenes name:
 * paths (a rounded rectangle, circle, ellipse, line, closed polygon, or an SVG path string), colours
 * (an opaque 0xRRGGBB with an alpha, as a packed Compose colour) and linear or radial gradients
 * (stops of offset and ColorValue). A SceneCanvas records the scene's fills, gradient fills, strokes
 * and rotated groups in call order (later ones on top); draw replays them on a Compose DrawScope,
 * scaled from the 300 by 180 design space to the space given. The tree holds only the scenes'
 * calls, not this canvas: it is written from them.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp

/** A shape of a scene. */
class ShapePath(@JvmField val path: Path)

/** A gradient of a scene. */
class ShapeBrush(@JvmField val brush: Brush)

/** A packed colour as a gradient stop's value. */
class ColorValue(@JvmField val value: Long) {
    companion object {
        /** The colour with its alpha replaced. */
        @JvmStatic
        fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
    }
}

object Shapes {
    /** The rounded corners of a bordered box's focus ring (ComposeContentLambda variant 4), the 8 of the tree's outlined boxes. */
    @JvmField
    val DEFAULT: androidx.compose.ui.graphics.Shape = androidx.compose.foundation.shape.RoundedCornerShape(8.0f.dp)

    @JvmStatic
    fun roundRect(x: Float, y: Float, width: Float, height: Float, radius: Float): ShapePath =
        ShapePath(Path().apply { addRoundRect(RoundRect(Rect(x, y, x + width, y + height), CornerRadius(radius, radius))) })

    @JvmStatic
    fun circle(cx: Float, cy: Float, radius: Float): ShapePath = ellipse(cx, cy, radius, radius)

    @JvmStatic
    fun ellipse(cx: Float, cy: Float, rx: Float, ry: Float): ShapePath =
        ShapePath(Path().apply { addOval(Rect(cx - rx, cy - ry, cx + rx, cy + ry)) })

    @JvmStatic
    fun line(x0: Float, y0: Float, x1: Float, y1: Float): ShapePath =
        ShapePath(Path().apply { moveTo(x0, y0); lineTo(x1, y1) })

    /** A closed polygon through the points given as x, y pairs. */
    @JvmStatic
    fun polygon(vararg points: Float): ShapePath = ShapePath(Path().apply {
        moveTo(points[0], points[1])
        var i = 2
        while (i + 1 < points.size) {
            lineTo(points[i], points[i + 1])
            i += 2
        }
        close()
    })

    @JvmStatic
    fun svgPath(data: String): ShapePath = ShapePath(PathParser().parsePathString(data).toPath())

    /** An opaque 0xRRGGBB colour at the given alpha, packed. */
    @JvmStatic
    fun color(alpha: Float, rgb: Long): Long = Color((0xFF000000L or (rgb and 0xFFFFFFL)).toInt()).copy(alpha = alpha).value.toLong()

    @JvmStatic
    fun linearGradient(x0: Float, y0: Float, x1: Float, y1: Float, stops: Array<ValuePair>): ShapeBrush =
        ShapeBrush(Brush.linearGradient(*colorStops(stops), start = Offset(x0, y0), end = Offset(x1, y1)))

    @JvmStatic
    fun radialGradient(cx: Float, cy: Float, radius: Float, stops: Array<ValuePair>): ShapeBrush =
        ShapeBrush(Brush.radialGradient(*colorStops(stops), center = Offset(cx, cy), radius = radius))

    private fun colorStops(stops: Array<ValuePair>): Array<Pair<Float, Color>> =
        stops.map { (it.first as Number).toFloat() to Color(((it.second as ColorValue).value).toULong()) }.toTypedArray()
}

/** Records a scene's drawing calls. */
class SceneCanvas {
    private val ops = mutableListOf<DrawScope.() -> Unit>()

    fun fill(shape: ShapePath, color: Long, alpha: Float) {
        ops += { drawPath(shape.path, Color(color.toULong()), alpha) }
    }

    fun fillBrush(shape: ShapePath, brush: ShapeBrush, alpha: Float) {
        ops += { drawPath(shape.path, brush.brush, alpha) }
    }

    fun stroke(shape: ShapePath, color: Long, width: Float, alpha: Float) {
        ops += { drawPath(shape.path, Color(color.toULong()), alpha, Stroke(width)) }
    }

    /** The group the block draws, rotated by degrees about (px, py). */
    fun rotate(degrees: Float, px: Float, py: Float, block: (SceneCanvas) -> Any?) {
        val group = SceneCanvas().also { block(it) }.ops.toList()
        ops += { rotate(degrees, Offset(px, py)) { group.forEach { it() } } }
    }

    companion object {
        /** The drawing calls a scene makes, in order. */
        @JvmStatic
        fun record(scene: (Any?) -> Any?): List<Any> = SceneCanvas().also { scene(it) }.ops.toList()

        /** Replays recorded calls, scaled from a designWidth by designHeight space to the scope's size. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun painter(ops: List<*>, designWidth: Float, designHeight: Float): (DrawScope) -> Unit = { scope ->
            scope.scale(scope.size.width / designWidth, scope.size.height / designHeight, Offset.Zero) {
                ops.forEach { (it as DrawScope.() -> Unit)(this) }
            }
        }
    }
}
