/*
 * The repository TunnelConnectJob hands one request to (its RemoteIdResolver; MovieStreamRepository's
 * RemoteIdResolver is another class): resolve with the request's type, remote id, name, key and extra
 * and a start and end time in millis. The tree holds no body for it and nothing builds one: it is the
 * job's seam, an interface with the one call the job makes.
 */
package unnamed

interface RemoteRequestResolver {
    suspend fun resolve(type: String?, remoteId: String?, name: String?, key: String?, extra: String?, startMillis: Long, endMillis: Long)
}

/** The request a TunnelConnectJob repeats: its type, remote id, name, key and extra. */
data class RemoteRequest(
    @JvmField val type: String?,
    @JvmField val remoteId: String?,
    @JvmField val name: String?,
    @JvmField val key: String?,
    @JvmField val extra: String?,
)
