/*
 * What an engine reports about the stream it was started on. Every event travels in a
 * PlayerMessage tagged with the sequence number of the start it belongs to, so a reader can drop
 * events of an earlier start.
 */
package com.tordavex.core.playback

sealed class PlayerEvent

/** The engine ran out of data and is buffering. */
object BufferingEvent : PlayerEvent()

/** The engine is ready to play; confirmed is false when it came up without a video picture. */
data class ReadyEvent(val confirmed: Boolean) : PlayerEvent()

/** The start failed, or playback broke off, for the given reason. */
data class ErrorEvent(val failure: PlayFailure) : PlayerEvent()

/** Playback reached the end of the stream. */
object EndedEvent : PlayerEvent()

/** The engine made progress towards being ready (for example, its tracks became known). */
object ProgressEvent : PlayerEvent()

/** An event together with the sequence number of the start it belongs to. */
data class PlayerMessage(val sequence: Long, val event: PlayerEvent)
