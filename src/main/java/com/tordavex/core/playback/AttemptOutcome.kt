/*
 * The record of each start the router tried and the outcome of a round of tries: the engine that
 * came up, or the failure that ended the round.
 */
package com.tordavex.core.playback

/** One start of entry [index] on [kind]; [failure] is null when it came up. */
data class AttemptRecord(
    val index: Int,
    val kind: PlayerEngine,
    val label: String?,
    val failure: PlayFailure?,
    val sourceKey: String,
    val mode: DeliveryMode?,
) : unnamed.SourceStep(sourceKey, null, failure)

sealed class AttemptOutcome

/** [provider] became ready on entry [index] after [elapsedMs]. */
data class StartedOutcome(
    val provider: PlayerBackend,
    val index: Int,
    val elapsedMs: Long,
    val attempts: List<AttemptRecord>,
) : AttemptOutcome()

/** No engine came up; [failure] is the reason reported for the round. */
data class FailedOutcome(val failure: PlayFailure, val attempts: List<AttemptRecord>) : AttemptOutcome()
