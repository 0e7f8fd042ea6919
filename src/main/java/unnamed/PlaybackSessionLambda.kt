/*
 * Collects one of the repository's flows: mode 0 collects updates, any other mode collects events,
 * each into a PlaybackCollector tagged 0 or 1.
 */
package unnamed

internal class PlaybackSessionLambda(
    private val sessionRepository: SessionRepository,
    private val params: SessionParams,
    private val mode: Byte,
) {
    suspend operator fun invoke() {
        if (mode == 0.toByte()) {
            val flow = sessionRepository.updates()
            flow.collect(
                PlaybackCollector(params, 0),
            )
        } else {
            val flow = sessionRepository.events()
            flow.collect(
                PlaybackCollector(params, 1),
            )
            // Reached only if the events flow completes.
            FlowGuards.unreachable()
        }
    }
}
