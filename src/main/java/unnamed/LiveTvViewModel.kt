/*
 * The live TV view model ChannelNumberJumpTask (ChannelSyncTask.kt) works on: the player's view model, which the
 * Live tab's screen (LiveTvScreen) already holds as its player and through which a channel chosen there plays. The
 * task's reads are its members under the task's names: the number typed so far (the player state's numberEntry),
 * the channel shown before the current one, the channel keys of the list the channel was chosen from (its zap
 * list, in the list's order), a channel's summary with its number, and tuning a channel by its key.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.presentation.model.ChannelSummary
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

typealias LiveTvViewModel = PlaybackViewModel

val LiveTvViewModel.previousChannelId: String? get() = previousChannelKey

val LiveTvViewModel.channelIds: List<String> get() = zapList

suspend fun LiveTvViewModel.loadChannelSummary(id: String): ChannelSummary? = fetchChannelSummary(id)

/** Goes back to [key], the channel shown before this one. */
fun LiveTvViewModel.recallChannel(key: String) = tuneKey(key)

/** Tunes the channel of [key] ("<source id>|<channel id>"). */
fun LiveTvViewModel.tuneChannel(key: String) = tuneKey(key)

fun LiveTvViewModel.launchAction(block: suspend () -> Unit): Job = viewModelScope.launch { block() }

/** The player state with the typed number [channelNumberInput] (null: none shown). */
fun PlaybackUiState.copy(channelNumberInput: String?): PlaybackUiState =
    PlaybackUiState.`copy$default`(this, null, null, null, null, channelNumberInput, null, false, null, null, null, false, null, null, null, null, 0xFFEF)
