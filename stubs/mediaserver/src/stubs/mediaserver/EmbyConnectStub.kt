/*
 * A local stand-in for the Emby Connect service (the cloud account through which a user reaches
 * Emby servers without typing their address), for tests and local runs only; it is not part of the
 * app. It serves, on one port of this machine, what the app's EmbyConnectClient calls under
 * /service: POST /pin (a new pin for a device), GET /pin (its state), POST /pin/authenticate (a
 * confirmed pin for the Connect user's id and token) and GET /servers (the user's servers, with
 * the token in X-Connect-UserToken). Every call needs the X-Application header. Accounts and their
 * servers are what a run adds (addUser, addServer); confirmPin stands for the user entering the pin
 * on the Connect web site. The app reaches it when the system property verso.connect.url names it
 * (e.g. http://127.0.0.1:PORT/service).
 *
 * Start: java -cp <test classpath> stubs.mediaserver.EmbyConnectStubKt [port]
 */
package stubs.mediaserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.util.UUID

fun main(args: Array<String>) {
    val stub = EmbyConnectStub().start(args.getOrNull(0)?.toInt() ?: 8097)
    println("Emby Connect stand-in listening on ${stub.serviceUrl}")
}

class EmbyConnectStub {
    class Server(val systemId: String, val name: String, val url: String?, val localAddress: String?, val accessKey: String)
    private class Pin(val pin: String, val deviceId: String, var userId: String? = null, var used: Boolean = false, var expired: Boolean = false)

    private var server: HttpServer? = null
    private val users = HashMap<String, String>() // name -> Connect user id
    private val servers = HashMap<String, MutableList<Server>>() // Connect user id -> servers
    private val pins = ArrayList<Pin>()
    private val tokens = HashMap<String, String>() // token -> Connect user id

    val port: Int get() = server!!.address.port
    val serviceUrl: String get() = "http://127.0.0.1:$port/service"

    fun start(port: Int = 0): EmbyConnectStub {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/service") { ex -> ex.use { synchronized(this) { handle(it) } } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    @Synchronized fun addUser(name: String): String = users.getOrPut(name) { "cu-" + UUID.randomUUID().toString().take(8) }

    @Synchronized fun addServer(connectUserId: String, server: Server) {
        servers.getOrPut(connectUserId) { ArrayList() }.add(server)
    }

    @Synchronized fun confirmPin(pin: String, userName: String): Boolean {
        val p = pins.firstOrNull { it.pin == pin && !it.used && !it.expired } ?: return false
        p.userId = users[userName] ?: return false
        return true
    }

    /** The PIN's time runs out before anyone confirms it. */
    @Synchronized fun expirePin(pin: String) {
        pins.filter { it.pin == pin }.forEach { it.expired = true }
    }

    private fun handle(ex: HttpExchange) {
        if (ex.requestHeaders.getFirst("X-Application").isNullOrBlank()) return sendJson(ex, 400, JsonPrimitive("X-Application required"))
        val path = ex.requestURI.path.removePrefix("/service")
        val params = parseQuery(ex.requestURI.rawQuery) +
            (if (ex.requestMethod == "POST") parseQuery(ex.requestBody.readBytes().decodeToString()) else emptyMap())
        when {
            ex.requestMethod == "POST" && path == "/pin" -> {
                val deviceId = params["deviceId"] ?: return sendJson(ex, 400, JsonPrimitive("deviceId required"))
                val pin = Pin((1000 + pins.size * 37 % 9000).toString(), deviceId)
                pins.add(pin)
                sendJson(ex, 200, pinJson(pin))
            }
            ex.requestMethod == "GET" && path == "/pin" -> {
                val pin = find(params) ?: return sendJson(ex, 404, JsonPrimitive("no such pin"))
                sendJson(ex, 200, pinJson(pin))
            }
            ex.requestMethod == "POST" && path == "/pin/authenticate" -> {
                val pin = find(params) ?: return sendJson(ex, 404, JsonPrimitive("no such pin"))
                val userId = pin.userId?.takeUnless { pin.expired } ?: return sendJson(ex, 401, JsonPrimitive("pin not confirmed"))
                pin.used = true
                val token = UUID.randomUUID().toString().replace("-", "")
                tokens[token] = userId
                sendJson(ex, 200, buildJsonObject { put("UserId", userId); put("AccessToken", token) })
            }
            ex.requestMethod == "GET" && path == "/servers" -> {
                val userId = tokens[ex.requestHeaders.getFirst("X-Connect-UserToken") ?: ""]
                if (userId == null || userId != params["userId"]) return sendJson(ex, 401, JsonPrimitive("Unauthorized"))
                sendJson(ex, 200, buildJsonArray {
                    for (s in servers[userId].orEmpty()) add(buildJsonObject {
                        put("SystemId", s.systemId); put("Name", s.name); put("Url", s.url)
                        put("LocalAddress", s.localAddress); put("AccessKey", s.accessKey)
                    })
                })
            }
            else -> sendJson(ex, 404, JsonPrimitive("no such endpoint"))
        }
    }

    private fun find(params: Map<String, String>) = pins.firstOrNull { it.pin == params["pin"] && it.deviceId == params["deviceId"] && !it.used }

    private fun pinJson(pin: Pin) = buildJsonObject {
        put("Pin", pin.pin); put("IsConfirmed", pin.userId != null); put("IsExpired", pin.used || pin.expired)
    }
}
