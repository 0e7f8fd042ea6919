/*
 * A playback engine as the router drives it: it is started on one entry with a sequence number,
 * reports PlayerMessages tagged with that number, and can be stopped or released.
 */
package com.tordavex.core.playback

import kotlinx.coroutines.flow.Flow

interface PlayerBackend {
    val kind: PlayerEngine

    /** Everything the engine reports, tagged with the sequence number given to start. */
    val events: Flow<PlayerMessage>

    /** Current playback position in ms. */
    val position: Long

    /** Length of the current stream in ms, 0 or less when unknown. */
    val duration: Long

    /** True when this engine cannot play [entry] at all. */
    fun rejects(entry: StreamEntry): Boolean

    /** Opens [entry]; the events of this start carry [sequence]. */
    fun start(entry: StreamEntry, sequence: Long)

    fun stop()

    /** Gives up what the engine holds while another engine plays. */
    fun release()
}
