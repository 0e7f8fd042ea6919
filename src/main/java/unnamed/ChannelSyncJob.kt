/*
 * Keeps the controller's channel state current: device-id changes drive channel loading, settings
 * and API state are combined for resolution handling, and programme data is merged back into the
 * stored channel list by key.
 */
package unnamed

import kotlinx.coroutines.flow.update
import com.tordavex.core.presentation.model.ChannelSummary
import com.tordavex.core.presentation.model.Programme
import kotlinx.coroutines.flow.distinctUntilChanged as wrapWithSharedFlow
import kotlinx.coroutines.flow.flatMapLatest as switchLatest
import unnamed.LiveTvRows as MediaUtils

internal class ChannelSyncJob(private val repo: PlaybackController) {
    suspend fun collectDeviceIds() {
        val channelRepository = repo.channelRepository
        channelRepository.deviceIdProvider.observe()
            .switchLatest(DeviceChannelLoader(null, channelRepository, 0))
            .collect(TaskRunner(repo, 6))
    }

    suspend fun syncResolution() {
        CombinedFlow(
            MediaUtils.settingsFlow(repo.settings, repo.channelRepository),
            repo.channelRepository.api.state,
            ResolutionFilter(3, null),
            0,
        )
            .wrapWithSharedFlow()
            .observeLatest(SuspendTaskRunner(repo, null, 13))
    }

    suspend fun attachProgrammes() {
        val current = repo.stateFlow.value ?: return
        val summaries = current.channels ?: return
        // Per-channel now, next and catch-up fields are reset before enrichment, the favourite mark
        // is taken from the favourite ids, and results are indexed by key (a repeated key keeps the last one).
        val enriched = repo.attachProgrammes(
            summaries.map { it.copy(now = null, next = null, favourite = it.key in repo.favouriteIds, catchUpDays = 0) },
        ).associateBy { it.key }
        // Works on the latest state, so channels without an enriched match stay as they are.
        repo.stateFlow.update { s ->
            s?.copy(
                channels = s.channels.map { c -> enriched[c.key] ?: c },
                nowMs = repo.clock.now(),
            )
        }
    }
}

// The tree's reads under the names this file uses (ChannelSyncJobParts.kt holds the rest).
/** A row of the state's untyped channel list. */
private val Any?.key: String? get() = (this as? ChannelSummary)?.key
private fun Any?.copy(now: Programme?, next: Programme?, favourite: Boolean, catchUpDays: Int): ChannelSummary = (this as ChannelSummary).let {
    ChannelSummary(it.key, it.number, it.name, it.logoText, it.brandColor, it.logoUrl, now, next, favourite, it.tags, catchUpDays, it.liveArtwork, it.sourceCount)
}
private fun LiveTvUiState.copy(channels: List<*>, nowMs: Long) =
    LiveTvUiState(categories, selectedCategoryKey, channels, playingKey, nowMs, providers, activeProviderId)
