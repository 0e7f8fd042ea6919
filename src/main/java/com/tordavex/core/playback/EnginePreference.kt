/*
 * The playback engine chosen in the settings: automatic, or always the media3 or the mpv player.
 */
package com.tordavex.core.playback

enum class EnginePreference {
    AUTO,
    MEDIA3,
    MPV,
}
