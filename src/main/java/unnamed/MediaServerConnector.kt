/*
 * The Emby Connect sign-in of the media servers (the tree's connector, named by its two compiled
 * continuation frames, CoroutineStateMachine and MediaServerState, and by DelegatingFunction's
 * failure callback): connectTo signs the Connect account in (a PIN from the Connect service, shown
 * in the state and checked until the user confirms it on the service; CODE_EXPIRED once it
 * expires) and lists the account's servers (NO_CONNECT_SERVERS when it has none); one server is
 * reached at once, several wait for resolveServer with the one chosen. resolveServer exchanges the
 * account's token at the server's local address, then at its remote one, and stores the server as
 * a media-server source with its tab on, as an address sign-in does (MediaServerBrowser.addServer).
 * A failure becomes the state's ConnectError for that server. The Connect client is the one the
 * graph's media-server session holds.
 */
package unnamed

import com.tordavex.core.mediaserver.MediaServerConfig
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow

/** A server of the Connect account (EmbyConnectClient's ConnectServer). */
typealias ServerEntry = ConnectServer

/**
 * Where a Connect sign-in stands: the PIN to confirm, the account's servers, the server being
 * reached ([busy] while it is), the last failure, and the source stored once signed in.
 */
data class ConnectorState(
    val pin: String? = null,
    val servers: List<ServerEntry> = emptyList(),
    val entry: ServerEntry? = null,
    val busy: Boolean = false,
    val error: ConnectError? = null,
    val sourceId: String? = null,
)

class MediaServerConnector(private val graph: AppContainer) {
    val state = MutableStateFlow(ConnectorState())

    /** The signed-in Connect account, once connectTo has one. */
    private var account: EmbyConnectUser? = null

    private suspend fun client() = graph.mediaServerBrowser.value.converter.getAuthorizer()

    /**
     * Signs in to the Connect account [userId] with [token] (both null: by a new PIN) and lists its
     * servers; a single server is reached at once.
     */
    suspend fun connectTo(userId: String?, token: String?) {
        val client = client()
        state.value = ConnectorState(busy = true)
        val user = if (userId != null && token != null) EmbyConnectUser(userId, token) else signIn(client) ?: return
        account = user
        val found = client.fetchServers(user)
        if (found !is PageSuccess<*>) {
            state.value = ConnectorState(error = errorOf(found))
            return
        }
        @Suppress("UNCHECKED_CAST")
        val servers = found.value as List<ServerEntry>
        state.value = ConnectorState(servers = servers, error = if (servers.isEmpty()) ConnectError.NO_CONNECT_SERVERS else null)
        if (servers.size == 1) resolveServer(servers[0])
    }

    /** The PIN sign-in: null when it failed or expired (the state says which). */
    private suspend fun signIn(client: com.tordavex.core.mediaserver.EmbyConnectClient): EmbyConnectUser? {
        val requested = client.requestPin()
        if (requested !is PageSuccess<*>) {
            state.value = ConnectorState(error = errorOf(requested))
            return null
        }
        val pin = requested.value as EmbyConnectPin
        state.value = ConnectorState(pin = pin.pin, busy = true)
        while (true) {
            val checked = client.checkPinStatus(pin)
            if (checked !is PageSuccess<*>) {
                state.value = ConnectorState(pin = pin.pin, error = errorOf(checked))
                return null
            }
            when (checked.value as PinStatus) {
                PinStatus.CONFIRMED -> break
                PinStatus.EXPIRED -> {
                    state.value = ConnectorState(error = ConnectError.CODE_EXPIRED)
                    return null
                }
                PinStatus.WAITING -> delay(PIN_CHECK_MS)
            }
        }
        val user = client.authenticatePin(pin)
        if (user !is PageSuccess<*>) {
            state.value = ConnectorState(error = errorOf(user))
            return null
        }
        return user.value as EmbyConnectUser
    }

    /** Reaches [entry] (null: the server last chosen) with the account's token and stores it. */
    suspend fun resolveServer(entry: ServerEntry?) {
        val server = entry ?: state.value.entry ?: return
        val user = account ?: return
        val client = client()
        state.value = buildState(this, server, true, null, null, 0)
        var failed: PageResponse = PageFailureResult(NetworkFailure)
        for (address in listOfNotNull(server.localAddress, server.url)) {
            val exchanged = client.exchangeConnectToken(server, user, address)
            if (exchanged !is PageSuccess<*>) {
                failed = exchanged
                continue
            }
            val s = exchanged.value as StreamCandidate
            val base = s.endpoint.baseUrl
            val local = address == server.localAddress
            val config = MediaServerConfig(s.endpoint.kind, s.serverId, s.userId, s.userName, s.apiKey,
                if (local) server.url ?: base else base, if (local) base else server.localAddress, user.userId, user.token)
            val id = graph.repositories.sources().storeMediaServer(server.name, config)
            graph.repositories.mediaServerTabs.updateTab(id, true)
            state.value = state.value.copy(busy = false, error = null, sourceId = id)
            return
        }
        state.value = buildState(this, server, false, null, errorOf(failed), 0)
    }

    companion object {
        private const val PIN_CHECK_MS = 1_000L

        /**
         * The connector's state with [entry] chosen, [busy], [pin] and [error]; the bits of [mask]
         * keep the current value instead: 4 busy, 8 the PIN.
         */
        @JvmStatic
        fun buildState(connector: MediaServerConnector, entry: ServerEntry, busy: Boolean, pin: String?, error: ConnectError?, mask: Int): ConnectorState {
            val now = connector.state.value
            return now.copy(
                entry = entry,
                busy = if (mask and 4 != 0) now.busy else busy,
                pin = if (mask and 8 != 0) now.pin else pin,
                error = error,
            )
        }

        /** What a failed Connect call means to the user. */
        fun errorOf(result: PageResponse): ConnectError = when ((result as? PageFailureResult)?.failure) {
            NetworkFailure, TimeoutFailure, HomeTimeoutFailure -> ConnectError.UNREACHABLE
            InvalidCredentialsFailure -> ConnectError.WRONG_LOGIN
            NotSupportedFailure, ServerNotFoundFailure -> ConnectError.NOT_A_SERVER
            else -> ConnectError.SERVER_ERROR
        }
    }
}
