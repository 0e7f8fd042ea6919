/*
 * Keeps the controller's channel state current: device-id changes drive channel loading, settings
 * and API state are combined for resolution handling, and programme data is merged back into the
 * stored channel list by key.
 */
package unnamed

import kotlinx.coroutines.flow.update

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
        // Per-channel now, next, favourite and catch-up fields are reset before enrichment, and
        // results are indexed by key (a repeated key keeps the last one).
        val enriched = repo.attachProgrammes(
            summaries.map { it.copy(now = null, next = null, favourite = false, catchUpDays = 0) },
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
