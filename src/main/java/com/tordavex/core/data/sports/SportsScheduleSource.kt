/*
 * The sports schedule as the schedule repository (unnamed.SportsScheduleRepository) reads it: the
 * state that changes with each stored block, a window's block (typed, with its fetch time), the
 * backend endpoint whose server address logos and images are under, and a sync of the block.
 */
package com.tordavex.core.data.sports

import kotlinx.coroutines.flow.StateFlow
import unnamed.SportsScheduleData

interface SportsScheduleSource {
    val scheduleState: StateFlow<*>

    suspend fun fetchSchedule(fromMs: Long, toMs: Long): SportsScheduleData?

    val endpoint: SportsEndpoint?

    suspend fun sync()
}

/** The backend the schedule comes from, with its server. */
class SportsEndpoint(@JvmField val server: SportsServer?)

/** A server: its base address. */
class SportsServer(@JvmField val baseUrl: String?)
