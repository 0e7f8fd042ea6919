/*
 * A movie or episode the shell asks the player to play (ContentOpenHandler's PlaybackRequest, which
 * is not the live PlaybackRequest of a channel): the title from its position, and for an episode the
 * callback that names the episode to play when this one ends (ProgressCallback). Also the Home view
 * model's readers under ContentOpenHandler's names: a series card's episode (channelFor) and a movie
 * card's title (getSeriesDetail), each with the position the profile left it at.
 */
package unnamed

import kotlin.jvm.internal.Ref

class VodPlay(@JvmField val stream: VodPlaybackRequest, @JvmField val next: ProgressCallback?)

/**
 * ProgressCallback kind 20: the episode after the one in [current] within the series Home read for
 * card [cardId] (HomeViewModel.seriesCache, filled by channelFor and read by nothing else), by
 * season and number; it moves [current] on to that episode, so each end advances once more. Null
 * after the last episode. The next episode starts from its beginning.
 */
class ProgressCallback(
    @JvmField val viewModel: HomeViewModel,
    @JvmField val cardId: String,
    @JvmField val current: Ref.ObjectRef<VodPlaybackRequest>,
    @JvmField val kind: Int,
) {
    suspend operator fun invoke(): VodPlaybackRequest? {
        val series = viewModel.seriesCache[cardId] ?: return null
        val episodes = series.episodes.sortedWith(compareBy({ it.season }, { it.number }))
        val at = episodes.indexOfFirst { it.sourceId == current.element.sourceId && it.remoteKey == current.element.itemId.toString() }
        val next = episodes.getOrNull(at + 1)?.takeIf { at >= 0 } ?: return null
        val request = VodPlaybackRequest(ContentKind.EPISODE, next.sourceId, next.remoteKey, current.element.seriesKey,
            contentKey(next.sourceId, next.remoteKey), series.series.title, episodeLabel(next), 0L)
        current.element = request
        return request
    }
}

/** A series card's episode to play (ContentOpenHandler type 0). */
suspend fun HomeViewModel.findSeriesStream(cardId: String): VodPlaybackRequest? = channelFor(cardId)

/** A movie card's title to play (ContentOpenHandler's other types). */
suspend fun HomeViewModel.findMovieStream(cardId: String): VodPlaybackRequest? = getSeriesDetail(cardId)
