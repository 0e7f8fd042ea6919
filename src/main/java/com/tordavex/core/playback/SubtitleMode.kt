/*
 * When subtitles are shown: never, always, or only the forced tracks.
 */
package com.tordavex.core.playback

enum class SubtitleMode {
    OFF,
    ON,
    FORCED_ONLY,
}
