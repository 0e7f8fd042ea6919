/*
 * A sideloaded subtitle file that comes with a stream: where it is, its format name ("srt",
 * "vtt", "ass" ...), language, label and the forced/default flags. The media3 engine turns it into
 * an extra text source; formats it does not know are skipped.
 */
package com.tordavex.core.playback

data class SubtitleTrack(
    @JvmField val url: String,
    @JvmField val format: String,
    @JvmField val language: String? = null,
    @JvmField val label: String? = null,
    @JvmField val forced: Boolean = false,
    @JvmField val isDefault: Boolean = false,
)
