/*
 * Builds three sync steps that differ only in which SyncClient call they make and which
 * SyncController timeout handler they use. Each call to a returned lambda creates a fresh Watchdog
 * and passes it into the client call itself. The step's result is whatever SessionRunner.run
 * produces from the block's value.
 */
package unnamed

import androidx.room.RoomDatabase as SyncSession
import kotlinx.coroutines.CoroutineScope as TaskScope
import unnamed.SyncTransaction as SessionRunner

// Each step runs its work on the session while a watchdog (5000) is armed, and stops the watchdog
// once the session has returned.

internal fun idleSyncStep(
    controller: SyncController,
    scope: TaskScope,
    client: SyncClient,
    store: ResultStore,
): suspend (SyncSession, SyncRequest) -> SyncOutcome = { session, request ->
    val watchdog = Watchdog(5000, scope) { controller.onIdleSyncTimeout() }
    val work: suspend () -> Any? = { client.idleSync(request, watchdog, store) }
    var lastValue: Any? = null
    val outcome = try {
        SessionRunner.run(session) {
            // The block's last expression becomes its result, so the client's return value is what
            // SessionRunner.run receives.
            lastValue = work()
            lastValue
        }
    } finally {
        watchdog.stop()
    }
    outcome
}

/**
 * Same shape as idleSyncStep, but it calls forceRefresh and reports timeouts through
 * onForceRefreshTimeout.
 */
internal fun forceRefreshStep(
    controller: SyncController,
    scope: TaskScope,
    client: SyncClient,
    store: ResultStore,
): suspend (SyncSession, SyncRequest) -> SyncOutcome = { session, request ->
    val watchdog = Watchdog(5000, scope) { controller.onForceRefreshTimeout() }
    val work: suspend () -> Any? = { client.forceRefresh(request, watchdog, store) }
    var lastValue: Any? = null
    val outcome = try { SessionRunner.run(session) {
        // The forceRefresh result is passed through as the block's value.
        lastValue = work()
        lastValue
    } } finally { watchdog.stop() }
    outcome
}

/**
 * Same shape again, but it calls refreshNewMatches and reports timeouts through
 * onRefreshNewMatchesTimeout.
 */
internal fun refreshNewMatchesStep(
    controller: SyncController,
    scope: TaskScope,
    client: SyncClient,
    store: ResultStore,
): suspend (SyncSession, SyncRequest) -> SyncOutcome = { session, request ->
    val watchdog = Watchdog(5000, scope) { controller.onRefreshNewMatchesTimeout() }
    val work: suspend () -> Any? = { client.refreshNewMatches(request, watchdog, store) }
    var lastValue: Any? = null
    val outcome = try { SessionRunner.run(session) {
        // The refreshNewMatches result becomes the block's value for SessionRunner.run.
        lastValue = work()
        lastValue
    } } finally { watchdog.stop() }
    outcome
}
