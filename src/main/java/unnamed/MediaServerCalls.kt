/*
 * The calls a media-server client answers (MediaServerClient implements them; its file names the
 * interface MediaServerApi, which in the tree is another shape: Java static helpers over the
 * client's lazy sub-APIs), and the values they pass: a probed server's identity, a library or
 * item reference, and a started Quick Connect. Every call answers a PageResponse: a PageSuccess
 * with the value named on the call, or a failure result. It extends that MediaServerApi, so the
 * helpers' cast of an api to MediaServerClient holds.
 */
package unnamed

interface MediaServerCalls : MediaServerApi {
    /** PageSuccess(Boolean): whether the user approved the code. */
    suspend fun checkQuickConnect(info: QuickConnectInfo): PageResponse

    /** PageSuccess(Boolean). */
    suspend fun isQuickConnectEnabled(endpoint: ServerEndpoint): PageResponse

    /** PageSuccess(StreamCandidate): the signed-in session. */
    suspend fun authenticateWithQuickConnect(server: ServerIdentity, info: QuickConnectInfo): PageResponse

    /** PageSuccess(QuickConnectInfo). */
    suspend fun initiateQuickConnect(endpoint: ServerEndpoint): PageResponse

    /** PageSuccess(StreamCandidate): the signed-in session. */
    suspend fun authenticateByName(server: ServerIdentity, username: String, password: String): PageResponse

    /** PageSuccess(String): the user's name. */
    suspend fun getUser(request: StreamCandidate): PageResponse

    /** PageSuccess(ItemsPage) of ItemDto. */
    suspend fun fetchItems(request: StreamCandidate, folder: RemoteItem, offset: Int, cap: Int): PageResponse

    /** PageSuccess(List<RemoteItem>): the movie and series libraries. */
    suspend fun fetchUserViews(request: StreamCandidate): PageResponse

    /** PageSuccess(ServerIdentity). */
    suspend fun probeServer(baseUrl: String): PageResponse
}

/** A server that answered its public info: where it is, what it is, its id, name and version. */
data class ServerIdentity(val endpoint: ServerEndpoint, val serverId: String, val serverName: String, val version: String)

/** A library (or item) on a server: its content type, id and display name. */
data class RemoteItem(val type: MediaType2, val id: String, val name: String)

/** A started Quick Connect: the code the user enters on another device and the secret to poll with. */
data class QuickConnectInfo(val code: String, val secret: String, val endpoint: ServerEndpoint)

/** MediaServerClient builds the session with named arguments, which a Java constructor does not take. */
fun MediaRequest(endpoint: ServerEndpoint, serverId: String, userId: String, userName: String, apiKey: String): StreamCandidate =
    StreamCandidate(endpoint, serverId, userId, userName, apiKey)

/** MediaServerClient builds a probed endpoint with named arguments, which a Java constructor does not take. */
fun endpointOf(baseUrl: String, kind: ServerKind): ServerEndpoint = ServerEndpoint(baseUrl, kind)

/** A server of an Emby Connect account: its id, name, remote and local address, and the key the exchange takes. */
data class ConnectServer(val systemId: String, val name: String, val url: String?, val localAddress: String?, val accessKey: String)

/** Where an Emby Connect pin stands. */
enum class PinStatus { WAITING, CONFIRMED, EXPIRED }
