/*
 * The player's stored settings (PlayerPreferences' player.preferences_pb), as the settings screen's state
 * holds them (PlaybackSettingsState.player; the raw name i05, PlaybackSettingsBuilder's "PlayerInfo") and
 * as the store's write (ActionSuspendLambda case 3) reads them back: the audio language, the subtitle mode,
 * the subtitle language and size, the picture fit, the frame-rate matching and whether the playback details
 * show, and the audio delay kept per output (the settings screen's audio sync rows). A null language is the device's; each default (OFF, MEDIUM, FIT, OFF, null) is the one the write
 * stores by removing its key.
 */
package unnamed

import com.tordavex.core.playback.AudioOutputMode
import com.tordavex.core.playback.ContentFit
import com.tordavex.core.playback.FrameRateMode
import com.tordavex.core.playback.SubtitleMode
import com.tordavex.core.playback.TextSize

data class PlayerSettings(
    @JvmField val audioLang: String? = null,
    @JvmField val subMode: SubtitleMode = SubtitleMode.OFF,
    @JvmField val subLang: String? = null,
    @JvmField val subSize: TextSize = TextSize.MEDIUM,
    @JvmField val picture: ContentFit = ContentFit.FIT,
    @JvmField val frameRate: FrameRateMode = FrameRateMode.OFF,
    @JvmField val playbackDetails: Boolean? = null,
    /** The audio delay kept per output, in ms (ActionSuspendLambda's adjustmentFor(kind)); 0 where none is kept. */
    @JvmField val audioDelays: Map<AudioOutputMode, Int> = emptyMap(),
) {
    /* The same values under the names the playback settings screen reads them by (PlaybackSettingsBuilder's "PlayerInfo"). */
    @JvmField val audioLanguage: String? = audioLang
    @JvmField val subtitleMode: SubtitleMode = subMode
    @JvmField val subtitleLanguage: String? = subLang
    @JvmField val textSize: TextSize = subSize
    @JvmField val aspectRatio: ContentFit = picture
    @JvmField val frameRateMode: FrameRateMode = frameRate

    /** The audio delay kept for [output], in ms. */
    fun audioDelay(output: AudioOutputMode): Int = audioDelays[output] ?: 0

    fun adjustmentFor(output: AudioOutputMode): Int = audioDelay(output)
}
