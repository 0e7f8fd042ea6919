/*
 * What a VPN server pick connects through (ProgressCollector; the renamer's name, the picks carry
 * VPN servers): the pick's progress (stateFlow: ChannelDetails) and connectTo, which connects the
 * stored account to the server of that id from its provider's list, as AccountService.connect does
 * for a chosen location, and keeps the preferred id (PickFound passes the server's own id, PickById
 * none) as the server the next automatic choice tries first.
 */
package unnamed

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock

/**
 * A server pick's progress: its step (CONNECTING while connectTo runs, then CONNECTED with the
 * server or FAILED with the reason).
 */
data class ChannelDetails(@JvmField val step: Int, @JvmField val server: ServerInfo?, @JvmField val failure: ConnectResult?) {
    companion object {
        const val CONNECTING = 6
        const val CONNECTED = 7
        const val FAILED = 8
    }
}

/** A pick that names the server by id only. */
data class PickById(@JvmField val id: String) : PickResult

/**
 * One class under the renamer's name for two owners (the tree's callers use it both ways): the VPN pick's
 * owner (made with the AccountService; stateFlow, connectTo) and the media-server sign-in from the phone
 * (made with the MediaServerBrowser; the rest, below).
 */
class MediaServerOwner private constructor(private val service: AccountService?, private val browser: MediaServerBrowser?) : ViewModelBase() {
    constructor(service: AccountService) : this(service, null)
    constructor(browser: MediaServerBrowser) : this(null, browser)

    val stateFlow = MutableStateFlow<ChannelDetails?>(null)

    suspend fun connectTo(serverId: String, preferredId: String?) {
        val service = service!!
        val result: Any = service.mutex.withLock {
            val account = service.store.loadAccount() ?: return@withLock ConnectResult.AccountMissing
            service.disconnectTunnel()
            val server = service.serversFor(account)?.firstOrNull { it.id == serverId }
            val built = if (server == null) Outcome.Failure(ConnectResult.NotConfigured) else service.buildTunnelConfig(account, server)
            val started = (built as? Outcome.Success)?.let { service.prober.start(it.value as TunnelConfig) }
            if (server == null || started !is StartResult.Started) {
                val reason = (built as? Outcome.Failure)?.reason ?: ConnectResult.StartFailed
                service.publishFailure(account, reason)
                return@withLock reason
            }
            service.activeTunnel = started.tunnel
            service.connectedAtMs = service.clock()
            service.lastProbeMs = service.connectedAtMs
            service.lastRefreshMs = null
            if (preferredId != null) service.store.saveSettings(service.store.loadSettings().copy(serverId = preferredId))
            service._state.value = VpnServiceStatus.Connected(account.provider, server, null, service.clock(), account.tier)
            server
        }
        stateFlow.value = if (result is ServerInfo) ChannelDetails(ChannelDetails.CONNECTED, result, null)
        else ChannelDetails(ChannelDetails.FAILED, null, result as ConnectResult)
    }

    /**
     * Signs a media server in from credentials (address, user, password) sent from the phone: the
     * collector BoundFunctionRef kind 0 starts a sign-in (RefreshAction3) while no session is open, or
     * hands the credentials to the open session (SuspendLambdaDispatcher kind 0); one sign-in runs at a time
     * (restart). Once signed in, the server is stored with its tab on (MediaServerBrowser.addServer),
     * the session is its address and the state ConnectedState with the user.
     */
    @JvmField val serverState = MutableStateFlow<ServerState>(IdleServer)

    /** The server signed in to (its address); null until one is. */
    @JvmField var session: Any? = null

    private var job: Job? = null

    /**
     * Cancels the running sign-in and runs [block] instead: a suspend CoroutineScope.() -> Unit
     * (RefreshAction3) or a suspend () -> Unit (SuspendLambdaDispatcher, arity 1: a Function1 of the
     * continuation).
     */
    @Suppress("UNCHECKED_CAST")
    fun restart(block: Any) {
        job?.cancel()
        job = viewModelScope.launch {
            if (block is Function1<*, *>) (block as suspend () -> Any?)() else (block as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    /** Signs [credentials]' user in at its address; [beginSession] false (no user) only looks for the server. */
    suspend fun signIn(credentials: ServerCredentials, beginSession: Boolean) {
        serverState.value = ConnectingState(credentials.address)
        val failure = browser!!.addServer(credentials.address, if (beginSession) credentials.userName else "", credentials.password ?: "")
        if (failure != null) {
            serverState.value = ServerFailed(failure)
            return
        }
        session = credentials.address
        serverState.value = ConnectedState(credentials.userName, credentials)
    }
}
