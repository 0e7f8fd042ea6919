/*
 * Runs one load under the repository's mutex, preferring the fetched catalogue.
 */
package unnamed

import kotlinx.coroutines.sync.withLock

private suspend fun StationRepository.loadStation(params: ParseParams) = mutex.withLock { runSuspendTask(
        stationSource?.fetchCatalogue() ?: params,
    ) }
