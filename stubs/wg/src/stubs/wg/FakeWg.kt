/*
 * A stand-in for the native WireGuard library (libverso_wg) that WgNative binds to, for tests and
 * local runs on the JVM only; it is not part of the app. It is a Robolectric shadow of WgNative:
 * with @Config(shadows = [FakeWg::class]) every native method of WgNative runs here instead, and
 * Robolectric turns the library load into a no-op, so the app's tunnel code (TunnelProber,
 * AccountService) runs unchanged against it.
 *
 * What it does: keypair makes an X25519 pair (WireGuard's base64 form). start reads the wg-quick
 * configuration it is given, refuses one without a valid interface private key, an address, a
 * valid peer public key or a host:port endpoint (-1, with lastError saying why), and otherwise
 * keeps the tunnel under a new handle with a local proxy port and token; its handshake time is the
 * start time. The proxy (TunnelProxy) listens on that port: a plain-HTTP request with the Basic
 * credentials proxyuser:<token> is forwarded to its host (the tunnel's far end, here this machine),
 * others get 407. stats answers the tunnel's counters and last handshake as JSON; closeIdle counts the
 * calls; stop forgets the tunnel. No packet goes anywhere: handshakeRtt answers from the table of
 * reachable endpoints a run sets (reachable), as a probe over that network would.
 */
package stubs.wg

import com.tordavex.android.vpn.WgNative
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.URL
import java.security.KeyPairGenerator
import java.util.concurrent.CopyOnWriteArrayList
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

@Implements(WgNative::class)
class FakeWg {
    class Tunnel(val config: String, val sections: Map<String, Map<String, String>>, val startedAtMs: Long, val proxyPort: Int, val proxyToken: String) {
        @Volatile var closeIdleCalls = 0
        /** The tunnel's local proxy, listening on proxyPort. */
        var proxy: TunnelProxy? = null
    }

    companion object {
        private val nextHandle = AtomicInteger()
        @JvmField val tunnels = ConcurrentHashMap<Int, Tunnel>()
        @Volatile private var lastError: String? = null

        private fun isKey(key: String?) = key != null && runCatching { Base64.getDecoder().decode(key).size == 32 }.getOrDefault(false)

        /** [Section] -> key (lower-case) -> value, as wg-quick reads it. */
        fun parse(config: String): Map<String, Map<String, String>> {
            val sections = LinkedHashMap<String, MutableMap<String, String>>()
            var current = ""
            for (raw in config.lines()) {
                val line = raw.substringBefore('#').trim()
                if (line.isEmpty()) continue
                if (line.startsWith("[") && line.endsWith("]")) { current = line.trim('[', ']').lowercase(); continue }
                val eq = line.indexOf('=')
                if (eq > 0) sections.getOrPut(current) { LinkedHashMap() }[line.substring(0, eq).trim().lowercase()] = line.substring(eq + 1).trim()
            }
            return sections
        }

        @JvmStatic @Implementation fun keypair(): String {
            val pair = KeyPairGenerator.getInstance("X25519").generateKeyPair()
            val b64 = Base64.getEncoder()
            val priv = pair.private.encoded.let { it.copyOfRange(it.size - 32, it.size) }
            val pub = pair.public.encoded.let { it.copyOfRange(it.size - 32, it.size) }
            return """{"privateKey":"${b64.encodeToString(priv)}","publicKey":"${b64.encodeToString(pub)}"}"""
        }

        @JvmStatic @Implementation fun start(config: String): Int {
            val sections = parse(config)
            val iface = sections["interface"].orEmpty()
            val peer = sections["peer"].orEmpty()
            lastError = when {
                !isKey(iface["privatekey"]) -> "bad interface private key"
                iface["address"].isNullOrBlank() -> "no interface address"
                !isKey(peer["publickey"]) -> "bad peer public key"
                peer["endpoint"]?.substringAfterLast(':')?.toIntOrNull() == null -> "bad peer endpoint"
                else -> null
            }
            if (lastError != null) return -1
            val handle = nextHandle.incrementAndGet()
            val token = UUID.randomUUID().toString()
            val proxy = TunnelProxy(token)
            tunnels[handle] = Tunnel(config, sections, System.currentTimeMillis(), proxy.port, token).also { it.proxy = proxy }
            return handle
        }

        @JvmStatic @Implementation fun stop(handle: Int) { tunnels.remove(handle)?.proxy?.close() }

        @JvmStatic @Implementation fun stats(handle: Int): String? {
            val t = tunnels[handle] ?: return null
            return """{"rxBytes":0,"txBytes":0,"lastHandshakeMs":${t.startedAtMs}}"""
        }

        @JvmStatic @Implementation fun proxyPort(handle: Int): Int = tunnels[handle]?.proxyPort ?: -1

        @JvmStatic @Implementation fun proxyToken(handle: Int): String? = tunnels[handle]?.proxyToken

        @JvmStatic @Implementation fun closeIdle(handle: Int): Int {
            val t = tunnels[handle] ?: return -1
            t.closeIdleCalls++
            return 0
        }

        /**
         * The network the stand-in sees: endpoint ("host:port") -> handshake round trip in ms. A run
         * sets it; an endpoint not in it does not answer.
         */
        @JvmField val reachable = ConcurrentHashMap<String, Long>()

        /** A handshake answers when the keys are WireGuard keys and the endpoint is reachable within the timeout. */
        @JvmStatic @Implementation fun handshakeRtt(privateKey: String, publicKey: String, endpoint: String, timeoutMs: Int): Long {
            if (!isKey(privateKey) || !isKey(publicKey)) return -1
            return reachable[endpoint]?.takeIf { it <= timeoutMs } ?: -1
        }

        @JvmStatic @Implementation fun lastError(): String? = lastError
    }
}

/** A tunnel's local HTTP proxy: requests carrying the tunnel's Basic credentials are forwarded, others get 407. */
class TunnelProxy(private val token: String) {
    /** The URLs forwarded, in order. */
    val forwarded = CopyOnWriteArrayList<String>()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex -> ex.use { forward(it) } }
        start()
    }
    val port: Int get() = server.address.port

    fun close() = server.stop(0)

    private fun forward(ex: HttpExchange) {
        val expected = "Basic " + Base64.getEncoder().encodeToString("proxyuser:$token".toByteArray())
        if (ex.requestHeaders.getFirst("Proxy-Authorization") != expected) {
            ex.responseHeaders.add("Proxy-Authenticate", "Basic realm=\"tunnel\"")
            ex.sendResponseHeaders(407, -1)
            return
        }
        val url = ex.requestURI.toString()
        forwarded += url
        val conn = URL(url).openConnection(Proxy.NO_PROXY) as HttpURLConnection
        conn.requestMethod = ex.requestMethod
        ex.requestHeaders.forEach { (k, v) -> if (!k.equals("Proxy-Authorization", true) && !k.equals("Host", true)) v.forEach { conn.addRequestProperty(k, it) } }
        val body = ex.requestBody.readBytes()
        if (body.isNotEmpty()) { conn.doOutput = true; conn.outputStream.use { it.write(body) } }
        val status = conn.responseCode
        val bytes = (if (status >= 400) conn.errorStream else conn.inputStream)?.use { it.readBytes() } ?: ByteArray(0)
        conn.headerFields.forEach { (k, v) -> if (k != null && !k.equals("Transfer-Encoding", true) && !k.equals("Content-Length", true)) v.forEach { ex.responseHeaders.add(k, it) } }
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.write(bytes)
    }
}
