/*
 * Runs the whole VPN lifecycle behind one Mutex: account and settings live in VpnAccountStore,
 * servers come from the catalogue or a custom peer, and TunnelProber starts, stops and probes the
 * WireGuard tunnel. Public operations take the mutex and then call the unlocked helpers (connect,
 * disconnectTunnel, loadState, updateResult), which expect the lock to be held already. Each
 * mutating operation ends with updateResult, so the volatile tunnelState follows the state flow.
 * checkTunnel is the path that reconnects on its own, after throttled dead-tunnel checks and a
 * 10-second back-off after failures.
 */
package unnamed

import com.tordavex.android.vpn.WgNative
import com.tordavex.core.data.vpn.VpnServerCatalogue
import com.tordavex.core.vpn.LocationChoice
import com.tordavex.core.vpn.VpnAccount
import com.tordavex.core.vpn.VpnSettings
import com.tordavex.core.vpn.signin.PiaSignIn
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlin.math.max
import unnamed.VpnServiceStatus as VpnStatus

/** Serializes VPN operations behind one mutex and publishes the VPN and tunnel state. */
class AccountService(
    context: StorageContext,
    val catalogue: VpnServerCatalogue,
    val prober: TunnelProber,
    val serverFilter: Lazy<ServerFilter>,
    val vpnEnabled: Lazy<Boolean>,
    val clock: () -> Long,
    val signIn: PiaSignIn?,
) {
    /**
     * Set only after prober.start succeeds, and cleared by disconnectTunnel, so non-null means
     * this service believes a tunnel is running.
     */
    var activeTunnel: ActiveTunnel? = null
        set(value) {
            field = value
            credentials = value?.proxyToken?.takeIf { value.proxyPort > 0 }
                ?.let { ProxyCredentials(ProxySettings(value.proxyPort, it)) } ?: NoProxyCredentials
        }

    /** The running tunnel's local proxy (ConfigRegistry hands the app's http clients to it), else none. */
    @JvmField @Volatile var credentials: Credentials = NoProxyCredentials

    // Time of the last published failure, if it has not been cleared since.
    var lastRefreshMs: Long? = null

    // When the current tunnel was started; handshakes from before it do not count as recent.
    var connectedAtMs = 0L
    /**
     * Time of the last dead-tunnel probe, used to space out unforced probes; a new tunnel also
     * resets it.
     */
    var lastProbeMs = 0L

    /**
     * Only operations that hold mutex change the account and settings here; generateKeyPair is the
     * one operation that does not take the lock.
     */
    val store = VpnAccountStore(context)
    val mutex = Mutex()

    val _state = MutableStateFlow<VpnStatus>(VpnStatus.Idle)
    val state: StateFlow<VpnStatus> = _state.asStateFlow()

    /**
     * Mirrors the stored account's addedAt; load, addAccount and removeAccount keep it in step
     * with the store.
     */
    val _addedAt = MutableStateFlow<Long?>(null)
    val addedAt: StateFlow<Long?> = _addedAt.asStateFlow()

    /**
     * Volatile because readers may look at it without the mutex; it is written only from
     * updateResult and checkTunnel, under the lock.
     */
    @Volatile
    var tunnelState: TunnelState = TunnelState.Down(ConnectResult.NotStarted)

    /** Reclaims a dead tunnel and, if one was reclaimed, re-derives the state. */
    suspend fun refresh() {
        mutex.withLock {
            // Without a reclaimed tunnel nothing changed, so both the state and the tunnel state
            // are left as they are.
            if (!reclaimDeadTunnelIfNeeded(force = true)) return@withLock
            _state.value = loadState()
            updateResult()
        }
    }

    suspend fun keepAlive() {
        mutex.withLock {
            // Sends a keep-alive only while a tunnel is tracked; under the lock, so it cannot race
            // with a start or stop.
            if (activeTunnel != null) prober.keepAlive()
        }
    }

    /** Selects a server, builds its config and starts the tunnel; null on success. */
    suspend fun connect(account: VpnAccount): ConnectResult? {
        // Connecting is published before any check, and every early return replaces it with Failed
        // through publishFailure, which also stamps the time that starts the 10-second back-off.
        _state.value = VpnStatus.Connecting(account.provider)
        val settings = store.loadSettings()
        val servers = serversFor(account)
        if (servers == null) {
            val result = ConnectResult.NotConfigured
            publishFailure(account, result)
            return result
        }
        // The selector is given a builder that calls buildTunnelConfig with the stored account,
        // along with the saved location, tier, filter and preferred server id.
        val selection = ServerSelector { server -> buildTunnelConfig(account, server) }
            .select(servers, settings.location, account.tier, serverFilter.value, settings.serverId)
        val selected = when (selection) {
            is SelectionResult.Failed -> {
                publishFailure(account, selection.reason)
                return selection.reason
            }
            is SelectionResult.Selected -> selection
        }
        // The selector may report a tier other than the stored one; persist it first.
        val newTier = selected.tier?.takeIf { it != account.tier }
        val active = if (newTier != null) {
            account.copy(tier = newTier).also { store.saveAccount(it) }
        } else {
            account
        }
        // The config is built again for the chosen server using the account with the persisted
        // tier, not the original.
        val config = when (val built = buildTunnelConfig(active, selected.server)) {
            is Outcome.Success -> built.value as TunnelConfig
            is Outcome.Failure -> {
                publishFailure(account, built.reason)
                return built.reason
            }
        }
        when (val started = prober.start(config)) {
            StartResult.Failed -> {
                val result = ConnectResult.StartFailed
                publishFailure(account, result)
                return result
            }
            is StartResult.Started -> activeTunnel = started.tunnel
        }
        val now = clock()
        connectedAtMs = now
        lastProbeMs = now
        // The chosen server id is saved, so the next selection is passed it as the preferred
        // server.
        store.saveSettings(settings.copy(serverId = selected.server.id))
        // Clearing the failure time keeps resolveTunnelState from replaying an older failure.
        lastRefreshMs = null
        _state.value = VpnStatus.Connected(
            active.provider,
            selected.server,
            selected.latency,
            clock(),
            active.tier,
        )
        return null
    }

    /**
     * Tears the tunnel down when its last handshake is more than three minutes old.
     * Unless forced, checks at most once per [PROBE_RETRY_MS].
     */
    suspend fun reclaimDeadTunnelIfNeeded(force: Boolean): Boolean {
        if (activeTunnel == null) return false
        val now = clock()
        // Example: lastProbeMs 10_000 and now 13_000 gives 3_000, under 5_000, so it returns false
        // and leaves lastProbeMs unchanged.
        if (!force && now - lastProbeMs < PROBE_RETRY_MS) return false
        lastProbeMs = now
        // No handshake reading means no decision; the probe time is still recorded, so the next
        // unforced try waits another interval.
        val handshake = prober.lastHandshakeMs() ?: return false
        // Example: connectedAtMs 1_000_000, handshake 900_000, now 1_190_000 gives 190_000 over
        // 180_000, so the tunnel is torn down; at now 1_150_000 it is kept.
        if (now - max(handshake, connectedAtMs) <= 180_000L) return false
        disconnectTunnel()
        return true
    }

    fun publishFailure(account: VpnAccount, reason: ConnectResult) {
        lastRefreshMs = clock()
        _state.value = VpnStatus.Failed(account.provider, reason)
    }

    /**
     * With no account, enabled settings alone give a Failed state with AccountMissing; otherwise
     * the settings flag picks Enabled or Disabled.
     */
    suspend fun loadState(): VpnStatus {
        val account = store.loadAccount()
        if (account == null) {
            val provider = enabledProvider()
            if (provider != null) return VpnStatus.Failed(provider, ConnectResult.AccountMissing)
            return VpnStatus.Idle
        }
        if (store.loadSettings().enabled) return VpnStatus.Enabled(account.provider)
        return VpnStatus.Disabled(account.provider)
    }

    suspend fun load() {
        mutex.withLock {
            _addedAt.value = store.loadAccount()?.addedAt
            // Only an Idle state is replaced, so a Connected or Failed state already in memory
            // survives a reload.
            if (_state.value == VpnStatus.Idle) {
                _state.value = loadState()
            }
            if (reclaimDeadTunnelIfNeeded(force = true)) {
                _state.value = loadState()
            }
            updateResult()
        }
    }

    /**
     * Runs without the mutex and throws IllegalStateException when the native library is not
     * loaded or returns null; getValue throws if either key is absent from the JSON.
     */
    fun generateKeyPair(): WgKeyPair {
        if (!prober.libraryLoaded.value) error("libverso_wg could not be loaded")
        val json = WgNative.keypair() ?: error("wg_keypair failed")
        val keys = Json.parseToJsonElement(json).jsonObject
        return WgKeyPair(
            keys.getValue("privateKey").jsonPrimitive.content,
            keys.getValue("publicKey").jsonPrimitive.content,
        )
    }

    suspend fun reconnect(): ConnectResult? = mutex.withLock {
        // The tunnel is dropped before any check, so a missing account or a disabled VPN still
        // leaves it down.
        disconnectTunnel()
        lastRefreshMs = null
        _state.value = loadState()
        updateResult()
        val account = store.loadAccount() ?: return@withLock ConnectResult.NotConfigured
        if (!vpnEnabled.value) return@withLock ConnectResult.Disabled
        val result = connect(account)
        updateResult()
        result
    }

    suspend fun removeAccount() {
        mutex.withLock {
            disconnectTunnel()
            store.saveAccount(null)
            _addedAt.value = null
            // The settings are reset to a default VpnSettings, which clears the location, the
            // server id and the provider.
            store.saveSettings(VpnSettings())
            lastRefreshMs = null
            _state.value = VpnStatus.Idle
            updateResult()
        }
    }

    suspend fun checkTunnel(): TunnelState = mutex.withLock {
        val resolved = resolveTunnelState()
        tunnelState = resolved
        resolved
    }

    /**
     * Rules in order: no account, disabled settings or a disabled VPN end here. A live tunnel that
     * passes the throttled probe is reported Up. A recent failure is replayed. Only then does it
     * try to connect again.
     */
    suspend fun resolveTunnelState(): TunnelState {
        val account = store.loadAccount()
        if (account == null) {
            val provider = enabledProvider() ?: return TunnelState.Off
            val reason = ConnectResult.AccountMissing
            _state.value = VpnStatus.Failed(provider, reason)
            return TunnelState.Down(reason)
        }
        if (!store.loadSettings().enabled) return TunnelState.Off
        if (!vpnEnabled.value) {
            val reason = ConnectResult.Disabled
            _state.value = VpnStatus.Failed(account.provider, reason)
            return TunnelState.Down(reason)
        }
        if (!reclaimDeadTunnelIfNeeded(force = false)) {
            activeTunnel?.let { return TunnelState.Up(it) }
        }
        // A failure published within the last 10 s is reported again instead of retrying.
        val failed = _state.value as? VpnStatus.Failed
        val failedAt = lastRefreshMs
        if (failed != null && failedAt != null && clock() - failedAt < 10_000L) {
            return TunnelState.Down(failed.reason)
        }
        // A null result means connect set activeTunnel, so the non-null assertion holds on this
        // path.
        val result = connect(account) ?: return TunnelState.Up(activeTunnel!!)
        return TunnelState.Down(result)
    }

    /** The servers to choose from; a custom peer stands for a single server. */
    suspend fun serversFor(account: VpnAccount): List<ServerInfo>? {
        val provider = account.provider
        // The custom peer's host fills both host fields, and the peer's port and public key fill
        // the connection fields; a missing peer gives null, which connect reports as
        // NotConfigured.
        if (provider == VpnProvider.CUSTOM) {
            val peer = account.customPeer ?: return null
            return listOf(
                ServerInfo(
                    VpnProvider.CUSTOM,
                    peer.host,
                    "",
                    "",
                    null,
                    peer.host,
                    emptyList(),
                    peer.port,
                    peer.serverPublicKey,
                    AccessLevel.PAID,
                    null,
                    null,
                ),
            )
        }
        val servers = catalogue.getServers(provider)?.servers
        // An empty list is treated the same as no list.
        if (servers != null && servers.isNotEmpty()) return servers
        return null
    }

    suspend fun setEnabled(enabled: Boolean) {
        mutex.withLock {
            store.saveSettings(store.loadSettings().copy(enabled = enabled))
            // Disabling stops the tunnel; enabling does not start one, which is left to
            // resolveTunnelState.
            if (!enabled) disconnectTunnel()
            lastRefreshMs = null
            _state.value = loadState()
            updateResult()
        }
    }

    suspend fun updateLocation(location: LocationChoice) {
        mutex.withLock {
            // The saved server id is cleared so it is no longer passed to the selector as the
            // preferred server for the new location.
            store.saveSettings(store.loadSettings().copy(location = location, serverId = null))
            val wasConnected = activeTunnel != null
            disconnectTunnel()
            lastRefreshMs = null
            val account = store.loadAccount()
            if (wasConnected && account != null) {
                // Reconnects only if a tunnel was running; connect publishes its own state, so its
                // result is not needed here.
                connect(account)
            } else {
                _state.value = loadState()
            }
            updateResult()
        }
    }

    suspend fun addAccount(account: VpnAccount) {
        mutex.withLock {
            // The new account is saved as enabled with its provider, but no connection is made;
            // the next checkTunnel does that.
            disconnectTunnel()
            store.saveAccount(account)
            _addedAt.value = account.addedAt
            store.saveSettings(
                store.loadSettings().copy(
                    enabled = true,
                    serverId = null,
                    provider = account.provider,
                ),
            )
            lastRefreshMs = null
            _state.value = loadState()
            updateResult()
        }
    }

    /**
     * Works out tunnelState from the stored account, the settings, activeTunnel and any Failed
     * state; a live tunnel takes priority over a failure.
     */
    suspend fun updateResult() {
        val account = store.loadAccount()
        val failed = _state.value as? VpnStatus.Failed
        if (account == null) {
            tunnelState = if (enabledProvider() != null) {
                TunnelState.Down(ConnectResult.AccountMissing)
            } else {
                TunnelState.Off
            }
            return
        }
        tunnelState = if (store.loadSettings().enabled) {
            val tunnel = activeTunnel
            when {
                tunnel != null -> TunnelState.Up(tunnel)
                failed != null -> TunnelState.Down(failed.reason)
                else -> TunnelState.Down(ConnectResult.NotStarted)
            }
        } else {
            TunnelState.Off
        }
    }

    suspend fun stopTunnel() {
        mutex.withLock {
            disconnectTunnel()
            // Only Connected is recomputed; a Failed state is kept so updateResult reports its
            // reason.
            if (_state.value is VpnStatus.Connected) {
                _state.value = loadState()
            }
            updateResult()
        }
    }

    suspend fun disconnectTunnel() {
        // prober.stop runs only when a tunnel is tracked, but the reference is cleared either way.
        if (activeTunnel != null) prober.stop()
        activeTunnel = null
    }

    suspend fun buildTunnelConfig(account: VpnAccount, server: ServerInfo): Outcome {
        if (account.provider != VpnProvider.PIA) {
            // For any provider other than VpnProvider.PIA, the server must carry a public key. The
            // account's own keys and addresses are used, and one fixed DNS server is used when the
            // account lists none.
            val publicKey = server.publicKey ?: return Outcome.Failure(ConnectResult.ConfigError(null))
            val dns = if (account.dnsServers.isEmpty()) listOf("1.1.1.1") else account.dnsServers
            val host = server.ips.firstOrNull() ?: server.host
            return Outcome.Success(
                TunnelConfig(
                    account.privateKey,
                    account.presharedKey,
                    account.addresses,
                    dns,
                    PeerConfig(server.port, publicKey, host),
                ),
            )
        }
        // The sign-in path gives a single /32 address from the registration, no preshared key, and
        // DNS, port and key from the registration; without signIn it fails as StartFailed.
        val pia = signIn ?: return Outcome.Failure(ConnectResult.StartFailed)
        return when (val result = pia.register(account, server)) {
            is Outcome.Failure -> result
            is Outcome.Success -> {
                val registration = result.value as PiaRegistration
                val host = server.ips.firstOrNull() ?: server.host
                Outcome.Success(
                    TunnelConfig(
                        account.privateKey,
                        null,
                        listOf("${registration.clientIp}/32"),
                        registration.dnsServers,
                        PeerConfig(registration.serverPort, registration.serverPublicKey, host),
                    ),
                )
            }
        }
    }

    /** The provider of the stored settings while they are enabled, else null. */
    suspend fun enabledProvider(): VpnProvider? {
        if (!store.hasStoredSettings) return null
        val settings = store.loadSettings()
        // Enabled settings with no provider are treated as CUSTOM.
        if (settings.enabled) return settings.provider ?: VpnProvider.CUSTOM
        return null
    }

    companion object {
        private const val PROBE_RETRY_MS = 5_000L
    }
}
