/*
 * The pieces of the app's QR code (QrCodes.qrCode) that are easier in Kotlin: the module matrix of
 * a text, encoded by zxing (a served library), its square size in dp, and the draw block that paints
 * a white square with the dark modules on it, each module as large as the square allows.
 */
@file:JvmName("QrDrawing")

package unnamed

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter

/** The QR modules of text with a two-module quiet zone (width and height 0: one pixel per module). */
fun qrMatrix(text: String): BitMatrix =
    QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 0, 0, mapOf(EncodeHintType.MARGIN to 2))

fun qrModifier(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

fun qrPainter(matrix: BitMatrix): (DrawScope) -> Unit = { scope ->
    val side = minOf(scope.size.width, scope.size.height)
    val cell = side / matrix.width
    scope.drawRect(Color.White, Offset.Zero, Size(side, side))
    for (y in 0 until matrix.height) {
        for (x in 0 until matrix.width) {
            if (matrix.get(x, y)) {
                scope.drawRect(Color.Black, Offset(x * cell, y * cell), Size(cell, cell))
            }
        }
    }
}
