/*
 * Refreshes the station catalogue by fetching matches with auth retry, then passing the result to
 * the repository's handler while holding its mutex.
 */
package unnamed

import com.tordavex.core.data.station.StationCatalogueRepository
import kotlinx.coroutines.sync.withLock

/** Fetches station data and hands the response to the repository under its mutex. */
class StationRefreshCoroutine(private val station: StationCatalogueRepository) {
    suspend operator fun invoke() {
        // The fetch runs before the lock is taken; only the handling is serialized.
        val response = station.apiClient?.withAuthRetry { it.matches(stations = 1, gallery = 1) }
        station.mutex.withLock {
            station.handleResponse(response)
        }
    }
}
