/*
 * The two playback engines a stream can be tried on: the media3 player and the mpv player.
 */
package com.tordavex.core.playback

enum class PlayerEngine {
    MEDIA3,
    MPV,
}
