/*
 * Loads the given stream into the owner's player. Mode 1 first moves the start to the current
 * playback position, and any other mode loads the stream unchanged.
 */
package unnamed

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
