/*
 * When subtitles are shown: never, always, or only the forced tracks.
 */
package com.tordavex.core.playback

enum class SubtitleMode {
    OFF,
    ON,
    FORCED_ONLY;

    companion object {
        /** The constants in order, as the static field Java callers read (PlaybackSettingsBuilder's `SubtitleMode.entries`). */
        @JvmField val entries: List<SubtitleMode> = values().asList()
    }
}
