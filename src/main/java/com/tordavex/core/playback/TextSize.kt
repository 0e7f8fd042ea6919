/*
 * Subtitle text size chosen in the player settings.
 */
package com.tordavex.core.playback

enum class TextSize {
    SMALL,
    MEDIUM,
    LARGE;

    companion object {
        /** The constants in order, as the static field Java callers read (PlaybackSettingsBuilder's `TextSize.entries`). */
        @JvmField val entries: List<TextSize> = values().asList()
    }
}
