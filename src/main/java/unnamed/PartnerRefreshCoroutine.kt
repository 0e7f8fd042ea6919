/*
 * Dispatches on mode. Mode 0 initializes the repository and clears the error, and any other value
 * starts polling with fixed intervals.
 */
package unnamed

import kotlinx.coroutines.flow.update

private class PartnerRefreshCoroutine(
    private val refresher: PartnerRefresher,
    private val mode: Byte
) {
    suspend fun run() {
        when (mode.toInt()) {
            0 -> {
                refresher.repository.initialize()
                refresher.state.update { it.copy(error = null) }
            }
            else -> refresher.startPolling(3000L, 15000L)
        }
    }
}
