/*
 * The state of tuning a request, as the router publishes it: idle, connecting to one entry on one
 * engine, playing (unnamed.PlayingState), waiting to reconnect, ended, or failed. Each is a player
 * event (unnamed.PlayerEvent), as BoundFunctionRef receives them.
 */
package com.tordavex.core.playback

interface TuneState : unnamed.PlayerEvent

/** Nothing is being played. */
object IdleState : TuneState

/** Entry [index] of request [requestId] is being started on [kind]; [attempt] counts from 1. */
data class ConnectingState(
    val requestId: String,
    val index: Int,
    val kind: PlayerEngine,
    val attempt: Int,
    val entry: StreamEntry,
    val sourceKey: String,
) : TuneState

/** Playback stopped; reconnect [attempt] of [of] starts after [delayMs]. */
data class RetryingState(val attempt: Int, val of: Int, val delayMs: Long, val requestId: String) : TuneState

/** The request could not be played; [retrying] tells whether it had played before. */
data class FailedState(
    val requestId: String,
    val failure: PlayFailure,
    val attempts: List<AttemptRecord>,
    val retrying: Boolean,
) : TuneState

/** A title played to its end; [durationMs] is its length. */
data class EndedState(val durationMs: Long, val requestId: String) : TuneState
