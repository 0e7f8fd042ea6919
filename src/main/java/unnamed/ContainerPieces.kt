/*
 * The small pieces AppContainer builds and hands to the orchestrator (ChannelList), written from
 * AppContainer's constructor, the few other files that read them and their comments. Most are R8
 * lambda or holder classes whose bodies are not in the tree: for those the class keeps what it was
 * built with and does nothing more, and its comment says so. What the tree does show is done:
 * the probe registry's callback list (run by the container's start job), the network monitor's
 * ConnectivityManager (read for the VPN-transport check), the event relay's channel (events are
 * sent into it), and the two waits of AppContainer (first activity start, no engine running).
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.channels.Channel
import okhttp3.OkHttpClient
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.CopyOnWriteArrayList

/** A callback registered with the probe registry; the container's start job runs each once. */
fun interface ProbeCallback {
    fun run()
}

/**
 * The probe registry (AppContainer.probes). Its callbacks are run, from a snapshot, by the job the
 * container hands to the orchestrator and on each activity start; the one callback is the VPN's tunnel
 * check (VpnPageModel, once the VPN page is built). Its listener is set once the orchestrator exists. The tree
 * does not show what settings or directProbes hold, so they start empty; configure sends a
 * client's requests through the VPN tunnel's local proxy while one is up.
 */
class ConfigRegistry {
    @JvmField
    val callbacks: CopyOnWriteArrayList<ProbeCallback> = CopyOnWriteArrayList()

    /** Set by AppContainer right after the orchestrator is built (EngineProbeListener over it). */
    @JvmField
    var listener: EngineProbeListener? = null

    /** Handed to the orchestrator as it is; nothing in the tree shows its contents. */
    @JvmField
    val settings: Any? = null

    /** Read through a bound reference by the stream resolver, so each read sees the current value. */
    @JvmField
    var directProbes: Any? = null

    /** The VPN's account service once the graph has built it (AppContainer sets this with the listener). */
    @JvmField
    var provider: ServiceProvider = ServiceProvider { null }

    /**
     * Called with each new http client builder and the hosts it serves: while a tunnel is up, its
     * requests go through the tunnel's local proxy, answering its challenge with the tunnel's token
     * (ProxyAuthenticator); otherwise directly. The tree does not show what the hosts change, so
     * every host is sent the same way.
     */
    fun configure(builder: OkHttpClient.Builder, hosts: Set<String>) {
        builder.proxySelector(object : ProxySelector() {
            override fun select(uri: URI?): List<Proxy> =
                when (val credentials = provider.get()?.credentials) {
                    is ProxyCredentials -> listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", credentials.settings.port)))
                    else -> listOf(Proxy.NO_PROXY)
                }

            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {}
        })
        builder.proxyAuthenticator(ProxyAuthenticator(this))
    }

    companion object {
        /** Read by DependencyFactory only as the companion's marker; no contents in the tree. */
        @JvmField
        val DEFAULTS: List<Any?> = emptyList()
    }
}

/** What the registry reads the VPN's account service through (null until the graph has built it). */
fun interface ServiceProvider {
    fun get(): AccountService?
}

/** The registry's listener over the orchestrator (kind 0); the tree shows no body. */
class EngineProbeListener(@JvmField val engine: ChannelList, @JvmField val kind: Int)

/**
 * The stream resolver the orchestrator receives, configured by AppContainer: the shared http
 * engine, a stream hook, the registry's direct probes (read on each call), the log sink and a
 * preview client kept as an unevaluated Lazy. No resolving code is in the tree.
 */
class StreamResolver {
    @JvmField
    var engine: Any? = null

    @JvmField
    var hook: StreamHook? = null

    @JvmField
    var directProbes: (() -> Any?)? = null

    @JvmField
    var logSink: LogSink? = null

    @JvmField
    var previewClient: Lazy<Any?>? = null
}

/** The one shared http engine of the app; the tree does not show what it is built from. */
object HttpEngines {
    @JvmField
    val shared: Any? = null
}

/** The stream resolver's hook (kind 8 of an R8 lambda class whose cases are not in the tree). */
class StreamHook(@JvmField val kind: Int)

/** Holds the application context for the orchestrator's device description; no members are read. */
class DeviceInfo(@JvmField val context: Context)

/** Defers a value to its provider (here the shared ktor client); nothing in the tree reads it. */
class DeferredValue(@JvmField val provider: () -> Any?)

/** Carries app events: senders put them into channel (TaskRunner). The tree shows no reader. */
class EventRelay(@JvmField val handler: ContainerHandler) {
    @JvmField
    val channel: Channel<Any?> = Channel(Channel.UNLIMITED)
}

/** Network state: the platform ConnectivityManager (null when the service is missing). */
class NetworkMonitor(context: Context) {
    @JvmField
    val connectivityManager: ConnectivityManager? = context.getSystemService(ConnectivityManager::class.java)
}

/** Kind 22 of an R8 lambda class whose cases are not in the tree. */
class SharedProvider(@JvmField val kind: Int)

/** Kind 2 of an R8 lambda class whose cases are not in the tree. */
class BufferConfig(@JvmField val kind: Int)

/** Kind 1 of an R8 lambda class whose cases are not in the tree (DependencyFactory's "fileLock"). */
class LifecycleTracker(@JvmField val kind: Int)

/** R8 lambda over the container (AppContainer, kind 0); the tree shows no body. */
class ContainerListener(@JvmField val container: Any, @JvmField val kind: Int)

/** R8 lambda over the container (kind 2), the event relay's handler; the tree shows no body. */
class ContainerHandler(@JvmField val container: Any, @JvmField val kind: Int)

/** R8 suspend lambda over the container (kind 4) handed to the orchestrator; no body in the tree. */
class ContainerTask(@JvmField val container: Any, @JvmField val completion: Any?, @JvmField val kind: Int)

/** AppContainer.awaitActivity's test: true once an activity start has been recorded (non-null). */
class ActivityCheck(arity: Int, completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = value != null
}

/**
 * AppContainer.awaitProbesFinished's test on the probe monitor's events (true while either engine
 * slot runs): the wait ends at the first value saying none runs.
 */
class ProbeEventCheck(arity: Int, completion: Any?, @JvmField val kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(event: Any?): Boolean = event == false
}
