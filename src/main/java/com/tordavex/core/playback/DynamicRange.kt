/*
 * The dynamic range of the video being played: standard, HDR, or Dolby Vision.
 */
package com.tordavex.core.playback

enum class DynamicRange {
    SDR,
    HDR,
    DOLBY_VISION,
}
