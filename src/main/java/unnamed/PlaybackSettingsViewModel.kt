/*
 * The Player tab's view model (SettingsScreens2 obtains it under "playback-settings" over the
 * holder's PlaybackSettingsPrefs): the engine state the tab shows (PlaybackSettingsState: the engine
 * preference stored in EngineModePrefs, AUTO while none is, with the player's defaults), and its
 * events: the engine chosen is stored, and the next pass reads it back.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import com.tordavex.core.playback.EnginePreference
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlaybackSettingsViewModel(private val prefs: PlaybackSettingsPrefs) : PlaybackSettingsStore() {
    @JvmField val engineState: StateFlow<PlaybackSettingsState> = prefs.engineModes.engineModeFlow
        .map { name -> state(EnginePreference.entries.find { it.name == name } ?: EnginePreference.AUTO, true) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, state(EnginePreference.AUTO, false))

    private fun state(engine: EnginePreference, loaded: Boolean) = PlaybackSettingsState(engine, PlayerSettings(), loaded, false)

    /** An engine chosen (the section's event) is stored. */
    override fun onEvent(event: Any?) {
        if (event is EnginePreference) viewModelScope.launch { prefs.engineModes.saveEngineMode(event) }
    }
}
