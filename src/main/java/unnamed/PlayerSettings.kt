/*
 * The player's stored settings (PlayerPreferences' player.preferences_pb), as the settings screen's state
 * holds them (PlaybackSettingsState.player; the raw name i05, PlaybackSettingsBuilder's "PlayerInfo") and
 * as the store's write (ActionSuspendLambda case 3) reads them back: the audio language, the subtitle mode,
 * the subtitle language and size, the picture fit, the frame-rate matching and whether the playback details
 * show. A null language is the device's; each default (OFF, MEDIUM, FIT, OFF, null) is the one the write
 * stores by removing its key.
 */
package unnamed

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
)
