/*
 * Kotlin pieces SportsRowLambda's rows need that Java can't reach (Color is a value class): a station
 * genre's brush and the scrim under a genre tile's label.
 */
@file:JvmName("SportsRowParts")

package unnamed

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A station genre's tint, one hue per genre (no genre colours are in the tree), dark at the foot. */
fun genreBrush(genre: Genre): Brush {
    val hue = (genre.ordinal * 360f / Genre.entries.size + 200f) % 360f
    return Brush.verticalGradient(listOf(Color.hsv(hue, 0.5f, 0.45f), Color.hsv(hue, 0.5f, 0.2f)))
}

/** Scrims under text drawn over artwork: bottom darkens towards the foot. */
object Scrims {
    @JvmField val bottom: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.75f)))
}
