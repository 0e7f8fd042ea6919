/*
 * Subtitle text size chosen in the player settings.
 */
package com.tordavex.core.playback

enum class TextSize {
    SMALL,
    MEDIUM,
    LARGE,
}
