/*
 * Whether the display refresh rate follows the content frame rate: off, only when the switch is
 * seamless, or always.
 */
package com.tordavex.core.playback

enum class FrameRateMode {
    OFF,
    SEAMLESS,
    ALWAYS,
}
