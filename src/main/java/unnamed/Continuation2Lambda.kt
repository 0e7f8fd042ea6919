/*
 * A value the settings root keeps fresh on an interval (IntervalStates.rememberInterval runs it again
 * every minute while the root is shown): SyncLambda's last-sync time.
 */
package unnamed

fun interface Continuation2Lambda {
    suspend fun produce(): Any?
}
