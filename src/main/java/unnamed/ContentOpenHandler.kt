/*
 * Opens a content item chosen by id, as a series when type is 0 or as a movie otherwise. If the
 * item has a playable stream, playback is started and the app navigates to the "vod" player. If no
 * stream is found, it navigates to that item's detail screen instead.
 */
package unnamed

import com.tordavex.app.shell.`Dest$MovieDetail` as MovieDetail
import com.tordavex.app.shell.`Dest$Player` as Player
import com.tordavex.app.shell.`Dest$SeriesDetail` as SeriesDetail
import kotlin.jvm.internal.Ref
import unnamed.VodPlay as PlaybackRequest
import unnamed.VodPlaybackRequest as VodStream

class ContentOpenHandler(
    val viewModel: HomeViewModel,
    val contentId: String,
    val navigator: StateHolder2,
    val analytics: PlaybackViewModel?,
    val type: Byte,
) {
    suspend operator fun invoke() {
        when (type.toInt()) {
            0 -> {
                val stream = viewModel.findSeriesStream(contentId)
                if (stream == null) {
                    navigator.navigate(SeriesDetail(contentId))
                } else {
                    // The stream is handed to ProgressCallback inside a shared Ref holder rather
                    // than as a plain value.
                    val streamRef = Ref.ObjectRef<VodStream>()
                    streamRef.element = stream
                    if (analytics != null) {
                        // Playback is skipped when analytics is null, but navigation to the player
                        // still happens.
                        analytics.play(PlaybackRequest(stream, ProgressCallback(viewModel, contentId, streamRef, 20)))
                    }
                    navigator.navigate(Player("vod"))
                }
            }
            else -> {
                val stream = viewModel.findMovieStream(contentId)
                if (stream == null) {
                    navigator.navigate(MovieDetail(contentId))
                } else {
                    if (analytics != null) {
                        // Movies are played without a progress callback, unlike series.
                        analytics.play(PlaybackRequest(stream, null))
                    }
                    navigator.navigate(Player("vod"))
                }
            }
        }
    }
}
