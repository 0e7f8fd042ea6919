/*
 * How the video picture fills the screen (the aspect mode): fitted, filled (cropped), stretched, or
 * forced to 16:9 or 4:3 (the order of ChannelPlayerOverlay's and PlayerSettingsKt's ordinal switches).
 */
package com.tordavex.core.playback

enum class ContentFit {
    FIT,
    FILL,
    STRETCH,
    RATIO_16_9,
    RATIO_4_3;

    companion object {
        /** The constants in order, as the static field Java callers read (PlaybackSettingsBuilder's `ContentFit.entries`). */
        @JvmField val entries: List<ContentFit> = values().asList()
    }
}
