/*
 * What the playback settings screen reports to its view model (SettingsScreenContent, SettingsScreenContent2
 * and ScreenLambda bind PlaybackSettingsViewModel.onEvent(PlaybackSettingsEvent) to it). The tree holds no
 * member of it: read from the screen's rows (PlaybackSettingsBuilder.buildSettingGroups: each option sheet's
 * choice callback, ActionCallback2 kinds 14-20), the details toggle (SaveLambda 0) and the audio sync rows
 * (ChildDescriptors 3: the delay kept for an output set back to none).
 */
package com.tordavex.core.presentation.vm

import com.tordavex.core.playback.AudioOutputMode
import com.tordavex.core.playback.ContentFit
import com.tordavex.core.playback.EnginePreference
import com.tordavex.core.playback.FrameRateMode
import com.tordavex.core.playback.SubtitleMode
import com.tordavex.core.playback.TextSize

sealed interface PlaybackSettingsEvent {
    /** The audio language chosen (a language code; null: the TV's). */
    data class AudioLanguage(@JvmField val language: String?) : PlaybackSettingsEvent

    data class Subtitles(@JvmField val mode: SubtitleMode) : PlaybackSettingsEvent

    /** The subtitle language chosen (a language code; null: the TV's). */
    data class SubtitleLanguage(@JvmField val language: String?) : PlaybackSettingsEvent

    data class SubtitleSize(@JvmField val size: TextSize) : PlaybackSettingsEvent

    data class Picture(@JvmField val fit: ContentFit) : PlaybackSettingsEvent

    data class FrameRate(@JvmField val mode: FrameRateMode) : PlaybackSettingsEvent

    data class Engine(@JvmField val engine: EnginePreference) : PlaybackSettingsEvent

    /** The stream details row toggled. */
    data object ToggleDetails : PlaybackSettingsEvent

    /** The audio delay kept for [output] set back to none. */
    data class ResetAudioSync(@JvmField val output: AudioOutputMode) : PlaybackSettingsEvent
}
