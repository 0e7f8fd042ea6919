/*
 * Where the sound goes: the TV itself (built-in speakers or HDMI) or a Bluetooth device. Audio
 * delay is kept per output.
 */
package com.tordavex.core.playback

enum class AudioOutputMode {
    BUILT_IN_OR_HDMI,
    BLUETOOTH,
}
