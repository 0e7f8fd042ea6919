/*
 * Day arithmetic on epoch milliseconds: startOfDayMillis gives the first millisecond of the local
 * day (device time zone) that contains the given instant. VersoApp's stale-cache purge and the
 * orchestrator's guide range request use it for "today" and for the day 36 hours later.
 * It also keeps the app's snapshot apply observers (ChannelStore's, as Compose's
 * Snapshot.registerApplyObserver does inlined there): lock is the snapshot lock, listeners the
 * app's list, told of every applied change by the one observer advance registers with Compose;
 * advance sends the changes applied so far before an observer joins, so it sees only later ones.
 */
package unnamed

import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import java.time.Instant
import java.time.ZoneId

object TimeUtils {
    @JvmStatic
    fun startOfDayMillis(epochMillis: Long): Long {
        val zone = ZoneId.systemDefault()
        return Instant.ofEpochMilli(epochMillis).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli()
    }

    @JvmField val lock: Any = CallbackRegistry.lock

    @JvmField @Volatile var listeners: List<(Set<Any>, Snapshot) -> Unit> = emptyList()

    /** What advance runs once the changes so far are sent: nothing (Compose's emptyLambda). */
    @JvmField val source: () -> Unit = {}

    private var registered: ObserverHandle? = null

    @JvmStatic
    fun advance(then: () -> Unit) {
        synchronized(lock) {
            if (registered == null) {
                registered = Snapshot.registerApplyObserver { changed, snapshot -> listeners.forEach { it(changed, snapshot) } }
            }
        }
        Snapshot.sendApplyNotifications()
        then()
    }
}
