/*
 * Loads the client's API through its converter on every run, then returns the result of one timed
 * fetch of url.
 */
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import unnamed.MediaServerBrowser as MediaServerClient
import unnamed.PlaybackCapabilities as MediaQuery
import unnamed.StreamCandidate as MediaRequest

class FetchRemoteRecord(
    private val client: MediaServerClient,
    private val request: MediaRequest,
    private val url: String,
    private val headers: MediaQuery,
    private val timeoutMs: Long,
) {
    suspend fun run(): Any? {
        val api = client.converter.load()
        return suspendCoroutineUninterceptedOrReturn { MediaServerApi.fetchWithTimeout(api, request, url, headers, timeoutMs, it) }
    }
}

/** The session's converter load: its media-server client (built once, then cached). */
private suspend fun MediaServerSession.load() = getEndpoint()
