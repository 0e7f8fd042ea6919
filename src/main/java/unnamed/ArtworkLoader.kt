/*
 * The pieces of a settings tile's artwork (AppUtilsKt.artworkImage, ArtworkDefaults' AsyncImages) that Java can't reach: the
 * load of the artwork's image through the app's coil image loader (an effect block that puts the
 * loaded bitmap into the tile's state and tells onLoaded whether it loaded), the painter that draws
 * it, and the scrim laid over the tile so its label reads on any picture.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import kotlinx.coroutines.CoroutineScope

fun artworkLoad(context: Context, url: Any, image: MutableState<ImageBitmap?>, onLoaded: ((Any?) -> Any?)?): suspend CoroutineScope.() -> Unit = {
    // A request built by the caller (ArtworkDefaults.washedBackground's small decode) runs as it is.
    val request = url as? ImageRequest ?: ImageRequest.Builder(context).data(url).build()
    val result = SingletonImageLoader.get(context).execute(request)
    val bitmap = (result as? SuccessResult)?.image?.toBitmap()?.asImageBitmap()
    image.value = bitmap
    onLoaded?.invoke(bitmap != null)
}

fun artworkPainter(bitmap: ImageBitmap): Painter = BitmapPainter(bitmap)

@JvmField
val artworkScrim: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f)))
