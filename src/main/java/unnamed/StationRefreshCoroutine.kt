/*
 * Refreshes the station catalogue by fetching matches with auth retry, then passing the result to
 * the repository's handler while holding its mutex.
 */
package unnamed

import com.tordavex.core.data.station.StationCatalogueRepository
import kotlinx.coroutines.sync.withLock
import com.tordavex.core.api.StationCatalogueResponse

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

/** The repository's backend client as this refresh calls it: `withAuthRetry { api -> ... }` over the session's request. */
private class CatalogueClient(private val session: DeviceSessionManager) {
    suspend fun <T> withAuthRetry(block: suspend (SessionApi) -> ApiResponse<T>): ApiResponse<T> = session.request(block)
}

private val StationCatalogueRepository.apiClient: CatalogueClient? get() = refreshClient?.let(::CatalogueClient)
private val StationCatalogueRepository.mutex get() = refreshMutex
/** No response (no backend client): nothing to apply. */
private suspend fun StationCatalogueRepository.handleResponse(response: ApiResponse<StationCatalogueResponse>?) {
    if (response != null) applyResponse(response)
}

/** The station catalogue with its stations and their logos (the catalogue call returns both). */
private suspend fun SessionApi.matches(stations: Int, gallery: Int): ApiResponse<StationCatalogueResponse> = getStationCatalogue()
