/*
 * Restores the source's position state to an Offset of the saved offset and scroll offset.
 */
package unnamed

import androidx.compose.ui.geometry.Offset

suspend fun CoroutineScope2.PositionSaver(
    source: DataSource,
    savedOffset: Float,
    savedScrollOffset: Float
) {
    restorePosition(source.positionState, Offset(savedOffset, savedScrollOffset))
}
