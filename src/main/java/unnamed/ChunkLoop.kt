/*
 * Moves the scope's index by one more than the largest layout chunk size on each pass after the
 * first, for at most the requested number of passes. A refusal from the rate limiter ends the loop
 * early.
 */
package unnamed

suspend fun chunkLoop(
    outerScope: StreamScope,
    action: Action,
    throttle: Throttle,
    requested: Int,
    range: ChunkRange
) {
    val rangeStart = range.start
    val scope = outerScope

    var largest: Int? = null
    for (chunk in scope.layout().chunks) {
        if (largest == null || largest < chunk.size) {
            largest = chunk.size
        }
    }
    // With no chunks the step is 1, and chunk sizes 3 and 5 give a step of 6.
    val step = (largest ?: 0) + 1

    // Code 6 shifts by a positive step, any other code by a negative one
    val shift = if (rangeStart == 6) step else -step

    val limit = (action.current() as Number).toInt() - 1
    // At most current() - 1 passes run, so requested 5 with current 3 runs 2.
    val repeats = if (requested <= limit) requested else limit

    for (pass in 0 until repeats) {
        if (pass > 0) {
            val delay = scope.position.index.read() + shift
            if (delay <= 0) {
                StreamScope.jumpTo(scope, 0)
            } else {
                val currentOffset = scope.position.offset.read()
                val request = DelayRequest(scope, delay, currentOffset, null, 0.toByte())
                scope.mutate(MutationPriority.Default, request)
            }
        }
        if (!(throttle as RateLimiter).advance(rangeStart, true)) {
            break
        }
    }
}
