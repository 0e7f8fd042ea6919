/*
 * What a VPN server pick connects through (ProgressCollector's MediaServerOwner: the renamer's name,
 * the picks carry VPN servers): the pick's progress (stateFlow: PickProgress) and connectTo, which connects the
 * stored account to the server of that id from its provider's list, as AccountService.connect does
 * for a chosen location, and keeps the preferred id (PickFound passes the server's own id, PickById
 * none) as the server the next automatic choice tries first.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.withLock

/**
 * A server pick's progress: its step (CONNECTING while connectTo runs, then CONNECTED with the
 * server or FAILED with the reason).
 */
data class PickProgress(@JvmField val step: Int, @JvmField val server: ServerInfo?, @JvmField val failure: ConnectResult?) {
    companion object {
        const val CONNECTING = 6
        const val CONNECTED = 7
        const val FAILED = 8
    }
}

/** A pick that names the server by id only. */
data class PickById(@JvmField val id: String) : PickResult

class VpnServerPicker(private val service: AccountService) {
    val stateFlow = MutableStateFlow<PickProgress?>(null)

    suspend fun connectTo(serverId: String, preferredId: String?) {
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
        stateFlow.value = if (result is ServerInfo) PickProgress(PickProgress.CONNECTED, result, null)
        else PickProgress(PickProgress.FAILED, null, result as ConnectResult)
    }
}
