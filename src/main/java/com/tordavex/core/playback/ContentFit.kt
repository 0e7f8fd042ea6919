/*
 * How the video picture fills the screen (the aspect mode): fitted, filled (cropped), forced to
 * 16:9 or 4:3, or stretched.
 */
package com.tordavex.core.playback

enum class ContentFit {
    FIT,
    FILL,
    RATIO_16_9,
    RATIO_4_3,
    STRETCH,
}
