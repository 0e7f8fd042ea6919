/*
 * The family MatchingSyncAction's three steps name, written from their calls: the client whose three calls
 * (idle sync, forced refresh, refresh of new matches) each step makes, the controller told when a call overran
 * its watchdog, the watchdog itself, and the step's run in one database transaction. The first commit's
 * SessionRunner is a renamed copy of Room's performSuspending (out for good); a step's block suspends, so it
 * runs in Room's withTransaction (room-runtime 2.8.5, RoomDatabaseKt, javap).
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.withTransaction
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** A step's run (MatchingSyncAction's SessionRunner.run): its block in one transaction of [db], its value the outcome. */
object SyncTransaction {
    suspend fun run(db: RoomDatabase, block: suspend () -> Any?): SyncOutcome = db.withTransaction(block) as SyncOutcome
}

/** What a step is asked to sync: the key (a guide's id) whose matches its client syncs. */
class SyncRequest(@JvmField val key: String)

/** A client call's result: whether it ran through, and how many matches it stored. */
data class SyncOutcome(@JvmField val ok: Boolean, @JvmField val matched: Int = 0)

/** Where a client keeps the last outcome of each request's key. */
class ResultStore {
    private val outcomes = ConcurrentHashMap<String, SyncOutcome>()
    fun put(key: String, outcome: SyncOutcome) { outcomes[key] = outcome }
    fun get(key: String): SyncOutcome? = outcomes[key]
}

/** The client each step calls; it is handed the step's armed watchdog and the result store. */
interface SyncClient {
    suspend fun idleSync(request: SyncRequest, watchdog: Watchdog, store: ResultStore): SyncOutcome
    suspend fun forceRefresh(request: SyncRequest, watchdog: Watchdog, store: ResultStore): SyncOutcome
    suspend fun refreshNewMatches(request: SyncRequest, watchdog: Watchdog, store: ResultStore): SyncOutcome
}

/** Told when a step's client call overran its watchdog. */
interface SyncController {
    fun onIdleSyncTimeout()
    fun onForceRefreshTimeout()
    fun onRefreshNewMatchesTimeout()
}

/** Armed when made: after [timeoutMs] in [scope] it calls [onTimeout], unless stopped first. */
class Watchdog(timeoutMs: Long, scope: CoroutineScope, onTimeout: () -> Unit) {
    private val timer = scope.launch {
        delay(timeoutMs)
        onTimeout()
    }

    fun stop() = timer.cancel()
}
