/*
 * Paints a decorative sparkline (SparklineData.draw): the samples (heights 0..1) as a white line over a
 * drawing of width by height, scaled to the canvas, with the area under it filled faintly.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class SparklinePainter(private val samples: List<*>, private val width: Float, private val height: Float) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        if (samples.size < 2) return
        val sx = scope.size.width / width
        val sy = scope.size.height / height
        fun point(i: Int): Offset {
            val y = (samples[i] as Number).toFloat()
            return Offset(i * width / (samples.size - 1) * sx, (1f - y) * height * sy)
        }
        val line = Path()
        line.moveTo(point(0).x, point(0).y)
        for (i in 1 until samples.size) line.lineTo(point(i).x, point(i).y)
        val area = Path()
        area.addPath(line)
        area.lineTo(scope.size.width, scope.size.height)
        area.lineTo(0f, scope.size.height)
        area.close()
        scope.drawPath(area, Color.White.copy(alpha = 0.25f))
        scope.drawPath(line, Color.White, style = Stroke(width = 3f * sx))
    }
}
