/*
 * A stand-in for the VPN providers' sign-in servers (Mullvad, NordVPN, PIA), for tests and local
 * runs on the JVM only; it is not part of the app and not any provider's service. The app's
 * sign-in client sends its requests here when R.string.vpn_provider_api points at it
 * (http://127.0.0.1:8789). It serves the calls the app's sign-ins make, with accounts a run adds:
 * - Mullvad: POST /auth/v1/token {account_number} gives an access token for a known account (else
 *   401 INVALID_ACCOUNT); POST /accounts/v1/devices {pubkey} with that bearer registers a device
 *   (at most 5 per account, else 400 MAX_DEVICES_REACHED) and answers its id and tunnel
 *   addresses; DELETE /accounts/v1/devices/{id} removes it (404 when it is not there).
 * - NordVPN: GET /v1/users/services/credentials with a known access token as bearer answers the
 *   account's WireGuard private key (nordlynx_private_key); another token gets 401.
 * - PIA: POST /api/client/v2/token (form username, password) gives a token for a known user (else
 *   401); GET /addKey?pt=&pubkey= (the server's key registration) adds the key under a valid token
 *   and answers the server's key and port, the client's tunnel IP and DNS.
 * Start: VpnProviderStub().start(8789); stop(). Everything is kept in memory.
 */
package stubs.vpn

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

class VpnProviderStub {
    class Device(val id: String, val pubkey: String, val ipv4: String, val ipv6: String)

    /** Mullvad account number -> its registered devices. */
    val mullvadAccounts = ConcurrentHashMap<String, MutableList<Device>>()
    /** NordVPN access token -> the account's WireGuard private key. */
    val nordTokens = ConcurrentHashMap<String, String>()
    /** PIA username -> password. */
    val piaUsers = ConcurrentHashMap<String, String>()
    /** Public keys added through PIA's addKey. */
    val piaKeys = ConcurrentHashMap.newKeySet<String>()

    private val mullvadTokens = ConcurrentHashMap<String, String>()
    private val piaTokens = ConcurrentHashMap.newKeySet<String>()
    private var server: HttpServer? = null
    /** The PIA server's own key, answered by addKey. */
    val piaServerKey: String = newPublicKey()

    fun addMullvadAccount(number: String) { mullvadAccounts[number] = mutableListOf() }

    fun start(port: Int): VpnProviderStub {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private class Reply(val status: Int, val body: String = "")

    private fun error(status: Int, code: String) = Reply(status, JsonObject(mapOf("code" to JsonPrimitive(code))).toString())

    private fun json(status: Int, vararg fields: Pair<String, Any?>) = Reply(status, JsonObject(fields.associate { (k, v) ->
        k to when (v) {
            is List<*> -> JsonArray(v.map { JsonPrimitive(it as String) })
            is Number -> JsonPrimitive(v)
            else -> JsonPrimitive(v as String?)
        }
    }).toString())

    private fun handle(ex: HttpExchange) {
        val method = ex.requestMethod
        val path = ex.requestURI.path
        val body = ex.requestBody.readBytes().decodeToString()
        val bearer = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val reply = when {
            method == "POST" && path == "/auth/v1/token" -> {
                val number = Json.parseToJsonElement(body).jsonObject["account_number"]?.jsonPrimitive?.content
                if (number == null || !mullvadAccounts.containsKey(number)) error(401, "INVALID_ACCOUNT") else {
                    val token = "mva_" + UUID.randomUUID()
                    mullvadTokens[token] = number
                    json(200, "access_token" to token)
                }
            }
            method == "POST" && path == "/accounts/v1/devices" -> {
                val devices = mullvadTokens[bearer]?.let { mullvadAccounts[it] }
                val pubkey = Json.parseToJsonElement(body).jsonObject["pubkey"]?.jsonPrimitive?.content
                when {
                    devices == null -> error(401, "INVALID_ACCESS_TOKEN")
                    pubkey == null -> error(400, "INVALID_PUBKEY")
                    devices.size >= 5 -> error(400, "MAX_DEVICES_REACHED")
                    else -> synchronized(devices) {
                        val n = devices.size + 2
                        val d = Device(UUID.randomUUID().toString(), pubkey, "10.64.0.$n/32", "fc00:bbbb:bbbb:bb01::$n/128")
                        devices += d
                        json(201, "id" to d.id, "ipv4_address" to d.ipv4, "ipv6_address" to d.ipv6)
                    }
                }
            }
            method == "DELETE" && path.startsWith("/accounts/v1/devices/") -> {
                val devices = mullvadTokens[bearer]?.let { mullvadAccounts[it] }
                val id = path.removePrefix("/accounts/v1/devices/")
                when {
                    devices == null -> error(401, "INVALID_ACCESS_TOKEN")
                    synchronized(devices) { devices.removeIf { it.id == id } } -> Reply(204)
                    else -> error(404, "DEVICE_NOT_FOUND")
                }
            }
            method == "GET" && path == "/v1/users/services/credentials" -> {
                val key = nordTokens[bearer]
                if (key == null) error(401, "UNAUTHORIZED") else json(200, "nordlynx_private_key" to key)
            }
            method == "POST" && path == "/api/client/v2/token" -> {
                val form = body.split('&').filter { '=' in it }.associate {
                    val (k, v) = it.split('=', limit = 2)
                    URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
                }
                val user = form["username"]
                if (user == null || piaUsers[user] != form["password"]) Reply(401, "") else {
                    val token = UUID.randomUUID().toString().replace("-", "")
                    piaTokens += token
                    json(200, "token" to token)
                }
            }
            method == "GET" && path == "/addKey" -> {
                val query = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }.associate {
                    val (k, v) = it.split('=', limit = 2)
                    k to URLDecoder.decode(v, "UTF-8")
                }
                val pubkey = query["pubkey"]
                if (query["pt"] !in piaTokens || pubkey == null) json(200, "status" to "ERROR") else {
                    piaKeys += pubkey
                    json(200, "status" to "OK", "server_key" to piaServerKey, "server_port" to 1337,
                        "peer_ip" to "10.13.${piaKeys.size}.2", "dns_servers" to listOf("10.0.0.243"))
                }
            }
            else -> Reply(404, "")
        }
        val bytes = reply.body.encodeToByteArray()
        if (reply.body.isNotEmpty()) ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) ex.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** A fresh X25519 public key in WireGuard's form (the last 32 bytes of the X.509 encoding). */
        fun newPublicKey(): String {
            val encoded = KeyPairGenerator.getInstance("X25519").generateKeyPair().public.encoded
            return Base64.getEncoder().encodeToString(encoded.copyOfRange(encoded.size - 32, encoded.size))
        }
    }
}
