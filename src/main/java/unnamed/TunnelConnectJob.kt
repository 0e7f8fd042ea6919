/*
 * Holds one request and a start and end time in millis. Each invoke repeats the same single
 * repository resolve call with the request's fields.
 */
package unnamed

import unnamed.RemoteRequestResolver as RemoteIdResolver

/**
 * Passes the request's fields and the time range on to the repository.
 */
class TunnelConnectJob(private val repository: RemoteIdResolver, private val request: RemoteRequest, private val startMillis: Long, private val endMillis: Long,
) {
    suspend operator fun invoke() {
        repository.resolve(request.type, request.remoteId, request.name, request.key, request.extra, startMillis, endMillis,)
    }
}
