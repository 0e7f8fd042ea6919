/*
 * Defers one call that loads a pending playback request with the given delay in milliseconds.
 */
package unnamed

internal class ScheduledAwait(
    private val owner: PlaybackViewModel,
    private val request: PlaybackRequest,
    private val delayMillis: Long,
) {
    suspend fun run() {
        owner.loadPendingPlayback(request, delayMillis)
    }
}
