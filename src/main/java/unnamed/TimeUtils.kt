/*
 * Day arithmetic on epoch milliseconds: startOfDayMillis gives the first millisecond of the local
 * day (device time zone) that contains the given instant. VersoApp's stale-cache purge and the
 * orchestrator's guide range request use it for "today" and for the day 36 hours later.
 */
package unnamed

import java.time.Instant
import java.time.ZoneId

object TimeUtils {
    @JvmStatic
    fun startOfDayMillis(epochMillis: Long): Long {
        val zone = ZoneId.systemDefault()
        return Instant.ofEpochMilli(epochMillis).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
    }
}
