/*
 * A local stand-in for a Jellyfin or Emby media server (the kind of server a user adds by address,
 * user name and password), for tests and local runs only; it is not part of the app. It serves, on
 * one port of this machine, exactly the endpoints the app's media-server clients
 * (MediaServerClient, ItemsApi, EmbyConnectClient) call: /System/Info/Public,
 * /Users/AuthenticateByName, the Quick Connect endpoints (Enabled, Initiate, Connect,
 * /Users/AuthenticateWithQuickConnect), /Users/{id}, /Users/Me (the token's user), the libraries (/UserViews, Emby
 * /Users/{id}/Views), the items (/Items, Emby /Users/{id}/Items: one library's movies or series,
 * or the played/resumable read), /Users/{id}/PlayedItems/{item} (POST marks played, DELETE clears)
 * and /Connect/Exchange (an Emby Connect access key for a local user's token), and playback
 * (MediaServerClient2): /Items/{id}/PlaybackInfo (one media source per item: an MKV file with H.264
 * video, AAC audio and an external SubRip subtitle, direct play when the request allows it and the
 * device profile lists the container, always a conversion URL), the file itself
 * (/Videos/{id}/stream.mkv, the token in the ApiKey or api_key parameter as a player sends it), the
 * subtitle file, the reports /Sessions/Playing, /Progress and /Stopped (a stop at 90% of the
 * running time or later marks the item played, one from 5% on keeps the position to resume from,
 * as the servers' defaults do), the conversion (/videos/{id}/master.m3u8 starts it; it runs at four
 * times real time) with its progress in /Sessions?DeviceId=, and DELETE /Videos/ActiveEncodings
 * (stops it). Paths may carry
 * Emby's "/emby" prefix. Users, libraries and items are
 * what a run adds (addUser, addLibrary, addItem) or takes off (removeItem); played marks are kept per user. A sign-in with a
 * wrong password is answered 401; every other call needs the token the sign-in issued (in the
 * MediaBrowser authorization header or X-Emby-Token), else 401. Quick Connect codes are approved
 * by approveQuickConnect, as a user would in the server's web page.
 *
 * Start: java -cp <test classpath> stubs.mediaserver.MediaServerStubKt [port] [user] [password]
 */
package stubs.mediaserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.net.InetSocketAddress
import java.util.UUID

fun main(args: Array<String>) {
    val stub = MediaServerStub().start(args.getOrNull(0)?.toInt() ?: 8096)
    stub.addUser(args.getOrNull(1) ?: "ann", args.getOrNull(2) ?: "secret")
    val movies = stub.addLibrary("Films", "movies")
    stub.addItem(movies, "Movie", "Night Train", 1999)
    println("media server stand-in listening on ${stub.baseUrl}")
}

class MediaServerStub(
    val serverName: String = "Den",
    val serverId: String = "srv-" + UUID.randomUUID().toString().take(8),
    val product: String = "Jellyfin Server",
) {
    class Item(val id: String, val parentId: String, val type: String, val name: String, val year: Int?, val runTimeMs: Long = 5_400_000L, val overview: String? = null)
    class Library(val id: String, val name: String, val collectionType: String)
    private class User(val id: String, val name: String, val password: String)
    private class Played(val at: String)
    private class QuickConnect(val code: String, val secret: String, var approvedFor: String? = null)

    private var server: HttpServer? = null
    private val users = LinkedHashMap<String, User>()
    private val libraries = ArrayList<Library>()
    private val items = ArrayList<Item>()
    private val tokens = HashMap<String, String>() // token -> user id
    private val played = HashMap<Pair<String, String>, Played>() // (user, item) -> mark
    private val positions = HashMap<Pair<String, String>, Long>() // (user, item) -> resume position in ticks
    private val playSessions = HashMap<String, String>() // play session id -> item id
    private class Conversion(val itemId: String, val deviceId: String, val startedAt: Long)
    private val conversions = HashMap<String, Conversion>() // play session id -> running conversion

    /** The bytes of every item's file (a run may set real media). */
    var fileBytes: ByteArray = ByteArray(32_768)

    /** The reports the app sent, as "Start|Progress|Stopped itemId positionTicks PlayMethod", in order. */
    val reports: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
    private val quickConnects = ArrayList<QuickConnect>()
    private val connectLinks = HashMap<String, Pair<String, String>>() // access key -> (Connect user id, local user id)

    /** Requests as "METHOD path?query", in order, so a test can see what the app asked. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(port: Int = 0): MediaServerStub {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { synchronized(this) { handle(it) } } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    @Synchronized fun addUser(name: String, password: String): String =
        ("u-" + UUID.randomUUID().toString().take(8)).also { users[it] = User(it, name, password) }

    @Synchronized fun addLibrary(name: String, collectionType: String): String =
        ("lib-" + (libraries.size + 1)).also { libraries.add(Library(it, name, collectionType)) }

    @Synchronized fun addItem(libraryId: String, type: String, name: String, year: Int? = null, overview: String? = null): String =
        ("it-" + (items.size + 1)).also { items.add(Item(it, libraryId, type, name, year, overview = overview)) }

    /** The played mark's date a user has on an item, or null. */
    @Synchronized fun playedAt(userId: String, itemId: String): String? = played[userId to itemId]?.at

    /** Takes an item off the server, as deleting it in the server's library does. */
    @Synchronized fun removeItem(itemId: String) {
        items.removeAll { it.id == itemId }
    }

    /** Links an Emby Connect user to a local user; the answer is the access key the Connect service hands out. */
    @Synchronized fun linkConnectUser(connectUserId: String, localUserId: String): String =
        ("ak-" + UUID.randomUUID().toString().take(12)).also { connectLinks[it] = connectUserId to localUserId }

    @Synchronized fun approveQuickConnect(code: String, userName: String): Boolean {
        val user = users.values.firstOrNull { it.name == userName } ?: return false
        val qc = quickConnects.firstOrNull { it.code == code } ?: return false
        qc.approvedFor = user.id
        return true
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/emby")
        val query = parseQuery(ex.requestURI.rawQuery)
        val method = ex.requestMethod
        requests.add("$method ${ex.requestURI}")
        val segments = path.trim('/').split('/')
        when {
            method == "GET" && path == "/System/Info/Public" -> sendJson(ex, 200, buildJsonObject {
                put("ServerName", serverName)
                put("Version", "10.9.11")
                put("Id", serverId)
                put("ProductName", product)
                put("LocalAddress", baseUrl)
            })
            method == "POST" && path == "/Users/AuthenticateByName" -> {
                if (!hasClientHeader(ex)) return sendJson(ex, 400, error("Client, Device, DeviceId and Version are required"))
                val body = readJson(ex) ?: return sendJson(ex, 400, error("bad body"))
                val name = body["Username"]?.jsonPrimitive?.contentOrNull
                val pw = body["Pw"]?.jsonPrimitive?.contentOrNull ?: ""
                val user = users.values.firstOrNull { it.name.equals(name, ignoreCase = true) && it.password == pw }
                    ?: return sendJson(ex, 401, error("Invalid user or password"))
                sendJson(ex, 200, authResult(user))
            }
            method == "GET" && path == "/QuickConnect/Enabled" -> sendJson(ex, 200, JsonPrimitive(true))
            method == "POST" && path == "/QuickConnect/Initiate" -> {
                if (!hasClientHeader(ex)) return sendJson(ex, 400, error("client headers required"))
                val qc = QuickConnect((100000 + quickConnects.size * 7919 % 900000).toString(), UUID.randomUUID().toString())
                quickConnects.add(qc)
                sendJson(ex, 200, quickConnectState(qc))
            }
            method == "GET" && path == "/QuickConnect/Connect" -> {
                val qc = quickConnects.firstOrNull { it.secret == query["secret"] } ?: return sendJson(ex, 404, error("unknown secret"))
                sendJson(ex, 200, quickConnectState(qc))
            }
            method == "POST" && path == "/Users/AuthenticateWithQuickConnect" -> {
                val secret = readJson(ex)?.get("Secret")?.jsonPrimitive?.contentOrNull
                val qc = quickConnects.firstOrNull { it.secret == secret } ?: return sendJson(ex, 404, error("unknown secret"))
                val user = users[qc.approvedFor ?: return sendJson(ex, 401, error("not approved"))]!!
                quickConnects.remove(qc)
                sendJson(ex, 200, authResult(user))
            }
            method == "GET" && path == "/Connect/Exchange" -> {
                val link = connectLinks[ex.requestHeaders.getFirst("X-Emby-Token") ?: ""]
                if (link == null || link.first != query["ConnectUserId"]) return sendJson(ex, 401, error("Unauthorized"))
                val token = UUID.randomUUID().toString().replace("-", "")
                tokens[token] = link.second
                sendJson(ex, 200, buildJsonObject { put("LocalUserId", link.second); put("AccessToken", token) })
            }
            else -> {
                val user = authorizedUser(ex) ?: return sendJson(ex, 401, error("Unauthorized"))
                val pathUser = if (segments.size == 3 && segments[0] == "Users") segments[1] else query["userId"]
                when {
                    method == "GET" && (path == "/UserViews" || segments.size == 3 && segments[2] == "Views") -> {
                        if (pathUser != user.id) return sendJson(ex, 403, error("other user"))
                        sendJson(ex, 200, page(libraries.map { lib ->
                            buildJsonObject {
                                put("Id", lib.id); put("Name", lib.name); put("Type", "CollectionFolder")
                                put("CollectionType", lib.collectionType)
                            }
                        }, libraries.size))
                    }
                    method == "GET" && (path == "/Items" || segments.size == 3 && segments[2] == "Items") -> {
                        if (pathUser != user.id) return sendJson(ex, 403, error("other user"))
                        sendJson(ex, 200, itemsPage(user, query))
                    }
                    method == "GET" && path == "/Users/Me" -> sendJson(ex, 200, userJson(user))
                    method == "GET" && segments.size == 2 && segments[0] == "Users" -> {
                        val target = users[segments[1]] ?: return sendJson(ex, 404, error("no such user"))
                        if (target.id != user.id) return sendJson(ex, 403, error("other user"))
                        sendJson(ex, 200, userJson(target))
                    }
                    segments.size == 4 && segments[0] == "Users" && segments[2] == "PlayedItems" &&
                        (method == "POST" || method == "DELETE") -> {
                        if (segments[1] != user.id) return sendJson(ex, 403, error("other user"))
                        val item = items.firstOrNull { it.id == segments[3] } ?: return sendJson(ex, 404, error("no such item"))
                        if (method == "POST") {
                            played[user.id to item.id] = Played(query["DatePlayed"] ?: java.time.Instant.now().toString())
                        } else {
                            played.remove(user.id to item.id)
                        }
                        sendJson(ex, 200, userData(user, item))
                    }
                    else -> handlePlayback(ex, user, method, segments, query) ?: sendJson(ex, 404, error("no such endpoint"))
                }
            }
        }
    }

    // The playback endpoints; null when the request is none of them.
    private fun handlePlayback(ex: HttpExchange, user: User, method: String, segments: List<String>, query: Map<String, String>): Unit? {
        val seg = segments.map { it.lowercase() }
        return when {
            method == "POST" && seg.size == 3 && seg[0] == "items" && seg[2] == "playbackinfo" -> {
                if (query["UserId"] != user.id) return sendJson(ex, 403, error("other user"))
                val item = items.firstOrNull { it.id == segments[1] } ?: return sendJson(ex, 404, error("no such item"))
                val body = readJson(ex) ?: return sendJson(ex, 400, error("bad body"))
                val profile = body["DeviceProfile"] as? JsonObject ?: return sendJson(ex, 400, error("DeviceProfile is required"))
                val containers = (profile["DirectPlayProfiles"] as? kotlinx.serialization.json.JsonArray).orEmpty()
                    .flatMap { (it as JsonObject)["Container"]?.jsonPrimitive?.contentOrNull.orEmpty().split(',') }
                val direct = query["EnableDirectPlay"] == "true" && "mkv" in containers
                val session = UUID.randomUUID().toString().replace("-", "")
                playSessions[session] = item.id
                val source = "ms-" + item.id
                sendJson(ex, 200, buildJsonObject {
                    put("PlaySessionId", session)
                    put("MediaSources", buildJsonArray {
                        add(buildJsonObject {
                            put("Id", source); put("Container", "mkv"); put("ETag", "e" + item.id)
                            put("RunTimeTicks", item.runTimeMs * 10_000L); put("Bitrate", 8_000_000)
                            put("SupportsDirectPlay", direct); put("SupportsDirectStream", direct); put("SupportsTranscoding", true)
                            put("TranscodingUrl", "/videos/${item.id}/master.m3u8?DeviceId=${authorization(ex)["DeviceId"] ?: ""}&MediaSourceId=$source" +
                                "&PlaySessionId=$session&VideoCodec=h264&AudioCodec=aac&VideoBitrate=7808000&AudioBitrate=192000&TranscodeReasons=ContainerNotSupported")
                            put("TranscodingSubProtocol", "hls")
                            put("MediaStreams", buildJsonArray {
                                add(buildJsonObject { put("Type", "Video"); put("Codec", "h264"); put("Index", 0); put("Height", 1080); put("IsDefault", true) })
                                add(buildJsonObject { put("Type", "Audio"); put("Codec", "aac"); put("Index", 1); put("Language", "eng"); put("IsDefault", true) })
                                add(buildJsonObject {
                                    put("Type", "Subtitle"); put("Codec", "subrip"); put("Index", 2); put("Language", "fre"); put("Title", "Français")
                                    put("IsExternal", true); put("IsTextSubtitleStream", true); put("DeliveryMethod", "External")
                                    put("DeliveryUrl", "/Videos/${item.id}/$source/Subtitles/2/0/Stream.srt")
                                })
                            })
                        })
                    })
                })
            }
            method == "GET" && seg.size == 3 && seg[0] == "videos" && seg[2].startsWith("stream") -> {
                if (items.none { it.id == segments[1] }) return sendJson(ex, 404, error("no such item"))
                ex.responseHeaders.add("Content-Type", "video/x-matroska")
                ex.sendResponseHeaders(200, fileBytes.size.toLong())
                ex.responseBody.write(fileBytes)
            }
            method == "GET" && seg.size == 3 && seg[0] == "videos" && seg[2] == "master.m3u8" -> {
                val session = query["PlaySessionId"]
                if (session == null || playSessions[session] != segments[1]) return sendJson(ex, 404, error("no such session"))
                conversions[session] = Conversion(segments[1], query["DeviceId"] ?: "", System.currentTimeMillis())
                val text = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=8000000\nmain.m3u8?PlaySessionId=$session\n".toByteArray()
                ex.responseHeaders.add("Content-Type", "application/vnd.apple.mpegurl")
                ex.sendResponseHeaders(200, text.size.toLong())
                ex.responseBody.write(text)
            }
            method == "GET" && seg.size == 1 && seg[0] == "sessions" -> {
                val now = System.currentTimeMillis()
                sendJson(ex, 200, buildJsonArray {
                    for ((_, c) in conversions) {
                        if (query["DeviceId"] != null && c.deviceId != query["DeviceId"]) continue
                        val item = items.first { it.id == c.itemId }
                        val convertedMs = minOf(item.runTimeMs, (now - c.startedAt) * 4)
                        add(buildJsonObject {
                            put("DeviceId", c.deviceId)
                            put("NowPlayingItem", buildJsonObject { put("Id", c.itemId) })
                            put("TranscodingInfo", buildJsonObject {
                                put("TranscodingPositionTicks", convertedMs * 10_000L)
                                put("TranscodingStartPositionTicks", 0)
                                put("CompletionPercentage", convertedMs * 100.0 / item.runTimeMs)
                                put("Framerate", 24.0)
                            })
                        })
                    }
                })
            }
            method == "GET" && seg.size == 7 && seg[0] == "videos" && seg[3] == "subtitles" -> {
                val text = "1\n00:00:01,000 --> 00:00:03,000\nBonsoir\n".toByteArray()
                ex.sendResponseHeaders(200, text.size.toLong())
                ex.responseBody.write(text)
            }
            method == "POST" && seg.size >= 2 && seg[0] == "sessions" && seg[1] == "playing" -> {
                val body = readJson(ex) ?: return sendJson(ex, 400, error("bad body"))
                val itemId = body["ItemId"]?.jsonPrimitive?.contentOrNull
                val item = items.firstOrNull { it.id == itemId } ?: return sendJson(ex, 400, error("no such item"))
                val ticks = body["PositionTicks"]?.jsonPrimitive?.contentOrNull?.toLongOrNull() ?: 0L
                val kind = when (seg.getOrNull(2)) { null -> "Start"; "progress" -> "Progress"; "stopped" -> "Stopped"; else -> return null }
                reports.add("$kind ${item.id} $ticks ${body["PlayMethod"]?.jsonPrimitive?.contentOrNull}")
                if (kind == "Stopped") {
                    val runTicks = item.runTimeMs * 10_000L
                    when {
                        ticks * 100 >= runTicks * 90 -> {
                            played[user.id to item.id] = Played(java.time.Instant.now().toString())
                            positions.remove(user.id to item.id)
                        }
                        ticks * 100 >= runTicks * 5 -> positions[user.id to item.id] = ticks
                    }
                } else if (kind == "Progress") {
                    positions[user.id to item.id] = ticks
                }
                ex.sendResponseHeaders(204, -1)
            }
            method == "DELETE" && seg.size == 2 && seg[0] == "videos" && seg[1] == "activeencodings" -> {
                if (query["PlaySessionId"] !in playSessions) return sendJson(ex, 404, error("no such session"))
                playSessions.remove(query["PlaySessionId"])
                conversions.remove(query["PlaySessionId"])
                ex.sendResponseHeaders(204, -1)
            }
            else -> null
        }
    }

    // One library's items (ParentId), or across libraries; IncludeItemTypes, Ids and the IsPlayed /
    // IsResumable filters narrow them, SortBy SortName or DatePlayed orders them, StartIndex and
    // Limit page them.
    private fun itemsPage(user: User, q: Map<String, String>): JsonElement {
        val types = q["IncludeItemTypes"]?.split(',')?.toSet()
        val ids = q["Ids"]?.split(',')?.toSet()
        var rows = items.filter { item ->
            (q["ParentId"] == null || item.parentId == q["ParentId"]) &&
                (types == null || item.type in types) &&
                (ids == null || item.id in ids) &&
                when (q["Filters"]) {
                    null -> true
                    "IsPlayed" -> played.containsKey(user.id to item.id)
                    "IsResumable" -> positions.containsKey(user.id to item.id)
                    else -> true
                }
        }
        rows = when (q["SortBy"]) {
            "DatePlayed" -> rows.sortedBy { played[user.id to it.id]?.at ?: "" }
            else -> rows.sortedBy { it.name.lowercase() }
        }
        if (q["SortOrder"] == "Descending") rows = rows.reversed()
        val start = q["StartIndex"]?.toIntOrNull() ?: 0
        val limit = q["Limit"]?.toIntOrNull() ?: Int.MAX_VALUE
        return page(rows.drop(start).take(limit).map { item ->
            buildJsonObject {
                put("Id", item.id); put("Name", item.name); put("Type", item.type)
                if (item.year != null) put("ProductionYear", item.year)
                if (item.overview != null) put("Overview", item.overview)
                put("UserData", userData(user, item))
            }
        }, rows.size)
    }

    private fun userData(user: User, item: Item) = buildJsonObject {
        val mark = played[user.id to item.id]
        put("PlaybackPositionTicks", positions[user.id to item.id] ?: 0L)
        put("Played", mark != null)
        if (mark != null) put("LastPlayedDate", mark.at)
        put("IsFavorite", false)
    }

    private fun page(rows: List<JsonElement>, total: Int) = buildJsonObject {
        put("Items", buildJsonArray { rows.forEach { add(it) } })
        put("TotalRecordCount", total)
    }

    private fun authResult(user: User): JsonElement {
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = user.id
        return buildJsonObject {
            put("User", userJson(user))
            put("AccessToken", token)
            put("ServerId", serverId)
        }
    }

    private fun userJson(user: User) = buildJsonObject { put("Id", user.id); put("Name", user.name); put("ServerId", serverId) }

    private fun quickConnectState(qc: QuickConnect) = buildJsonObject {
        put("Secret", qc.secret); put("Code", qc.code); put("Authenticated", qc.approvedFor != null)
    }

    private fun authorization(ex: HttpExchange): Map<String, String> {
        val header = ex.requestHeaders.getFirst("Authorization") ?: ex.requestHeaders.getFirst("X-Emby-Authorization") ?: return emptyMap()
        return Regex("(\\w+)=\"([^\"]*)\"").findAll(header.removePrefix("MediaBrowser")).associate { it.groupValues[1] to it.groupValues[2] }
    }

    private fun hasClientHeader(ex: HttpExchange): Boolean =
        authorization(ex).let { a -> listOf("Client", "Device", "DeviceId", "Version").all { !a[it].isNullOrBlank() } }

    private fun authorizedUser(ex: HttpExchange): User? {
        val query = parseQuery(ex.requestURI.rawQuery)
        val token = authorization(ex)["Token"] ?: ex.requestHeaders.getFirst("X-Emby-Token")
            ?: query["ApiKey"] ?: query["api_key"] ?: return null
        return users[tokens[token] ?: return null]
    }

    private fun readJson(ex: HttpExchange): JsonObject? =
        runCatching { Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()) as JsonObject }.getOrNull()

    private fun error(message: String) = JsonPrimitive(message)
}
