/*
 * The outer name of the cached sports schedule week: Kotlin code names the stored entry
 * SportsSchedule.Cached, which is the Java class SportsSchedule$Cached, and builds it with named
 * arguments through the factory below.
 */
package com.tordavex.core.data.sports

import com.tordavex.core.api.SportsScheduleResponse

object SportsSchedule {
    typealias Cached = `SportsSchedule$Cached`
}

/** A cached week: when it was fetched, the range it covers and the schedule itself. */
fun SportsSchedule.Cached(fetchedAt: Long, fromMs: Long, toMs: Long, schedule: SportsScheduleResponse): SportsSchedule.Cached =
    `SportsSchedule$Cached`(fetchedAt, fromMs, toMs, schedule)
