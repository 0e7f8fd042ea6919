/*
 * Reports a press at once, suspends until the state is idle, then reports the release with the
 * value awaitIdle returned.
 */
package unnamed

class AccountStateNotifier(private val scope: CoroutineScope2, private val callback: PressTracker) {
    suspend operator fun invoke(state: DensityDelegate, position: PressPosition) {
        scope.launch { callback.onPress(position) }
        val released = state.awaitIdle()
        scope.launch { callback.onRelease(released) }
    }
}
