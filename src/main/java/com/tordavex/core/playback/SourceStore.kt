/*
 * Remembers, per source key, when that source's last stream was let go, and makes the next start
 * on a source that allows only one stream wait until the source has had a gap after it.
 */
package com.tordavex.core.playback

import kotlinx.coroutines.delay
import unnamed.now

class SourceStore(
    val clock: () -> Long,
    /** Time a one-stream source is given after a release before the next start. */
    private val releaseGapMs: Long,
) {
    /** Source key -> time its last stream was released. */
    val cache: MutableMap<String, Long> = HashMap()

    /** Waits until a start on [key], whose stream limit is [maxStreams], may go ahead. */
    suspend fun awaitTurn(maxStreams: Int, key: String) {
        if (maxStreams > 1) return
        val released = cache[key] ?: return
        val wait = released + releaseGapMs - clock.now()
        if (wait > 0L) delay(wait)
    }
}
