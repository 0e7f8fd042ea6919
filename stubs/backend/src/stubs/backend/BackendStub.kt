/*
 * A local stand-in for the app's own backend (the service behind R.string.verso_api_base), for
 * tests and local runs only; it is not part of the app. It serves, on one port of this machine,
 * every endpoint the app's VersoApiClient calls, and does the work on data it holds in memory:
 * devices register and get bearer tokens it checks and refreshes (a spent refresh token is refused
 * as reused), a pairing code one device makes is redeemed by another, unlinked devices learn it on
 * their next refresh, vault records put are returned by changes?since, rotations, recovery and key
 * transfers follow the vault's epoch. Schedules, station catalogues, VPN servers, partner
 * branding and the small movie/TV metadata and guide-channel sets it matches against are read from
 * the JSON files in stubs/backend/data (made for this stand-in; the metadata and matching answers
 * come from that small data only). Entitlements always answer unpaid: no endpoint sets premium;
 * only code in the tests may flip Account.premium. Trakt is not reached: the Trakt endpoints keep a
 * local device-code flow that stays pending until a test approves it.
 *
 * Start: java -cp <test classpath> stubs.backend.BackendStubKt [port] [host]  (default 127.0.0.1:8787)
 */
package stubs.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.interfaces.ECPublicKey
import java.security.spec.ECGenParameterSpec
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.concurrent.Executors

fun main(args: Array<String>) {
    val stub = BackendStub().start(args.getOrNull(0)?.toInt() ?: 8787, args.getOrNull(1) ?: "127.0.0.1")
    println("backend stand-in listening on http://${stub.host}:${stub.port}/ (data: ${stub.dataDir})")
}

class BackendStub(val dataDir: File = defaultDataDir()) {
    /** Lifetime of issued access tokens; tests may shorten it. */
    @Volatile var accessTtlSec = 3600L
    /** While set, every request is answered with this status and the "internal" error code (an outage). */
    @Volatile var outage: Int? = null
    /** Clock of the stand-in, in ms; tests may move it. */
    @Volatile var now: () -> Long = System::currentTimeMillis

    class Account(val id: String) {
        /** Never set by any endpoint (the stand-in answers unpaid); only test code changes it. */
        @Volatile var premium = false
        var vault: Vault? = null
        var recovery: Pair<String, String>? = null  // lookupToken to wrappedKey
        var recoveryEpoch = 0
    }
    class Device(val id: String, var accountId: String, val appVersion: String, val debug: Boolean, val distribution: String) {
        var lastSeenAt = 0L
        var unlinked: String? = null
    }
    class Vault(var epoch: Int, var keyCheck: String) {
        var seq = 0L
        val records = LinkedHashMap<String, Pair<Long, JsonObject>>()
        val rotations = ArrayList<Pair<Int, String>>()
        var pending: Triple<Int, String, String>? = null
        val transfers = LinkedHashMap<String, Transfer>()
    }
    class Transfer(val id: String, val pubkey: String, val device: String, val fromDevice: String) {
        var wrapped: String? = null
        var epoch: Int? = null
    }
    class Job(val id: String, val results: JsonArray)
    private class Http(val status: Int, val code: String) : Exception(code)
    private class Reply(val status: Int, val body: JsonElement? = null)

    val accounts = HashMap<String, Account>()
    val devices = HashMap<String, Device>()
    private val access = HashMap<String, Pair<String, Long>>()   // token to (deviceId, expiresAt)
    private val refresh = HashMap<String, String>()               // live refresh token to deviceId
    private val spent = HashMap<String, String>()                 // used refresh token to deviceId
    private val pairings = HashMap<String, Pair<String, Long>>()  // code to (accountId, expiresAt)
    private val partnerLinks = HashMap<String, Pair<String, String?>>() // token to (accountId, partner code)
    private val guides = HashMap<String, JsonObject>()
    private val jobs = HashMap<String, Job>()
    private val decisions = ArrayList<JsonObject>()

    /** The match decisions posted so far (each with its guide fingerprint and sender), for tests. */
    fun receivedDecisions(): List<JsonObject> = synchronized(decisions) { decisions.toList() }
    private val trakt = HashMap<String, Pair<String, Boolean>>()  // deviceCode to (deviceId, approved)
    private val traktTokens = HashMap<String, String>()           // trakt refresh token to access token
    private val random = SecureRandom()
    private val json = Json { ignoreUnknownKeys = true }
    private val keys = KeyPairGenerator.getInstance("EC").apply { initialize(ECGenParameterSpec("secp256r1")) }.generateKeyPair()
    private val kid = id("k")
    private var server: HttpServer? = null
    var host = "127.0.0.1"; private set
    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://$host:$port/"

    fun start(port: Int = 8787, host: String = "127.0.0.1"): BackendStub {
        this.host = host
        server = HttpServer.create(InetSocketAddress(host, port), 0).apply {
            executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stub").apply { isDaemon = true } }
            createContext("/") { ex -> handle(ex) }
            start()
        }
        return this
    }

    fun stop() { server?.stop(0); server = null }

    /** Makes every issued access token expired, as if its lifetime had passed (for tests). */
    @Synchronized fun expireAccessTokens() { access.replaceAll { _, v -> v.first to 0L } }

    /** Whether a Trakt access token is one this backend issued and has not replaced since (the Trakt API stand-in's check). */
    @Synchronized fun isTraktAccessToken(token: String): Boolean = token in traktTokens.values

    /** Lets a pending Trakt device code be approved, as the user would on the Trakt site (for tests). */
    @Synchronized fun approveTrakt(userCode: String) {
        trakt.entries.firstOrNull { it.key.takeLast(8).uppercase() == userCode }?.let { it.setValue(it.value.first to true) }
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            outage?.let { throw Http(it, "internal") }
            val path = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val query = (ex.requestURI.rawQuery ?: "").split('&').filter { '=' in it }
                .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
            val text = ex.requestBody.readBytes().decodeToString()
            val body = if (text.isBlank()) null else json.parseToJsonElement(text)
            synchronized(this) { route(ex, ex.requestMethod, path, query, body) }
        } catch (e: Http) {
            Reply(e.status, buildJsonObject { put("code", e.code) })
        } catch (e: kotlinx.serialization.SerializationException) {
            Reply(400, buildJsonObject { put("code", "invalid_request") })
        } catch (e: NullPointerException) {
            Reply(400, buildJsonObject { put("code", "invalid_request") })
        } catch (e: Exception) {
            Reply(500, buildJsonObject { put("code", "internal") })
        }
        val bytes = reply.body?.toString()?.encodeToByteArray()
        if (bytes != null) ex.responseHeaders.add("Content-Type", "application/json")
        if (reply.status == 429) ex.responseHeaders.add("Retry-After", "30")
        ex.sendResponseHeaders(reply.status, if (bytes == null) -1 else bytes.size.toLong())
        bytes?.let { ex.responseBody.write(it) }
        ex.close()
    }

    private fun route(ex: HttpExchange, m: String, p: List<String>, q: Map<String, String>, b: JsonElement?): Reply {
        val o = b as? JsonObject
        return when {
            m == "POST" && p.at("v1", "devices", "register") -> register(o!!)
            m == "POST" && p.at("v1", "auth", "refresh") -> refreshTokens(o!!)
            m == "GET" && p.at(".well-known", "jwks.json") -> Reply(200, jwks())
            else -> {
                val device = auth(ex)
                val account = accounts.getValue(device.accountId)
                authed(device, account, m, p, q, o)
            }
        }
    }

    private fun authed(d: Device, a: Account, m: String, p: List<String>, q: Map<String, String>, o: JsonObject?): Reply {
        return when {
            m == "GET" && p.at("v1", "me") -> ok { put("accountId", a.id); put("deviceId", d.id) }
            m == "GET" && p.at("v1", "account") -> ok { put("accountId", a.id); put("devices", devices.values.count { it.accountId == a.id }) }
            m == "DELETE" && p.at("v1", "account") -> deleteAccount(a)
            m == "GET" && p.at("v1", "devices") -> ok {
                put("devices", buildJsonArray {
                    devices.values.filter { it.accountId == a.id }.sortedBy { it.id }.forEach { x ->
                        add(buildJsonObject {
                            put("id", x.id); put("platform", "android"); put("name", "${x.distribution} ${x.appVersion}")
                            put("lastSeenAt", x.lastSeenAt); put("current", x.id == d.id)
                        })
                    }
                })
            }
            m == "POST" && p.at("v1", "devices", "*", "unlink") -> unlink(d, a, p[2], o!!["mode"]!!.jsonPrimitive.content)
            m == "POST" && p.at("v1", "pairing") -> {
                val code = (1..6).map { "ABCDEFGHJKMNPQRSTUVWXYZ23456789"[random.nextInt(31)] }.joinToString("")
                pairings[code] = a.id to now() + 600_000L
                ok { put("code", code); put("expiresIn", 600) }
            }
            m == "POST" && p.at("v1", "pairing", "redeem") -> redeemPairing(d, o!!)
            m == "GET" && p.at("v1", "entitlements") -> Reply(200, entitlement(a))
            m == "GET" && p.at("v1", "sports", "schedule") -> Reply(200, schedule(q["from"], q["days"]?.toInt() ?: 7, q["regions"]?.split(',')))
            m == "GET" && p.at("v1", "stations", "catalogue") -> Reply(200, data("stations-catalogue.json"))
            m == "GET" && p.at("v1", "stations", "markets") -> Reply(200, data("stations-markets.json"))
            m == "GET" && p.at("v1", "vpn", "servers") -> Reply(200, data("vpn-servers.json"))
            m == "GET" && p.at("v1", "partners", "links", "*") -> {
                val link = partnerLinks[p[3]] ?: throw Http(404, "not_found")
                ok { put("code", link.second) }
            }
            m == "POST" && p.at("v1", "partners", "links") -> {
                val token = id("pl")
                partnerLinks[token] = a.id to null
                ok { put("token", token); put("url", "${baseUrl}link/$token"); put("expiresInSeconds", 900) }
            }
            m == "GET" && p.at("v1", "partners", "*") -> {
                val partner = data("partners.json").jsonObject["partners"]!!.jsonObject[p[2].uppercase()] ?: throw Http(404, "not_found")
                partnerLinks.entries.filter { it.value.first == a.id && it.value.second == null }.forEach { it.setValue(a.id to p[2].uppercase()) }
                Reply(200, partner)
            }
            m == "GET" && p.at("v1", "meta", "movie", "*") -> Reply(200, meta("movies")[p[3]] ?: throw Http(404, "not_found"))
            m == "GET" && p.at("v1", "meta", "tv", "*") -> Reply(200, meta("tv")[p[3]] ?: throw Http(404, "not_found"))
            m == "GET" && p.at("v1", "meta", "tv", "*", "season", "*") -> Reply(200, meta("seasons")["${p[3]}/${p[5]}"] ?: throw Http(404, "not_found"))
            m == "GET" && p.at("v1", "meta", "trending") -> Reply(200, meta("trending"))
            m == "POST" && p.at("v1", "meta", "resolve") -> resolve(o!!)
            m == "POST" && p.at("v1", "match", "proposals") -> ok { put("items", JsonArray(items(o!!).map { proposal(it) })) }
            m == "POST" && p.at("v1", "match", "jobs") -> {
                val job = Job(id("job"), JsonArray(items(o!!).map { match(it) }))
                jobs[job.id] = job
                ok { put("jobId", job.id); put("state", "completed") }
            }
            m == "GET" && p.at("v1", "match", "jobs", "*") -> {
                val job = jobs[p[3]] ?: throw Http(404, "not_found")
                ok { put("jobId", job.id); put("state", "completed"); put("total", job.results.size); put("done", job.results.size); put("results", job.results) }
            }
            m == "POST" && p.at("v1", "match", "decisions") -> {
                // A decision's offset is a time-zone shift in hours: outside -12..14 the whole request is refused.
                if (o!!["decisions"]!!.jsonArray.any { (it.jsonObject["offsetHours"]?.jsonPrimitive?.content?.toIntOrNull() ?: 0) !in -12..14 }) throw Http(422, "invalid_offset")
                o!!["decisions"]!!.jsonArray.forEach { decisions.add(JsonObject(it.jsonObject + ("guide" to o["guideFingerprint"]!!) + ("by" to JsonPrimitive(a.id)))) }
                ok { put("accepted", o["decisions"]!!.jsonArray.size) }
            }
            m == "POST" && p.at("v1", "match", "feedback") -> {
                if (o!!["jobId"]!!.jsonPrimitive.content !in jobs) throw Http(404, "not_found")
                ok { put("accepted", o["choices"]!!.jsonArray.size) }
            }
            m == "POST" && p.at("v1", "match", "feed-links") -> feedLinks(o!!)
            m == "PUT" && p.at("v1", "guides", "*") -> {
                val channels = o!!["channels"]!!.jsonArray
                val info = buildJsonObject { put("fingerprint", sha(channels.joinToString(",") { it.jsonObject["id"]!!.jsonPrimitive.content })); put("channelCount", channels.size) }
                guides["${a.id}/${p[2]}"] = info
                Reply(200, info)
            }
            m == "DELETE" && p.at("v1", "guides", "*") -> { guides.remove("${a.id}/${p[2]}") ?: throw Http(404, "not_found"); Reply(204) }
            m == "POST" && p.at("v1", "trakt", "device", "code") -> {
                val code = id("tdc")
                trakt[code] = d.id to false
                ok { put("deviceCode", code); put("userCode", code.takeLast(8).uppercase()); put("verificationUrl", "${baseUrl}trakt/activate"); put("expiresIn", 600); put("interval", 5); put("clientId", "local-stand-in") }
            }
            m == "POST" && p.at("v1", "trakt", "device", "token") -> {
                val flow = trakt[o!!["deviceCode"]!!.jsonPrimitive.content] ?: return ok { put("status", "invalid") }
                if (!flow.second) return ok { put("status", "pending") }
                trakt.remove(o["deviceCode"]!!.jsonPrimitive.content)
                ok { put("status", "authorized"); put("tokens", traktPair()) }
            }
            m == "POST" && p.at("v1", "trakt", "refresh") -> {
                if (traktTokens.remove(o!!["refreshToken"]!!.jsonPrimitive.content) == null) throw Http(401, "trakt_token_invalid")
                Reply(200, traktPair())
            }
            m == "POST" && p.at("v1", "trakt", "revoke") -> { traktTokens.values.remove(o!!["accessToken"]!!.jsonPrimitive.content); Reply(204) }
            p.firstOrNull() == "v2" && p.getOrNull(1) == "vault" -> vault(d, a, m, p.drop(2), q, o)
            else -> throw Http(404, "not_found")
        }
    }

    // ---- devices, tokens, pairing -------------------------------------------------------------

    private fun register(o: JsonObject): Reply {
        val account = Account(id("acc")).also { accounts[it.id] = it }
        val device = Device(id("dev"), account.id, o.str("appVersion") ?: "0", o["debug"]?.jsonPrimitive?.booleanOrNull ?: false, o.str("distribution") ?: "direct")
        devices[device.id] = device
        device.lastSeenAt = now()
        return ok { put("accountId", account.id); put("deviceId", device.id); put("tokens", issue(device)) }
    }

    private fun refreshTokens(o: JsonObject): Reply {
        val token = o.str("refreshToken")!!
        val deviceId = refresh.remove(token)
        if (deviceId == null) {
            // A refresh token is good once; presenting a spent one revokes the device's session.
            val reused = spent[token] ?: throw Http(401, "refresh_token_invalid")
            refresh.values.removeAll { it == reused }
            throw Http(401, "refresh_token_reused")
        }
        spent[token] = deviceId
        val device = devices.getValue(deviceId)
        device.lastSeenAt = now()
        val tokens = issue(device)
        device.unlinked = null
        return Reply(200, tokens)
    }

    private fun issue(device: Device): JsonObject {
        val accessToken = id("at")
        val refreshToken = id("rt")
        access[accessToken] = device.id to now() + accessTtlSec * 1000
        refresh[refreshToken] = device.id
        return buildJsonObject {
            put("accessToken", accessToken); put("accessTokenExpiresIn", accessTtlSec)
            put("refreshToken", refreshToken); put("refreshTokenExpiresIn", 90L * 86_400)
            device.unlinked?.let { put("unlinked", it) }
        }
    }

    private fun auth(ex: HttpExchange): Device {
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim() ?: throw Http(401, "unauthorized")
        val (deviceId, expiresAt) = access[token] ?: throw Http(401, "unauthorized")
        if (now() >= expiresAt) throw Http(401, "unauthorized")
        return devices.getValue(deviceId).also { it.lastSeenAt = now() }
    }

    private fun unlink(d: Device, a: Account, target: String, mode: String): Reply {
        val other = devices[target]?.takeIf { it.accountId == a.id } ?: throw Http(404, "not_found")
        if (devices.values.count { it.accountId == a.id } == 1) throw Http(409, "last_device")
        // The unlinked device continues alone in a fresh account and is told so on its next refresh.
        other.accountId = Account(id("acc")).also { accounts[it.id] = it }.id
        other.unlinked = mode
        access.values.removeAll { it.first == other.id }
        return Reply(204)
    }

    /** The account goes with its vault, pairing codes and devices; their tokens stop working (a device registers anew). */
    private fun deleteAccount(a: Account): Reply {
        val gone = devices.values.filter { it.accountId == a.id }.map { it.id }.toSet()
        gone.forEach { devices.remove(it) }
        access.values.removeAll { it.first in gone }
        refresh.values.removeAll { it in gone }
        pairings.values.removeAll { it.first == a.id }
        accounts.remove(a.id)
        return Reply(204)
    }

    private fun redeemPairing(d: Device, o: JsonObject): Reply {
        val code = o.str("code")!!.trim().uppercase()
        val (accountId, expiresAt) = pairings[code] ?: throw Http(404, "pairing_code_invalid")
        if (now() > expiresAt || accountId == d.accountId) throw Http(404, "pairing_code_invalid")
        pairings.remove(code)
        d.accountId = accountId
        access.values.removeAll { it.first == d.id }
        refresh.values.removeAll { it == d.id }
        val vault = accounts.getValue(accountId).vault
        val transfer = o.str("pubkey")?.takeIf { it.isNotBlank() && vault != null }?.let { Transfer(id("tr"), it, d.distribution, d.id).also { t -> vault!!.transfers[t.id] = t } }
        return ok { put("accountId", accountId); put("deviceId", d.id); put("tokens", issue(d)); transfer?.let { put("transferId", it.id) } }
    }

    // ---- entitlements -------------------------------------------------------------------------

    private fun entitlement(a: Account): JsonObject {
        val exp = now() / 1000 + 86_400
        val header = buildJsonObject { put("alg", "ES256"); put("kid", kid); put("typ", "JWT") }
        val claims = buildJsonObject {
            put("aud", "verso-entitlement"); put("sub", a.id); put("premium", a.premium)
            put("src", if (a.premium) "grant" else "none"); put("renew", false); put("exp", exp)
        }
        val signed = b64(header.toString().encodeToByteArray()) + "." + b64(claims.toString().encodeToByteArray())
        val sig = Signature.getInstance("SHA256withECDSAinP1363Format").run { initSign(keys.private); update(signed.encodeToByteArray()); sign() }
        return buildJsonObject {
            put("premium", a.premium); put("source", if (a.premium) "grant" else "none"); put("autoRenewing", false)
            put("token", signed + "." + b64(sig)); put("tokenExpiresIn", 86_400); put("obfuscatedAccountId", sha(a.id).take(32))
        }
    }

    private fun jwks(): JsonObject {
        val w = (keys.public as ECPublicKey).w
        fun coord(v: java.math.BigInteger) = b64(v.toByteArray().let { if (it.size > 32) it.copyOfRange(it.size - 32, it.size) else ByteArray(32 - it.size) + it })
        return buildJsonObject {
            put("keys", buildJsonArray { add(buildJsonObject { put("kty", "EC"); put("crv", "P-256"); put("kid", kid); put("alg", "ES256"); put("x", coord(w.affineX)); put("y", coord(w.affineY)) }) })
        }
    }

    // ---- data-file endpoints ------------------------------------------------------------------

    /** A data file, without the "_comment" line that says what it is. */
    private fun data(name: String): JsonElement = json.parseToJsonElement(File(dataDir, name).readText()).let { if (it is JsonObject) JsonObject(it - "_comment") else it }
    private fun meta(section: String): JsonObject = data("meta.json").jsonObject[section]!!.jsonObject

    /**
     * The schedule file holds a template week: each event names a UTC weekday and time. The
     * events falling in [from, from + days) are placed on their dates; regions keep the rights of
     * those countries and the competitions held there or without a country.
     */
    private fun schedule(from: String?, days: Int, regions: List<String>?): JsonObject {
        val start = when {
            from == null -> LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toInstant()
            from.all { it.isDigit() } -> Instant.ofEpochMilli(from.toLong())
            'T' in from -> Instant.parse(from)
            else -> LocalDate.parse(from).atStartOfDay(ZoneOffset.UTC).toInstant()
        }.toEpochMilli()
        val end = start + days * 86_400_000L
        val file = data("sports-schedule.json").jsonObject
        val regionSet = regions?.map { it.uppercase() }?.toSet()
        val rights = file["rights"]!!.jsonArray.filter { regionSet == null || it.jsonObject.str("country") in regionSet }
        val competitions = file["competitions"]!!.jsonArray.filter { c ->
            val country = c.jsonObject.str("country")
            regionSet == null || country == null || country in regionSet || rights.any { it.jsonObject.str("competitionId") == c.jsonObject.str("id") }
        }
        val competitionIds = competitions.map { it.jsonObject.str("id") }.toSet()
        val events = ArrayList<JsonObject>()
        for (e in file["events"]!!.jsonArray.map { it.jsonObject }) {
            if (e.str("competitionId") !in competitionIds) continue
            val weekday = java.time.DayOfWeek.valueOf(e.str("weekday")!!.uppercase())
            val (h, min) = e.str("timeUtc")!!.split(':').map { it.toInt() }
            var date = Instant.ofEpochMilli(start).atZone(ZoneOffset.UTC).toLocalDate()
            while (date.dayOfWeek != weekday) date = date.plusDays(1)
            while (true) {
                val at = date.atTime(h, min).toInstant(ZoneOffset.UTC).toEpochMilli()
                if (at >= end) break
                if (at >= start) events.add(JsonObject(e - "weekday" - "timeUtc" - "durationMin" + mapOf(
                    "id" to JsonPrimitive("${e.str("id")}-$date"), "startUtcMs" to JsonPrimitive(at),
                    "endUtcMs" to JsonPrimitive(at + (e["durationMin"]?.jsonPrimitive?.longOrNull ?: 120) * 60_000))))
                date = date.plusWeeks(1)
            }
        }
        return buildJsonObject {
            put("from", Instant.ofEpochMilli(start).toString()); put("days", days)
            put("competitions", JsonArray(competitions)); put("events", JsonArray(events.sortedBy { it["startUtcMs"]!!.jsonPrimitive.long() }))
            file["attribution"]?.let { put("attribution", it) }
            put("rights", JsonArray(rights))
        }
    }

    private fun resolve(o: JsonObject): Reply {
        val type = if (o.str("type") == "tv") "tv" else "movies"
        o["providerTmdbId"]?.jsonPrimitive?.longOrNull?.let { id -> if (meta(type)["$id"] != null) return ok { put("tmdbId", id); put("confidence", 1.0) } }
        val title = norm(o.str("title")!!)
        val year = o["year"]?.jsonPrimitive?.intOrNull
        val hit = meta(type).values.map { it.jsonObject }.firstOrNull { norm(it.str("title") ?: it.str("name")!!) == title }
        val sameYear = hit != null && (year == null || (hit["year"] ?: hit["firstAirYear"])?.jsonPrimitive?.intOrNull == year)
        return ok { put("tmdbId", hit?.get("tmdbId")?.jsonPrimitive?.longOrNull); put("confidence", if (hit == null) 0.0 else if (sameYear) 0.95 else 0.6) }
    }

    private fun items(o: JsonObject) = o["items"]!!.jsonArray.map { it.jsonObject }
    private fun channels() = data("match-channels.json").jsonObject["channels"]!!.jsonArray.map { it.jsonObject }

    /** Matches one item against the held guide channels: by tvg id, then by normalized name. */
    private fun match(item: JsonObject): JsonObject {
        val name = norm(item.str("name")!!)
        val byId = channels().firstOrNull { c -> item.str("tvgId") != null && c.str("id") == item.str("tvgId") }
        val byName = channels().filter { c -> c["names"]!!.jsonArray.any { norm(it.jsonPrimitive.content) == name } }
        val partial = channels().filter { c -> c["names"]!!.jsonArray.any { n -> norm(n.jsonPrimitive.content).let { it.isNotEmpty() && (it in name || name in it) } } }
        val (hit, conf, method) = when {
            byId != null -> Triple(byId, 1.0, "exact_id")
            byName.size == 1 -> Triple(byName[0], 0.92, "name")
            partial.isNotEmpty() -> Triple(partial[0], 0.6, "name")
            else -> Triple(null, 0.0, "none")
        }
        return buildJsonObject {
            put("itemId", item.str("itemId")); put("channelId", hit?.str("id")); put("confidence", conf)
            put("band", when { conf >= 0.9 -> "auto"; conf >= 0.5 -> "review"; else -> "none" }); put("method", method)
            put("candidates", JsonArray(partial.map { c -> buildJsonObject { put("channelId", c.str("id")); put("displayName", c["names"]!!.jsonArray[0]); put("score", 0.6) } }))
        }
    }

    /**
     * Crowd proposals: how many accounts decided each channel for an item of the same name; the
     * accounts that decided it has no guide (a decision without a channel) are counted apart.
     */
    private fun proposal(item: JsonObject): JsonObject {
        val same = decisions.filter { norm(it.str("name")!!) == norm(item.str("name")!!) }
        val votes = same.filter { it.str("channelId") != null }.groupBy { it.str("channelId")!! }
        val noGuide = same.filter { it.str("channelId") == null }.mapNotNull { it.str("by") }.toSet().size
        return buildJsonObject {
            put("itemId", item.str("itemId"))
            put("proposals", JsonArray(votes.map { (ch, v) -> buildJsonObject { put("channelId", ch); put("people", v.mapNotNull { it.str("by") }.toSet().size); put("share", v.size.toDouble() / decisions.size.coerceAtLeast(1)) } }))
            put("noGuidePeople", noGuide)
        }
    }

    private fun feedLinks(o: JsonObject): Reply {
        val guide = o["guideFingerprint"]!!
        val grouped = decisions.filter { it["guide"] == guide }.groupBy { it.str("name") to it.str("groupTitle") }
        val after = o["after"]?.jsonPrimitive?.intOrNull ?: 0
        val page = grouped.entries.drop(after).take(100)
        return ok {
            put("links", JsonArray(page.map { (k, v) ->
                val top = v.groupBy { it.str("channelId") }.maxBy { it.value.size }
                buildJsonObject {
                    put("channelName", k.first); put("groupTitle", k.second); put("epgId", top.key)
                    put("votes", top.value.size); put("confirmations", top.value.mapNotNull { it.str("by") }.toSet().size - 1)
                    put("confidence", top.value.size.toDouble() / v.size); put("offsetMinutes", (top.value[0]["offsetHours"]?.jsonPrimitive?.intOrNull ?: 0) * 60)
                }
            }))
            if (after + page.size < grouped.size) put("next", "${after + page.size}")
            put("feedPeople", decisions.filter { it["guide"] == guide }.mapNotNull { it.str("by") }.toSet().size)
        }
    }

    // ---- vault --------------------------------------------------------------------------------

    private fun vault(d: Device, a: Account, m: String, p: List<String>, q: Map<String, String>, o: JsonObject?): Reply {
        fun info(v: Vault) = buildJsonObject { put("epoch", v.epoch); put("keyCheck", v.keyCheck); put("rotationDue", false) }
        if (m == "PUT" && p.isEmpty()) {
            if (a.vault != null) throw Http(409, "vault_exists")
            val v = Vault(1, o!!.str("keyCheck")!!).also { a.vault = it }
            o["recovery"]?.jsonObject?.let { a.recovery = it.str("lookupToken")!! to it.str("wrappedKey")!!; a.recoveryEpoch = 1 }
            return Reply(200, info(v))
        }
        if (m == "POST" && p == listOf("recovery", "redeem")) {
            val token = o!!.str("lookupToken")
            val owner = accounts.values.firstOrNull { it.recovery?.first == token } ?: throw Http(404, "recovery_key_invalid")
            d.accountId = owner.id
            access.values.removeAll { it.first == d.id }
            refresh.values.removeAll { it == d.id }
            return ok {
                put("accountId", owner.id); put("deviceId", d.id); put("tokens", issue(d))
                put("wrappedKey", owner.recovery!!.second); put("info", info(owner.vault!!)); put("wrappedEpoch", owner.recoveryEpoch)
            }
        }
        val v = a.vault ?: throw Http(404, "vault_missing")
        return when {
            m == "GET" && p.isEmpty() -> Reply(200, info(v))
            m == "PUT" && p == listOf("recovery") -> {
                a.recovery = o!!.str("lookupToken")!! to o.str("wrappedKey")!!
                a.recoveryEpoch = v.epoch
                Reply(200, info(v))
            }
            m == "GET" && p == listOf("changes") -> {
                val since = q["since"]?.toLongOrNull()
                val reset = since != null && since > v.seq
                val changed = v.records.values.filter { since == null || reset || it.first > since }.sortedBy { it.first }
                ok {
                    put("records", JsonArray(changed.map { it.second })); put("cursor", "${v.seq}"); put("hasMore", false); put("reset", reset)
                    put("serverHlc", v.records.values.maxOfOrNull { it.second.str("hlc")!! } ?: ""); put("epoch", v.epoch); put("rotationDue", false)
                    put("keyRequests", v.transfers.values.count { it.wrapped == null && it.fromDevice != d.id })
                }
            }
            m == "POST" && p == listOf("changes") -> ok {
                put("results", JsonArray(o!!["records"]!!.jsonArray.map { it.jsonObject }.map { r ->
                    val id = r.str("id")!!
                    val current = v.records[id]?.second
                    val status = when {
                        // During a rotation the records re-sealed under the next epoch are taken too.
                        r["epoch"]!!.jsonPrimitive.intOrNull.let { it != v.epoch && it != v.pending?.first } -> "rejected"
                        current != null && current.str("hlc")!! >= r.str("hlc")!! -> "stale"
                        else -> { v.records[id] = ++v.seq to r; "applied" }
                    }
                    buildJsonObject { put("id", id); put("status", status); if (status != "applied" && current != null) put("current", current) }
                }))
                put("serverHlc", v.records.values.maxOfOrNull { it.second.str("hlc")!! } ?: "")
            }
            m == "POST" && p == listOf("rotation") -> {
                if (o!!["epoch"]!!.jsonPrimitive.intOrNull != v.epoch + 1) throw Http(409, "vault_epoch_mismatch")
                v.pending = Triple(v.epoch + 1, o.str("keyCheck")!!, o.str("wrapped")!!)
                Reply(204)
            }
            m == "POST" && p == listOf("rotation", "commit") -> {
                val pending = v.pending?.takeIf { it.first == o!!["epoch"]!!.jsonPrimitive.intOrNull } ?: throw Http(409, "vault_epoch_mismatch")
                v.epoch = pending.first; v.keyCheck = pending.second; v.rotations.add(pending.first to pending.third); v.pending = null
                // The rotation replaces the vault's records: those not re-sealed under the new epoch go.
                v.records.values.removeAll { it.second["epoch"]!!.jsonPrimitive.intOrNull != pending.first }
                Reply(200, info(v))
            }
            m == "GET" && p == listOf("rotations") -> {
                val after = q["after"]?.toIntOrNull() ?: 0
                ok { put("rotations", JsonArray(v.rotations.filter { it.first > after }.map { buildJsonObject { put("epoch", it.first); put("wrapped", it.second) } })) }
            }
            m == "GET" && p == listOf("transfers") -> ok {
                put("requests", JsonArray(v.transfers.values.filter { it.wrapped == null && it.fromDevice != d.id }.map { t ->
                    buildJsonObject { put("id", t.id); put("pubkey", t.pubkey); put("device", t.fromDevice) }
                }))
            }
            m == "POST" && p == listOf("transfers") -> {
                val t = Transfer(id("tr"), o!!.str("pubkey")!!, d.distribution, d.id).also { v.transfers[it.id] = it }
                ok { put("id", t.id) }
            }
            m == "GET" && p.size == 2 && p[0] == "transfers" -> {
                val t = v.transfers[p[1]] ?: throw Http(404, "not_found")
                ok { put("wrapped", t.wrapped); put("epoch", t.epoch) }
            }
            m == "POST" && p.size == 2 && p[0] == "transfers" -> {
                val t = v.transfers[p[1]] ?: throw Http(404, "not_found")
                t.wrapped = o!!.str("wrapped"); t.epoch = o["epoch"]?.jsonPrimitive?.intOrNull
                Reply(204)
            }
            else -> throw Http(404, "not_found")
        }
    }

    // ---- helpers ------------------------------------------------------------------------------

    private fun traktPair(): JsonObject {
        val accessToken = id("tat"); val refreshToken = id("trt")
        traktTokens[refreshToken] = accessToken
        return buildJsonObject { put("accessToken", accessToken); put("refreshToken", refreshToken); put("expiresIn", 7_776_000) }
    }

    private fun List<String>.at(vararg parts: String) = size == parts.size && parts.indices.all { parts[it] == "*" || parts[it] == this[it] }
    private fun ok(build: kotlinx.serialization.json.JsonObjectBuilder.() -> Unit) = Reply(200, buildJsonObject(build))
    private fun id(prefix: String) = prefix + "_" + ByteArray(12).also(random::nextBytes).joinToString("") { "%02x".format(it) }
    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
    private fun sha(s: String) = MessageDigest.getInstance("SHA-256").digest(s.encodeToByteArray()).joinToString("") { "%02x".format(it) }
    private fun norm(s: String) = s.lowercase().replace(Regex("\\b(hd|fhd|uhd|4k|sd)\\b"), "").replace(Regex("[^a-z0-9]"), "")
    private fun JsonObject.str(key: String) = (this[key] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull
    private fun JsonPrimitive.long() = longOrNull ?: 0L
}

fun defaultDataDir(): File =
    listOf(System.getProperty("backend.stub.data"), "stubs/backend/data", "../stubs/backend/data").firstNotNullOf { it?.let(::File)?.takeIf(File::isDirectory) }
