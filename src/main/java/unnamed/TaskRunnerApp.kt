/*
 * The app's branch of the R8 collector bundle TaskRunner that a file in the tree builds: kind 6,
 * ChannelSyncJob's collector of the profile's favourite channels. TaskRunner.kt itself stays out
 * (its kind 0 is compose-foundation's stylus-handwriting collector, kind 1 datastore-core's and
 * kind 3 kotlinx-coroutines' zip producer), so the kind a caller builds stands here under its name.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.model.ChannelSummary
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Kind 6 (the only kind a tree file builds): [target] is the Live TV controller, each value the profile's favourite rows. */
class TaskRunner(val target: Any, val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val entries = value as List<FavouriteEntity>
        val viewModel = target as PlaybackController
        // The key set is stored before the state update, which reads it.
        viewModel.favouriteIds = entries.mapTo(LinkedHashSet()) { LiveTvRows.joinPipePair(it.sourceId, it.remoteKey) }
        viewModel.stateFlow.update { current ->
            if (current == null) return@update null
            // Only the Favourites tab is rebuilt, its count the number of favourites; the other tabs stay.
            val categories = current.categories.map { category ->
                if (category is CategoryItem2 && category.key == "__fav__") CategoryItem2(viewModel.favouriteIds.size, category.key, category.name) else category
            }
            // Each row's favourite mark follows the new key set.
            val channels = current.channels.map { row ->
                val it = row as ChannelSummary
                ChannelSummary(it.key, it.number, it.name, it.logoText, it.brandColor, it.logoUrl, it.now, it.next,
                    it.key in viewModel.favouriteIds, it.tags, it.catchUpDays, it.liveArtwork, it.sourceCount)
            }
            LiveTvUiState(categories, current.selectedCategoryKey, channels, current.playingKey, current.nowMs, current.providers, current.activeProviderId)
        }
        // The Favourites tab shown is loaded again, without holding up the flow.
        if (viewModel.stateFlow.value?.selectedCategoryKey == "__fav__") {
            val sourceId = viewModel.categoryId
            if (sourceId != null) {
                viewModel.viewModelScope.launch { liveTvShowCategory(viewModel, sourceId, "__fav__") }
            }
        }
    }
}
