/*
 * Refreshes one media card's unwatched count. Under the vault lock, it splits the card key into
 * service and stream ids, force-fetches that series' episodes and counts the unwatched ones. The
 * count is then stored in the view model's ratings map and copied into the matching card of the UI
 * state.
 */
package unnamed

import com.tordavex.core.presentation.model.MediaCard
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex as VaultApi
import unnamed.LiveTvRows.splitPipePair

internal class MediaCardUpdater(
    private val lockSource: VaultApi,
    private val viewModel: MediaBrowseViewModel,
    private val card: MediaCard,
    private val onResult: SeriesRepository,
) {
    suspend operator fun invoke() {
        lockSource.lock()
        val unwatched = try {
            val (serviceId, streamId) = splitPipePair(card.key)
            val episodes = viewModel.api.fetchSeriesEpisodes(serviceId, streamId, forceRefresh = true)
            onResult.countUnwatched(serviceId, streamId, episodes)
        } finally {
            lockSource.unlock()
        }
        // A null count leaves both ratings and the UI state untouched.
        if (unwatched != null) {
            viewModel.ratings[card.key] = unwatched
            viewModel.uiState.update {
                // A null UI state stays null.
                it?.copy(
                    items = it.items.map { item ->
                        if (item.key == card.key) MediaCard.withUnwatched(item, unwatched) else item
                    },
                )
            }
        }
    }
}

/** The series' copies as the content repository finds them (SeriesEntity rows), forced fetch as the caller asks. */
private suspend fun ContentRepository.fetchSeriesEpisodes(serviceId: String, streamId: String, forceRefresh: Boolean) =
    fetchSeriesEpisodes(serviceId, streamId, forceRefresh)

/** Counts over the fetched copies: each SeriesEntity as the SeriesCopy (source, key, raw title) the count reads. */
private suspend fun SeriesRepository.countUnwatched(serviceId: String, streamId: String, copies: List<SeriesEntity>) =
    countUnwatched(serviceId, streamId, copies.map(::SeriesCopy))
