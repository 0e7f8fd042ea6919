/*
 * Runs one of several coroutine bodies chosen by link. Values 0 to 2 collect flows into a
 * StateUpdater tagged with the same index. Values 3 and 4 run the fade animators with such an
 * updater. Value 5 runs a sync, and any other value runs syncAll. The finally blocks reset the
 * busy or syncing flag in uiState even when the sync throws or is cancelled.
 */
package unnamed

import kotlinx.coroutines.flow.update
import unnamed.IdlePhase as ErrorState
import unnamed.SessionViewModel as ShutdownOwner

class ShutdownCoroutine(
    private val link: Byte,
    private val chain: ShutdownOwner,
) : SuspendLambda() {

    override suspend fun run() {
        when (link) {
            0.toByte() -> {
                chain.flows.first.collect(StateUpdater(chain, 0))
            }
            1.toByte() -> {
                chain.syncManager.statusFlow.collect(StateUpdater(chain, 1))
            }
            2.toByte() -> {
                chain.syncManager.status.upstream.collect(StateUpdater(chain, 2))
            }
            3.toByte() -> {
                chain.animators.fadeIn.withBlock(StateUpdater(chain, 3))
            }
            4.toByte() -> {
                chain.animators.fadeOut.withBlock(StateUpdater(chain, 4))
            }
            5.toByte() -> {
                chain.uiState.update { it.copy(busy = true) }
                try {
                    chain.syncManager.runSync()
                } finally {
                    // This also runs on success, so phase becomes ErrorState() after every runSync
                    // call.
                    chain.uiState.update { it.copy(phase = ErrorState(), busy = false) }
                }
            }
            else -> {
                chain.uiState.update { it.copy(syncing = true) }
                try {
                    chain.syncManager.syncAll()
                } finally {
                    chain.uiState.update { it.copy(syncing = false) }
                }
            }
        }
    }
}
