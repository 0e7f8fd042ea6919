/*
 * A playback engine (media3 or mpv) as the app drives it: it is started on one entry with a
 * sequence number (load), reports PlayerMessages tagged with that number on its event channel,
 * publishes its video size, tracks and HDR/frame-rate info as state, and takes the player
 * controls. The router only starts, stops and releases engines; the player screen uses the rest.
 */
package com.tordavex.core.playback

import android.view.SurfaceView
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.AspectRatioSpec
import unnamed.MediaTrack
import unnamed.TrackType
import unnamed.VideoFormatInfo

interface PlayerBackend {
    val playerType: PlayerEngine

    /** Everything the engine reports, tagged with the sequence number given to load. */
    val eventFlow: ReceiveChannel<PlayerMessage>

    /** Current playback position in ms. */
    val position: Long

    /** Length of the current stream in ms, 0 or less when unknown. */
    val duration: Long

    /** Current bitrate in bits per second, null when unknown. */
    val bitrate: Long?

    val isPaused: Boolean

    val videoSizeFlow: StateFlow<AspectRatioSpec?>

    val tracksFlow: StateFlow<List<MediaTrack>>

    val hdrFlow: StateFlow<VideoFormatInfo?>

    /** Selects the track [trackId] of [type]; null turns that type off. */
    fun selectTrack(type: TrackType, trackId: String?)

    fun setPaused(paused: Boolean)

    fun setSpeed(speed: Float)

    fun setAudioDelay(delayMs: Int)

    fun setVideoView(video: SurfaceView?)

    fun setSubScale(scale: Float)

    fun seekTo(position: Long)

    fun setMute(mute: Boolean)

    /** Opens [entry]; the events of this start carry [loadId]. */
    fun load(entry: StreamEntry, loadId: Long)

    fun stop()

    /** Gives up what the engine holds while another engine plays. */
    fun pause() {}

    /** True when this engine cannot play [entry] at all. */
    fun rejects(entry: StreamEntry): Boolean = false
}

/** The router's names for the engine's members. */
val PlayerBackend.kind: PlayerEngine get() = playerType

val PlayerBackend.events: Flow<PlayerMessage> get() = eventFlow.receiveAsFlow()

fun PlayerBackend.start(entry: StreamEntry, sequence: Long) = load(entry, sequence)

fun PlayerBackend.release() = pause()
