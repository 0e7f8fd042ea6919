/*
 * Fetches a channel summary through the PlaybackViewModel and writes it into that view model's
 * uiStateFlow; the variant decides whether the write is conditional or also starts tuning.
 */
package unnamed

import com.tordavex.core.presentation.model.ChannelSummary
import kotlinx.coroutines.flow.update

/** Fetches a channel's summary and applies it to the playback UI state. */
internal class ChannelSummaryUpdater(
    private val channelRepository: PlaybackViewModel,
    private val channelId: String,
    private val variant: Byte,
) {

    suspend fun run() {
        // A null summary returns before any state change, so the UI stays as it was.
        val plot: ChannelSummary = channelRepository.fetchChannelSummary(channelId) ?: return
        // Only variant 0 checks the shown channel; every other byte value takes the tuning branch
        // and clears any error.
        when (variant.toInt()) {
            // Replace the summary only while the same channel is still shown.
            0 -> channelRepository.uiStateFlow.update { current ->
                if (current.channel?.streamKey == channelId) current.copy(channel = plot) else current
            }
            // Show the channel and start tuning it.
            else -> channelRepository.uiStateFlow.update { current ->
                current.copy(channel = plot, phase = PlaybackPhase.TUNING, error = null)
            }
        }
    }
}
