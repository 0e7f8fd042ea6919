/*
 * Loads the client's API through its converter on every run, then returns the result of one timed
 * fetch of url.
 */
package unnamed

class FetchRemoteRecord(
    private val client: MediaServerClient,
    private val request: MediaRequest,
    private val url: String,
    private val headers: MediaQuery,
    private val timeoutMs: Long,
) {
    suspend fun run(): Any? {
        val api = client.converter.load()
        return MediaServerApi.fetchWithTimeout(api, request, url, headers, timeoutMs)
    }
}
