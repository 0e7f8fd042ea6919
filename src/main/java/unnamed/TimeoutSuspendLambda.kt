/*
 * Loads the given stream into the owner's player. Mode 1 first moves the start to the current
 * playback position, and any other mode loads the stream unchanged.
 */
package unnamed

import com.tordavex.core.playback.PlaybackInfo as StreamInfo

class TimeoutSuspendLambda(
    private val owner: PlaybackViewModel,
    private val timeout: StreamInfo,
    private val mode: Byte
) : suspend () -> Unit {

    override suspend fun invoke() {
        when (mode) {
            1.toByte() -> {
                val position = owner.positionState.value.positionMs
                val savedPosition: Long?
                savedPosition = if (position > 0L) position else null
                val adjusted = StreamInfo.withPosition(timeout, savedPosition ?: timeout.startPosition)
                owner.loadMedia(adjusted)
            }
            else -> owner.loadMedia(timeout)
        }
    }
}

/** The position the request's streams start from (null for live streams). */
private val StreamInfo.startPosition: Long?
    get() = entries.firstOrNull()?.startPositionMs

/** The same streams, each started from [positionMs]. */
private fun StreamInfo.Companion.withPosition(info: StreamInfo, positionMs: Long?): StreamInfo =
    info.copy(entries = info.entries.map { it.copy(startPositionMs = positionMs) })
