/*
 * Refreshes the titles of a fixed list of home items through the metadata repository. Only when at
 * least one title changed does it reload the movie rows and write them into the view model's state
 * as the continue-watching row.
 */
package unnamed

import com.tordavex.core.presentation.model.HomeUiState
import kotlinx.coroutines.flow.update

/**
 * Re-resolves the titles of the given home items and, when any of them
 * changed, refreshes the home screen's movie rows.
 */
class HomeItemsUpdater(
    private val items: ArrayList<ServerItemRef>,
    private val itemUpdater: MetadataRepository,
    private val viewModel: HomeViewModel,
) {
    suspend fun update() {
        var anyChanged = false
        for (item in items) {
            val changed = itemUpdater.refreshTitle(item.type, item.serverId, item.itemId, item.title)
            anyChanged = changed || anyChanged
        }
        if (!anyChanged) return

        val continueWatching = viewModel.loadMovieRows()
        // A null state stays null; only the continueWatching field is replaced.
        viewModel.state.update { currentState -> currentState?.copy(continueWatching = continueWatching) }
    }
}
