/*
 * The phone companion's LAN web server: a socket on this machine's port that a phone's browser
 * opens (the TV shows its address). "GET /" serves the manager page (WebPages.managerPage);
 * "/api/..." requests go to ProviderApi through ApiRouteHandler, with the rules LambdaDispatcher's
 * HTTP branch holds: a POST must be JSON (else 415 JSON_ONLY), a body that is not a JSON object
 * gives 400 BAD_REQUEST, a thrown exception 503 UNAVAILABLE; everything else is a plain-text 404.
 * "/match", "/match/" and "/match/<code>" serve the match page (WebPages.matchPage), and the same
 * paths followed by "/api/..." the match API (ApiController over the graph's match workspace,
 * StatusRepository, made on first use), as LambdaDispatcher routes them. Each connection carries one
 * request and is closed after the reply. Every "/api/" request records its client's address (the 16
 * seen last, as LambdaDispatcher keeps them, in the cache the match API shares); after it, the number
 * of clients seen in the last ten seconds (TaskDispatcher4 case 23) goes to the listener when it
 * changed: the phones count the manager (ChannelProcessor) shows.
 */
package unnamed

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import com.tordavex.core.data.workspace.WorkspaceDecisionStore
import kotlin.concurrent.thread
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class Owner(private val graph: AppContainer) {
    val provider = ProviderApi(CompanionService(graph))
    val indexPage: String = WebPages.managerPage
    val matchPage: String = WebPages.matchPage

    /** The API clients, shared with the match API. */
    val cache = StateCache()
    private val lock = Any()
    @Volatile var controller: ApiController? = null

    /** The match API's last page state (clients, decisions open). */
    @Volatile var matchState = PageState(0, 0)

    @Volatile private var socket: ServerSocket? = null
    @Volatile private var acceptor: Thread? = null

    @Volatile var openCount = 0
    @Volatile var listener: ((Int) -> Unit)? = null

    /** The port the server listens on, 0 while it is stopped. */
    val port: Int get() = socket?.localPort ?: 0

    /** Listens on every interface of this machine (the LAN), on [port] (0: any free port). */
    fun start(port: Int): Owner {
        val server = ServerSocket(port, 16, null as InetAddress?)
        socket = server
        acceptor = thread(name = "phone-companion", isDaemon = true) {
            while (!server.isClosed) {
                val client = try { server.accept() } catch (e: Exception) { break }
                thread(name = "phone-companion-request", isDaemon = true) { client.use { serve(it) } }
            }
        }
        return this
    }

    /**
     * Closes the socket and waits for the accepting thread to leave accept(): until it does, the
     * kernel's listening socket lives on and a connection arriving in that gap is still accepted and served.
     */
    fun stop() {
        socket?.close()
        acceptor?.join(5_000)
        socket = null
        acceptor = null
    }

    private fun serve(client: Socket) {
        client.soTimeout = 15_000
        val input = BufferedInputStream(client.getInputStream())
        val response = try {
            val requestLine = readLine(input) ?: return
            val parts = requestLine.split(' ')
            if (parts.size < 3) return
            val headers = HashMap<String, String>()
            while (true) {
                val line = readLine(input) ?: return
                if (line.isEmpty()) break
                val colon = line.indexOf(':')
                if (colon > 0) headers[line.substring(0, colon).trim().lowercase()] = line.substring(colon + 1).trim()
            }
            val length = headers["content-length"]?.toIntOrNull() ?: 0
            if (length > MAX_BODY) {
                textResponse(413, "Too large")
            } else {
                val body = if (length > 0) String(readBytes(input, length), Charsets.UTF_8) else null
                val target = parts[1]
                val path = target.substringBefore('?')
                val query = if ('?' in target) parseQuery(target.substringAfter('?')) else emptyMap()
                handle(FetchFlow(parts[0], path, query, headers), body, client.inetAddress?.hostAddress ?: "")
            }
        } catch (e: Exception) {
            return
        }
        response.writeTo(client.getOutputStream())
    }

    fun handle(request: FetchFlow, body: String?, address: String = ""): HttpResponse {
        if (request.method == "GET" && request.path == "/") {
            return HttpResponse(200, "text/html; charset=utf-8", PAGE_POLICY, indexPage.toByteArray(Charsets.UTF_8))
        }
        val matchPath = matchPath(request.path)
        if (matchPath != null && request.method == "GET" && (matchPath == "" || matchPath == "/")) {
            return HttpResponse(200, "text/html; charset=utf-8", PAGE_POLICY, matchPage.toByteArray(Charsets.UTF_8))
        }
        if (!(matchPath ?: request.path).startsWith("/api/")) return textResponse(404, "Not found")
        val reply = if (matchPath != null) {
            // The controller sees the path after the match prefix and code ("/api/x").
            matchApi()?.handleRequest(FetchFlow(request.method, matchPath, request.query, request.headers), body, address)
                ?: provider.errorResponse("UNKNOWN", 404)
        } else {
            cache.guard.locked {
                cache.entries.remove(address)
                cache.entries[address] = cache.clock.now()
                while (cache.entries.size > 16) cache.entries.remove(cache.entries.keys.first())
            }
            answer(request, body)
        }
        // Count, compare, store and notify under the guard, so a stale count never overwrites a newer one.
        cache.guard.locked {
            val now = cache.clock.now()
            val count = cache.entries.values.count { now - it <= 10_000L }
            if (count != openCount) {
                openCount = count
                listener?.invoke(count)
            }
        }
        return HttpResponse(reply.status, "application/json; charset=utf-8", API_POLICY, reply.body.toByteArray(Charsets.UTF_8))
    }

    /** Makes the match API's repository (DelayedAction's mode 0). */
    val syncManager = MatchRepositorySource(graph)

    /**
     * The match API's controller, made on first use over the graph's match workspace. Its repository
     * comes through DelayedAction (mode 1: at most 8 s), outside the lock, as LambdaDispatcher makes
     * it; none in time leaves the controller unmade and the request gets UNKNOWN (a later one tries again).
     */
    private fun matchApi(): ApiController? = controller ?: run {
        val repository = runBlocking { delayedAction(this@Owner, 1) } as StatusRepository? ?: return null
        synchronized(lock) { controller ?: ApiController(repository, cache) { matchState = it }.also { controller = it } }
    }

    private fun answer(request: FetchFlow, body: String?): CompanionReply {
        if (request.method == "POST") {
            val contentType = request.headers["content-type"]?.substringBefore(';')?.trim()
            if (contentType != "application/json") return provider.errorResponse("JSON_ONLY", 415)
        }
        val params = if (request.method == "POST") {
            parseJsonObject(body ?: "") ?: return provider.errorResponse("BAD_REQUEST", 400)
        } else request.query
        return try {
            runBlocking { ApiRouteHandler(request, provider, params).handle() }
        } catch (e: Exception) {
            provider.errorResponse("UNAVAILABLE", 503)
        }
    }

    companion object {
        const val MAX_BODY = 64 * 1024

        /** A pairing code in a match link ("/match/AB12/api/x"): letters and digits. */
        val codeMatcher = Regex("[A-Za-z0-9]{4,16}")

        /**
         * The path after "/match" and a code (LambdaDispatcher's rule): null for a path that is not a
         * match route ("/matches" is not), "" or "/" for the page, "/api/..." for the API.
         */
        fun matchPath(path: String): String? {
            if (path != "/match" && !path.startsWith("/match/")) return null
            val rest = path.removePrefix("/match")
            val segment = rest.removePrefix("/").substringBefore('/')
            return if (segment.isNotEmpty() && segment != "api" && codeMatcher.matches(segment)) rest.removePrefix("/$segment") else rest
        }
        const val PAGE_POLICY = "default-src 'none'; style-src 'unsafe-inline'; script-src 'unsafe-inline'; connect-src 'self'; form-action 'self'; base-uri 'none'"
        const val API_POLICY = "default-src 'none'; frame-ancestors 'none'"

        fun textResponse(status: Int, text: String) = HttpResponse(status, "text/plain",
            "default-src 'none'; style-src 'unsafe-inline'; form-action 'self'; base-uri 'none'", text.toByteArray(Charsets.UTF_8))

        /** A JSON object's members as text (strings as they are, other values as JSON); null for anything else. */
        fun parseJsonObject(text: String): Map<String, String>? {
            val element = runCatching { Json.parseToJsonElement(text) }.getOrNull() as? JsonObject ?: return null
            val out = LinkedHashMap<String, String>()
            for ((key, value) in element) {
                when (value) {
                    is JsonNull -> {}
                    is JsonPrimitive -> out[key] = value.content
                    else -> out[key] = value.toString()
                }
            }
            return out
        }

        fun parseQuery(query: String): Map<String, String> = query.split('&').filter { it.isNotEmpty() }.associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

        private fun readLine(input: InputStream): String? {
            val line = ByteArrayOutputStream()
            while (true) {
                val b = input.read()
                if (b < 0) return if (line.size() == 0) null else line.toString("ISO-8859-1")
                if (b == '\n'.code) break
                if (line.size() > 8192) throw IllegalStateException("line too long")
                line.write(b)
            }
            return line.toString("ISO-8859-1").trimEnd('\r')
        }

        private fun readBytes(input: InputStream, length: Int): ByteArray {
            val bytes = ByteArray(length)
            var read = 0
            while (read < length) {
                val n = input.read(bytes, read, length - read)
                if (n < 0) break
                read += n
            }
            return bytes.copyOf(read)
        }
    }
}

/** Makes the match API's repository over the graph's match workspace (Owner.syncManager). */
class MatchRepositorySource(private val graph: AppContainer) {
    suspend fun checkExpiry(): StatusRepository = StatusRepository(graph.database, Clock { System.currentTimeMillis() }, {
        val engine = graph.orchestrator
        engine.premiumEnabled && engine.vpn.value.entitlements.isCacheValid
    }, WorkspaceDecisionStore(graph.database, RefreshCoordinator(graph.database), graph.repositories.decisionOutbox,
        Clock { System.currentTimeMillis() }, graph.syncEngine.value, null) { playlistId -> playlistId })
}
