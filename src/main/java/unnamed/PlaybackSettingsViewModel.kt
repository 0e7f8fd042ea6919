/*
 * The playback settings screen's view model (SettingsScreenContent2 and ScreenLambda kind 11 read it, with
 * PlaybackSettingsState as its state and onEvent(PlaybackSettingsEvent) as the screen's callback; the tree
 * holds no member of it). Its state is the engine choice (EngineModePrefs' engine_mode, which
 * PlaybackViewModel reads when it plays) with the player's stored settings (PlayerPreferences), loaded once
 * both are read; each event stores its choice there, and the state follows the stores.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.playback.EnginePreference
import com.tordavex.core.presentation.vm.PlaybackSettingsEvent
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlaybackSettingsViewModel(
    private val engines: EngineModePrefs,
    private val player: PlayerPreferences,
) : PlaybackSettingsStore() {

    /** Null until both stores are read; the stores are followed while the screen shows it (and 5 s after). */
    @JvmField val uiState: StateFlow<PlaybackSettingsState?> =
        combine(engines.engineModeFlow, player.settings) { name, settings ->
            PlaybackSettingsState(EnginePreference.entries.find { it.name == name } ?: EnginePreference.AUTO, settings, true,
                settings.playbackDetails ?: false)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The same state under the name the settings root reads it by (SettingsScreens2: the Player tab's engine state). */
    @JvmField val engineState: StateFlow<PlaybackSettingsState?> = uiState

    fun onEvent(event: PlaybackSettingsEvent) {
        viewModelScope.launch {
            when (event) {
                is PlaybackSettingsEvent.Engine -> engines.saveEngineMode(event.engine)
                is PlaybackSettingsEvent.AudioLanguage -> player.update { it.copy(audioLang = event.language) }
                is PlaybackSettingsEvent.Subtitles -> player.update { it.copy(subMode = event.mode) }
                is PlaybackSettingsEvent.SubtitleLanguage -> player.update { it.copy(subLang = event.language) }
                is PlaybackSettingsEvent.SubtitleSize -> player.update { it.copy(subSize = event.size) }
                is PlaybackSettingsEvent.Picture -> player.update { it.copy(picture = event.fit) }
                is PlaybackSettingsEvent.FrameRate -> player.update { it.copy(frameRate = event.mode) }
                PlaybackSettingsEvent.ToggleDetails -> player.update { it.copy(playbackDetails = !(it.playbackDetails ?: false)) }
                is PlaybackSettingsEvent.ResetAudioSync -> player.update { it.copy(audioDelays = it.audioDelays - event.output) }
            }
        }
    }
}
