/*
 * What the tree's series hero (SeriesHeroContent) reads and the tree holds nowhere: its SeriesState,
 * built from the series view model's SeriesUiState (the weekday of new episodes and the sources overlay
 * are not known to the view model: null and empty), its EpisodeProgress (an episode's place, title,
 * the profile's progress in it as a fraction, watched; played through the player), its ToggleState (whether the episodes overlay
 * shows), the presentation Hero it draws the series' header from, and ScopedLambda kind 3 (the buttons
 * row focused scrolls the hero's column back to its top).
 */
package unnamed

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.focus.FocusState
import com.tordavex.core.presentation.model.ArtworkRef
import com.tordavex.core.presentation.model.Hero
import com.tordavex.core.presentation.model.MediaKind
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** One episode as the series hero shows it; [progress] is the watched fraction while unfinished. */
class EpisodeProgress(@JvmField val key: String, @JvmField val season: Int, @JvmField val episode: Int, @JvmField val title: String,
                      @JvmField val progress: Float?, @JvmField val watched: Boolean, @JvmField val positionMs: Long) {
    /**
     * Plays the episode of the series [seriesKey] ([title]) through [player], from where the profile left it (the
     * start when watched), labelled as Home labels an episode.
     */
    fun play(player: PlaybackViewModel, seriesKey: String, title: String) {
        player.play(VodPlay(VodPlaybackRequest(ContentKind.EPISODE, key.substringBefore('|'), key.substringAfter('|'), seriesKey, key, title,
            "S$season E$episode · ${this.title}", if (watched) 0L else positionMs), null))
    }
}

/** The series hero's state: the open season's episodes, the episode to play next, the seasons. */
class SeriesState(
    @JvmField val newEpisodeWeekday: Int?,
    @JvmField val seasons: List<Int>,
    @JvmField val season: Int,
    @JvmField val nextEpisode: EpisodeProgress?,
    @JvmField val episodes: List<EpisodeProgress>,
    @JvmField val isFavourite: Boolean?,
    @JvmField val notice: String?,
    @JvmField val showIndicator: Boolean,
    @JvmField val overlayItems: List<Any>,
) {
    companion object {
        @JvmStatic
        fun of(state: SeriesUiState): SeriesState = SeriesState(null, state.seasons, state.season, state.nextEpisode?.let(::progressOf),
            state.episodes.map(::progressOf), state.isSaved, state.emptyMessage, state.isLoading, emptyList())

        /** The presentation hero of the series' header: title, genre, year, plot, poster (its title the artwork seed). */
        @JvmStatic
        fun heroOf(state: SeriesUiState): Hero = state.hero.let {
            Hero(it.key, MediaKind.SERIES, it.title, listOfNotNull(it.genre), it.year, null, null, emptyList<Any>(), it.plot.orEmpty(),
                ArtworkRef(it.title, it.posterUrl, true), true, null)
        }

        private fun progressOf(item: EpisodeItem): EpisodeProgress {
            val duration = (item.durationSec ?: 0) * 1000L
            val fraction = if (!item.isWatched && item.positionMs > 0L && duration > 0L) item.positionMs.toFloat() / duration else null
            return EpisodeProgress(item.key, item.season, item.number, item.title, fraction, item.isWatched, item.positionMs)
        }
    }
}

/** Whether the series hero's episodes overlay shows. */
class ToggleState {
    @JvmField val visible: MutableState<Boolean> = mutableStateOf(false)
}

/** Kind 3: the focus reaching the hero's buttons row scrolls [scroll] back to the top, on [scope]. */
class ScopedLambda(@JvmField val kind: Byte, private val scope: CoroutineScope, private val scroll: ScrollState) : (FocusState) -> Unit {
    override fun invoke(focus: FocusState) {
        if (focus.hasFocus) scope.launch { scroll.animateScrollTo(0) }
    }
}
