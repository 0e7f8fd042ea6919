/*
 * The VPN connection pieces AccountService runs on and the tree holds nowhere: the published VPN
 * state (VpnServiceStatus; AccountService names it VpnStatus, a name the landed ready/data pair
 * VpnStatus.java already has), why a connect did not happen (ConnectResult), the tunnel state for
 * the app's network layer (TunnelState), the WireGuard configuration the app builds from its keys
 * and the server's (TunnelConfig/PeerConfig, written out in wg-quick form for the native library),
 * the running tunnel (ActiveTunnel) and TunnelProber, which starts, stops and reads the tunnel
 * through WgNative (libverso_wg: a userspace WireGuard that exposes the tunnel as a local proxy,
 * reached with the proxy token), and what the server choice (ServerSelector2) needs.
 */
package unnamed

import android.util.Log
import com.tordavex.android.vpn.WgNative
import com.tordavex.core.data.vpn.VpnServerCatalogue
import com.tordavex.core.vpn.CustomPeer
import com.tordavex.core.vpn.LocationChoice
import com.tordavex.core.vpn.VpnAccount
import com.tordavex.core.vpn.VpnSettings
import com.tordavex.core.vpn.signin.PiaSignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.coroutines.withContext

typealias StorageContext = VpnRepository
typealias AccessLevel = PlanType

/** What the VPN is doing, for the screens: nothing set up, set up and on or off, connecting, connected, failed. */
sealed interface VpnServiceStatus {
    data object Idle : VpnServiceStatus
    data class Enabled(val provider: VpnProvider) : VpnServiceStatus
    data class Disabled(val provider: VpnProvider) : VpnServiceStatus
    data class Connecting(val provider: VpnProvider) : VpnServiceStatus
    data class Connected(
        val provider: VpnProvider,
        val server: ServerInfo,
        val latencyMs: Long?,
        val sinceMs: Long,
        val tier: AccessTier,
    ) : VpnServiceStatus
    data class Failed(val provider: VpnProvider, val reason: ConnectResult) : VpnServiceStatus
}

/** Why there is no tunnel. */
sealed interface ConnectResult {
    /** Set up and on, but no connect has run yet. */
    data object NotStarted : ConnectResult
    /** No account, or a provider without servers (no list, or a custom account without its peer). */
    data object NotConfigured : ConnectResult
    /** The settings say on, but the stored account is missing or unreadable. */
    data object AccountMissing : ConnectResult
    /** The VPN is a premium feature and the app plan is not premium. */
    data object Disabled : ConnectResult
    /** The tunnel library is missing or refused the configuration. */
    data object StartFailed : ConnectResult
    /** No configuration could be made for the server (detail: the provider's error, if any). */
    data class ConfigError(val detail: Any?) : ConnectResult
}

/** A built value or the reason it could not be built. */
sealed interface Outcome {
    data class Success(val value: Any?) : Outcome
    data class Failure(val reason: ConnectResult) : Outcome
}

sealed interface TunnelState {
    data object Off : TunnelState
    data class Up(val tunnel: ActiveTunnel) : TunnelState
    data class Down(val reason: ConnectResult) : TunnelState
}

data class PeerConfig(val port: Int, val publicKey: String, val host: String)

data class TunnelConfig(
    val privateKey: String,
    val presharedKey: String?,
    val addresses: List<*>,
    val dns: List<*>,
    val peer: PeerConfig,
) {
    /** The endpoint as WireGuard writes it: an IPv6 host in brackets. */
    val endpoint: String get() = if (':' in peer.host) "[${peer.host}]:${peer.port}" else "${peer.host}:${peer.port}"

    /** wg-quick form; all traffic goes through the peer. */
    fun toWgConfig(): String = buildString {
        append("[Interface]\n")
        append("PrivateKey = ").append(privateKey).append('\n')
        append("Address = ").append(addresses.joinToString(", ")).append('\n')
        if (dns.isNotEmpty()) append("DNS = ").append(dns.joinToString(", ")).append('\n')
        append("\n[Peer]\n")
        append("PublicKey = ").append(peer.publicKey).append('\n')
        if (presharedKey != null) append("PresharedKey = ").append(presharedKey).append('\n')
        append("Endpoint = ").append(endpoint).append('\n')
        append("AllowedIPs = 0.0.0.0/0, ::/0\n")
        append("PersistentKeepalive = 25\n")
    }
}

/** A running tunnel: the library's handle, its config and the local proxy the app's traffic uses. */
data class ActiveTunnel(val handle: Int, val config: TunnelConfig, val proxyPort: Int, val proxyToken: String?)

sealed interface StartResult {
    data object Failed : StartResult
    data class Started(val tunnel: ActiveTunnel) : StartResult
}

/** Starts, stops and reads the one tunnel through the native library. */
class TunnelProber {
    companion object {
        const val HANDSHAKE_TIMEOUT_MS = 3_000
    }

    val libraryLoaded: StateFlow<Boolean> = MutableStateFlow(WgNative.loader.value as Boolean)
    private var tunnel: ActiveTunnel? = null

    /** The tunnel's start (ActionCoroutine kind 4); the library's complaints go to the log. */
    private val controller = WgTunnelController(zz1 { Log.w("WgTunnel", it as String) }, xz1 { libraryLoaded.value })

    /** Starts the tunnel on the IO dispatcher (a running one is stopped first); failed when the library refuses it. */
    suspend fun start(config: TunnelConfig): StartResult {
        val result = withContext(Dispatchers.IO, ActionCoroutine(controller, config, null, 4.toByte()).asBlock())
        val endpoint = (result as? TunnelStarted)?.endpoint ?: return StartResult.Failed
        val started = ActiveTunnel(controller.handle, config, endpoint.port, endpoint.token)
        tunnel = started
        return StartResult.Started(started)
    }

    fun stop() {
        tunnel?.let { WgNative.stop(it.handle) }
        tunnel = null
        controller.handle = 0
    }

    /** Round-trip time of one handshake with the config's peer, or null when it does not answer. */
    fun handshakeRtt(config: TunnelConfig): Long? {
        if (!libraryLoaded.value) return null
        val rtt = WgNative.handshakeRtt(config.privateKey, config.peer.publicKey, config.endpoint, HANDSHAKE_TIMEOUT_MS)
        return rtt.takeIf { it >= 0 }
    }

    /** Drops the proxy's idle connections, so the next request opens a fresh one through the live tunnel. */
    fun keepAlive() {
        tunnel?.let { WgNative.closeIdle(it.handle) }
    }

    /** The last handshake time from the library's stats, or null without a tunnel or a reading. */
    fun lastHandshakeMs(): Long? {
        val handle = tunnel?.handle ?: return null
        val stats = WgNative.stats(handle) ?: return null
        return runCatching { Json.parseToJsonElement(stats).jsonObject["lastHandshakeMs"]?.jsonPrimitive?.longOrNull }
            .getOrNull()?.takeIf { it > 0 }
    }
}

/** Which servers the user allows beyond the location; the ranking keeps only those. */
fun interface ServerFilter {
    fun accepts(server: ServerInfo): Boolean

    companion object {
        /** Every server the provider lists. */
        @JvmField val ALL = ServerFilter { true }
    }
}

/** The outcome of a server choice (ServerSelector2.chooseServer); AccountService names it SelectionResult. */
sealed interface ConnectState

/** No server chosen, with the reason (Pending, Empty or Exhausted). */
data class Loading(val reason: ConnectResult) : ConnectState {
    companion object {
        /**
         * The match workspace's back handling under this class name (R8 gave the holder of its
         * BackHandler call the same short name): while enabled, Back runs onBack instead of leaving
         * the screen (the category picker closes).
         */
        @JvmStatic
        fun handleBack(enabled: Boolean, onBack: Action, composer: androidx.compose.runtime.Composer, changed: Int) {
            composer.startReplaceGroup(-1040512354)
            var remembered = composer.rememberedValue()
            if (remembered === androidx.compose.runtime.Composer.Empty || (remembered as BackAction).onBack !== onBack) {
                remembered = BackAction(onBack)
                composer.updateRememberedValue(remembered)
            }
            ComposeHelpers.backHandler(enabled, remembered as BackAction, composer)
            composer.endReplaceGroup()
        }
    }

    private class BackAction(val onBack: Action) : () -> Unit {
        override fun invoke() = onBack.run()
    }
}

/** The chosen server, its handshake time if it was probed, and the plan the probes showed (null: not learnt). */
data class Found(val server: ServerInfo, val latency: Long?, val tier: AccessTier?) : ConnectState

interface SelectionResult {
    typealias Failed = Loading
    typealias Selected = Found
}

/** The provider lists no server at all. */
data object Pending : ConnectResult

/** No server in the chosen location is open to the account's plan. */
data object Empty : ConnectResult

/** No probed server answered a handshake. */
data object Exhausted : ConnectResult

/** Times one handshake with a server; null when it does not answer (ServerSelector2's pinger). */
fun interface ServerPinger {
    suspend fun ping(server: ServerInfo): Long?
}

/**
 * AccountService's ServerSelector { server -> config }: ServerSelector2 with a pinger that builds
 * the server's tunnel config with the given builder and has the prober time one handshake with it.
 */
fun AccountService.ServerSelector(build: suspend (ServerInfo) -> Outcome): ServerSelector2 =
    ServerSelector2 { server ->
        when (val built = build(server)) {
            is Outcome.Success -> prober.handshakeRtt(built.value as TunnelConfig)
            is Outcome.Failure -> null
        }
    }

suspend fun ServerSelector2.select(
    servers: List<ServerInfo>,
    location: LocationChoice,
    tier: AccessTier,
    filter: ServerFilter,
    preferredId: String?,
): ConnectState = chooseServer(servers, location, tier, filter, preferredId)

// ServerSelector2's names for a server's plan, whether it can be probed before connecting (only
// with the server's public key: PIA's comes with the key registration), and its provider.
val ServerInfo.plan: PlanType get() = tier
val ServerInfo.latency: Long? get() = if (publicKey != null) 0L else null
val ServerInfo.details: VpnProvider get() = provider

/** A sign-in provider's plan is learnt by probing (its servers say which plan they are open to). */
val VpnProvider.autoEligible: Boolean get() = kind == ProviderKind.SIGN_IN

object ServerPickerCompanion {
    /**
     * The servers the filter allows, best first: the favourite, then healthy before warned before
     * unknown health, then by load (unknown load last).
     */
    fun rank(servers: List<ServerInfo>, filter: ServerFilter, favoriteId: String?): List<ServerInfo> =
        servers.filter { filter.accepts(it) }.sortedWith(
            compareBy<ServerInfo>(
                { it.id != favoriteId },
                { when (it.health) { ValidationStatus.OK -> 0; ValidationStatus.WARNING -> 1; else -> 2 } },
                { it.load ?: Int.MAX_VALUE },
            ),
        )
}

/** The servers of one provider from the catalogue's map. */
suspend fun VpnServerCatalogue.getServers(provider: VpnProvider): ProviderServers? = getProviderServers(provider)

// AccountService's names for the stored account's and custom peer's fields.
val CustomPeer.serverPublicKey: String get() = publicKey
val VpnAccount.tier: AccessTier get() = plan
val VpnAccount.dnsServers: List<String> get() = dns as List<String>
val VpnAccount.addedAt: Long get() = addedAtMs

fun VpnAccount.copy(tier: AccessTier = plan): VpnAccount =
    VpnAccount(provider, privateKey, publicKey, addresses, dns, presharedKey, tier, signIn, customPeer, addedAtMs)

/** The settings row; a missing one reads as the defaults (off, automatic location). */
val VpnSettings?.serverId: String? get() = this?.lastServerId
val VpnSettings?.location: LocationChoice get() = this?.location ?: LocationChoice.Automatic
val VpnSettings?.enabled: Boolean get() = this?.enabled ?: false
val VpnSettings?.provider: VpnProvider? get() = this?.provider

fun VpnSettings?.copy(
    enabled: Boolean = this.enabled,
    location: LocationChoice = this.location,
    serverId: String? = this.serverId,
    provider: VpnProvider? = this.provider,
): VpnSettings = VpnSettings(enabled, location, serverId, provider)

/**
 * A PIA server's answer to a key registration (PiaSignIn's AddKeyResponse parses it): its WireGuard
 * port and key, the client's tunnel IP and the DNS servers to use. AccountService calls it
 * PiaRegistration.
 */
class ServerKeyInfo(@JvmField val serverPort: Int, @JvmField val serverPublicKey: String, @JvmField val clientIp: String, dnsServers: List<*>) {
    @JvmField val dnsServers: List<String> = dnsServers.map { it as String }
}

typealias PiaRegistration = ServerKeyInfo

/** The JSON the PIA key registration's reply is read with (text first, then the serializer). */
object JsonProvider {
    @JvmField val json = ReplyJson(Json { ignoreUnknownKeys = true })

    class ReplyJson(private val json: Json) {
        fun <T> decodeFromString(text: String, serializer: kotlinx.serialization.KSerializer<T>): T = json.decodeFromString(serializer, text)
    }
}

/**
 * Registers the account's public key with the chosen PIA server: the account is given the server
 * as its peer (PiaSignIn.provision reads the registration host from it) and the registrar's answer
 * becomes the tunnel's address, DNS and peer.
 */
suspend fun PiaSignIn.register(account: VpnAccount, server: ServerInfo): Outcome {
    val publicKey = account.publicKey ?: return Outcome.Failure(ConnectResult.ConfigError(null))
    val atServer = VpnAccount(account.provider, account.privateKey, publicKey, account.addresses, account.dns,
        account.presharedKey, account.plan, account.signIn, CustomPeer(server.port, server.publicKey ?: "", server.host), account.addedAtMs)
    return when (val result = provision(atServer, WgKeyPair(account.privateKey, publicKey))) {
        is SignInResult.Success -> Outcome.Success(result.value)
        is SignInResult.Failure -> Outcome.Failure(ConnectResult.ConfigError(result.error))
    }
}
