/*
 * The backend as the repositories call it: `session.request { api -> api.getSportsSchedule(from) }`
 * runs one call with the device session's access token (withAuthRetry renews it once when the
 * server answers 401), api being the session's VersoApiClient bound to that token. A successful
 * result's body is read as `data`.
 */
package unnamed

/** The session's backend client with the bearer token of the current call. */
class SessionApi(val client: VersoApiClient, val token: String) {
    /** One week (7 days) of the sports schedule from [fromMs] (UTC epoch ms), every region. */
    suspend fun getSportsSchedule(fromMs: Long) = client.fetchSportsSchedule(token, fromMs.toString(), 7, emptyList())

    /** The broadcast station list (call signs, markets, networks). */
    suspend fun getBroadcastStations() = client.fetchBroadcastStations(token)

    /** The station catalogue (stations, aliases, genres, categories, logos). */
    suspend fun getStationCatalogue() = client.fetchStationCatalogue(token)
}

/** Runs [block] against the backend with this session's token; failures come back as ApiFailure. */
suspend fun <T> DeviceSessionManager.request(block: suspend (SessionApi) -> ApiResponse<T>): ApiResponse<T> =
    withAuthRetry { token -> block(SessionApi(api, token)) }

/** The decoded body of a successful call. */
val <T> ApiSuccess<T>.data: T get() = value
