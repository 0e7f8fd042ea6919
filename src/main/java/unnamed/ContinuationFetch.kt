/*
 * Runs one of three suspend actions chosen by kind: 0 collects the session's events, 1 and 2
 * reload the owner, and any other value syncs the series' watched flag into uiState.
 */
package unnamed

import kotlinx.coroutines.flow.update

class ContinuationFetch(private val owner: SeriesDetailViewModel, private val kind: Byte) {

    suspend operator fun invoke() {
        when (kind.toInt()) {
            0 -> owner.session.events.collect(ChangeCollector(ValueRef(), ViewModelCallback(owner, 17), 1))
            1, 2 -> owner.reload()
            else -> {
                val (apiId, seriesId) = owner.seriesId.splitPipePair()
                // With no playback source, uiState is left unchanged.
                val remote = owner.playbackSource ?: return
                val isWatched = remote.syncSeriesFlag(apiId, seriesId)
                owner.uiState.update { it?.copy(isWatched = isWatched) }
            }
        }
    }
}
