/*
 * What StreamImportTask's kinds call, under the names its file gives them (import aliases there).
 * Kinds 4, 5 and 7 are the panel import's entries: a live channel, a series and a movie built from
 * one JSON object of a stream list (PanelChannel, PanelSeries, PanelMovie; the mask R8 passed
 * with the default arguments is dropped), added to the catalog session of the sync through
 * PanelCatalog (the file's ContentRepository; add takes the task as continuation), which writes
 * them as EntryMapper's rows. Kind 1 is the VPN screen's config import (the open sign-in dialog's
 * provider and the pasted text: VpnAccountManager.submit), kind 0 the VPN server pinger (one
 * handshake timed by the service's prober), kind 2 a flow collected into a sink with its key, kind 3 a fetch under a timeout.
 */
package unnamed

import com.tordavex.core.vpn.VpnAccount
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.JsonObject

/** A live channel of a panel's stream list (StreamImportTask kind 4's ChannelEntry). */
class PanelChannel(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val categoryId: String?,
    @JvmField val number: Int,
    @JvmField val channelNumber: Int?,
    @JvmField val icon: String?,
    @JvmField val epgChannelId: String?,
    @JvmField val tvgName: String?,
    @JvmField val shift: Int,
    @JvmField val directSource: String?,
    @JvmField val streamId: String?,
    @JvmField val headers: String?,
    @JvmField val drm: String?,
    @JvmField val catchUp: CatchUp?,
    @JvmField val isRadio: Boolean,
) {
    constructor(
        id: String, name: String, categoryId: String?, number: Int, channelNumber: Int?, icon: String?, epgChannelId: String?,
        tvgName: String?, shift: Int, directSource: String?, streamId: String?, headers: String?, drm: String?, catchUp: CatchUp?,
        isRadio: Boolean, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(id, name, categoryId, number, channelNumber, icon, epgChannelId, tvgName, shift, directSource, streamId, headers, drm, catchUp, isRadio)
}

/** A series of a panel's series list (kind 5's SeriesEntry). */
class PanelSeries(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val categoryId: String?,
    @JvmField val number: Int,
    @JvmField val year: Int?,
    @JvmField val tmdbId: Long?,
    @JvmField val rating: Double?,
    @JvmField val cover: String?,
    @JvmField val plot: String?,
    @JvmField val genre: String?,
    @JvmField val lastModified: Long?,
)

/** A movie of a panel's movie list (kind 7's MovieEntry). */
class PanelMovie(
    @JvmField val id: String,
    @JvmField val name: String,
    @JvmField val categoryId: String?,
    @JvmField val number: Int,
    @JvmField val year: Int?,
    @JvmField val tmdbId: Long?,
    @JvmField val rating: Double?,
    @JvmField val icon: String?,
    @JvmField val container: String?,
    @JvmField val directSource: String?,
    @JvmField val streamId: String?,
    @JvmField val added: Long?,
    @JvmField val genre: String?,
) {
    constructor(
        id: String, name: String, categoryId: String?, number: Int, year: Int?, tmdbId: Long?, rating: Double?, icon: String?,
        container: String?, directSource: String?, streamId: String?, added: Long?, genre: String?, @Suppress("UNUSED_PARAMETER") defaults: Int,
    ) : this(id, name, categoryId, number, year, tmdbId, rating, icon, container, directSource, streamId, added, genre)
}

/** The catalog session an import adds to (kinds 4, 5, 7): each entry becomes EntryMapper's row for its table. */
class PanelCatalog(private val mapper: EntryMapper, private val session: CatalogSession) {
    fun add(channel: PanelChannel, completion: vs0): Any? = start(completion) { session.add(mapper.rowOf(channel)) }

    fun add(series: PanelSeries, completion: vs0): Any? = start(completion) { session.add(mapper.rowOf(series)) }

    fun add(movie: PanelMovie, completion: vs0): Any? = start(completion) { session.add(mapper.rowOf(movie)) }

    private fun start(completion: vs0, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(completion)
}

// JSON reads of a stream list's object (AccountInfoParser's field reads: trimmed, bare numbers as text).
fun AccountInfoParser.getId(entry: JsonObject, key: String): String? = getStringField(entry, key)

fun AccountInfoParser.getString(entry: JsonObject, key: String): String? = getStringField(entry, key)

fun AccountInfoParser.getInt(entry: JsonObject, key: String): Int? = getIntField(entry, key)

fun AccountInfoParser.getLong(entry: JsonObject, key: String): Long? = getLongField(entry, key)

fun AccountInfoParser.getCategoryId(entry: JsonObject): String? = categoryId(entry)

/**
 * Kind 0 is ServerSelector2's pinger (VpnTunnel.kt's ServerPinger): the service's prober times one
 * handshake with the server, from the account's keys (the file's username/password) and the
 * server's peer (PeerConfig: port, public key, first address or else the host), on the IO
 * dispatcher (CoroutineTask kind 8, whose bag stays out: HandshakeProbe here).
 */
val AccountService.vpnClient: TunnelProber get() = prober
val VpnAccount.username: String? get() = privateKey
val VpnAccount.password: String? get() = presharedKey
val ServerInfo.addresses: List<String> get() = ips
val ServerInfo.address: String get() = host

/** CoroutineTask kind 8: one handshake with the peer over a probe config (the tunnel's addresses), its time or null. */
class HandshakeProbe(
    private val prober: TunnelProber,
    private val privateKey: String?,
    private val presharedKey: String?,
    private val peer: PeerConfig,
    @Suppress("UNUSED_PARAMETER") completion: vs0?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? =
        prober.handshakeRtt(TunnelConfig(privateKey!!, presharedKey, listOf("10.255.255.2/32"), listOf("10.255.255.1"), peer))
}

/** Kind 1: the open sign-in dialog's provider and the pasted config, imported by the account manager. */
val ProviderSignIn.config: VpnProvider get() = provider
val ImportTarget.name: String get() = text

fun VpnAccountManager.connect(provider: VpnProvider, text: String, completion: vs0): Any? {
    val block: suspend () -> Any? = { submit(provider, ImportTarget(text)) }
    return block.startCoroutineUninterceptedOrReturn(completion)
}

/** Kind 2: a provider of a flow per key, collected into a sink. */
fun interface ChannelFlowProvider {
    fun channels(key: Any?): Flow<Any?>
}

typealias ChannelSink = FlowCollector<Any?>

/** Kind 2's collector: each value of the key's flow goes to the sink. */
class KeyedCollector(private val sink: ChannelSink, @JvmField val key: Any?, private val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = sink.emit(value)
}

/** Flow.collect with the caller's continuation (kind 2). */
fun Flow<Any?>.b(collector: FlowCollector<Any?>, completion: vs0): Any? {
    val block: suspend () -> Any? = { collect(collector) }
    return block.startCoroutineUninterceptedOrReturn(completion)
}

/** The keys kinds 2 and 3 pass through as they are (ChannelKey, FetchKey in StreamImportTask). */
typealias OpaqueKey = Any
