/*
 * A local stand-in for an IPTV panel (the kind of server a user adds as a source by server, user
 * name and password, or by an M3U URL), for tests and local runs only; it is not part of the app.
 * It serves, on one port of this machine, the panel's player_api.php actions (account info with no
 * action, get_live_categories, get_live_streams, get_vod_categories, get_vod_streams,
 * get_series_categories, get_series, get_vod_info, get_series_info), xmltv.php (the XMLTV guide), get.php (the M3U
 * playlist) and any other file of its data directory by name. The data are files a run makes in
 * that directory: live_categories.json, live_streams.json, vod_categories.json, vod_streams.json,
 * series_categories.json, series.json (JSON arrays as panels send them), guide.xml and
 * playlist.m3u, and series_info.json (an object of get_series_info answers by series id) when a
 * run writes it; writeSample makes a small set. Every request is read from those files when it
 * comes, and the actions filter as a panel does: category_id keeps the streams of one category,
 * vod_id picks one movie. Wrong credentials are answered 401.
 *
 * Start: java -cp <test classpath> stubs.panel.PanelStubKt <data dir> [port] [user] [password]
 */
package stubs.panel

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

fun main(args: Array<String>) {
    val stub = PanelStub(File(args[0]), args.getOrNull(2) ?: "user", args.getOrNull(3) ?: "pass")
        .start(args.getOrNull(1)?.toInt() ?: 8080)
    println("panel stand-in listening on ${stub.baseUrl} (data: ${stub.dataDir})")
}

class PanelStub(val dataDir: File, val username: String = "user", val password: String = "pass") {
    private var server: HttpServer? = null

    /** Paths asked for, in order, so a test can see what the app fetched. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(port: Int = 0): PanelStub {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { handle(it) } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        val query = parseQuery(ex.requestURI.rawQuery)
        requests.add(ex.requestURI.toString())
        when (path) {
            "/player_api.php" -> {
                if (!authorized(query)) return send(ex, 401, "text/plain", "unauthorized")
                val body = when (val action = query["action"]) {
                    null -> account().toString()
                    "get_live_categories" -> readArray("live_categories.json").toString()
                    "get_vod_categories" -> readArray("vod_categories.json").toString()
                    "get_series_categories" -> readArray("series_categories.json").toString()
                    "get_live_streams" -> byCategory(readArray("live_streams.json"), query["category_id"]).toString()
                    "get_vod_streams" -> byCategory(readArray("vod_streams.json"), query["category_id"]).toString()
                    "get_series" -> byCategory(readArray("series.json"), query["category_id"]).toString()
                    "get_vod_info" -> vodInfo(query["vod_id"])?.toString() ?: return send(ex, 404, "application/json", "[]")
                    "get_series_info" -> File(dataDir, "series_info.json").takeIf { it.isFile }
                        ?.let { (Json.parseToJsonElement(it.readText()) as? JsonObject)?.get(query["series_id"]) }?.toString()
                        ?: return send(ex, 404, "application/json", "[]")
                    else -> return send(ex, 400, "text/plain", "unknown action $action")
                }
                send(ex, 200, "application/json", body)
            }
            "/xmltv.php" -> {
                if (!authorized(query)) return send(ex, 401, "text/plain", "unauthorized")
                sendFile(ex, "guide.xml", "application/xml")
            }
            "/get.php" -> {
                if (!authorized(query)) return send(ex, 401, "text/plain", "unauthorized")
                sendFile(ex, "playlist.m3u", "audio/x-mpegurl")
            }
            else -> sendFile(ex, path.trimStart('/'), "application/octet-stream")
        }
    }

    private fun authorized(query: Map<String, String>): Boolean =
        query["username"] == username && query["password"] == password

    private fun account(): JsonObject {
        val now = System.currentTimeMillis() / 1000L
        return buildJsonObject {
            put("user_info", buildJsonObject {
                put("username", username)
                put("password", password)
                put("auth", 1)
                put("status", "Active")
                put("exp_date", (now + 30L * 86400L).toString())
                put("is_trial", "0")
                put("active_cons", "0")
                put("created_at", (now - 86400L).toString())
                put("max_connections", "1")
                put("allowed_output_formats", buildJsonArray { add(JsonPrimitive("m3u8")); add(JsonPrimitive("ts")) })
            })
            put("server_info", buildJsonObject {
                put("url", "127.0.0.1")
                put("port", port.toString())
                put("timezone", "UTC")
                put("timestamp_now", now)
                put("time_now", java.time.Instant.ofEpochSecond(now).toString().replace('T', ' ').removeSuffix("Z"))
            })
        }
    }

    /** The streams of one category, or all of them without a category_id. */
    private fun byCategory(items: JsonArray, categoryId: String?): JsonArray =
        if (categoryId == null) items
        else JsonArray(items.filter { ((it as? JsonObject)?.get("category_id") as? JsonPrimitive)?.contentOrNull == categoryId })

    /** get_vod_info: the movie's own fields as movie_data, and its info object when vod_info.json has one. */
    private fun vodInfo(vodId: String?): JsonObject? {
        val movie = readArray("vod_streams.json").firstOrNull {
            ((it as? JsonObject)?.get("stream_id") as? JsonPrimitive)?.contentOrNull == vodId
        } as? JsonObject ?: return null
        val infos = File(dataDir, "vod_info.json").takeIf { it.isFile }?.let { Json.parseToJsonElement(it.readText()) as? JsonObject }
        return buildJsonObject {
            put("info", infos?.get(vodId!!) ?: buildJsonObject { put("name", movie["name"] ?: JsonPrimitive("")) })
            put("movie_data", movie)
        }
    }

    private fun readArray(name: String): JsonArray {
        val file = File(dataDir, name)
        if (!file.isFile) return JsonArray(emptyList())
        return Json.parseToJsonElement(file.readText()) as JsonArray
    }

    private fun sendFile(ex: HttpExchange, name: String, type: String) {
        val file = File(dataDir, name)
        if (name.isEmpty() || name.contains("..") || !file.isFile) return send(ex, 404, "text/plain", "not found")
        val bytes = file.readBytes()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun send(ex: HttpExchange, code: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw?.split('&')?.filter { it.isNotEmpty() }?.associate {
            val eq = it.indexOf('=')
            if (eq < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, eq), "UTF-8") to URLDecoder.decode(it.substring(eq + 1), "UTF-8")
        } ?: emptyMap()

    companion object {
        /**
         * Writes a small panel: two live categories with three channels, one movie category with two
         * movies, one series category with one show, a guide for the channels starting at [guideStart]
         * (epoch ms) and an M3U playlist of the same channels plus a movie.
         */
        @JvmStatic
        fun writeSample(dir: File, baseUrl: String, guideStart: Long) {
            dir.mkdirs()
            File(dir, "live_categories.json").writeText(
                """[{"category_id":"1","category_name":"News","parent_id":0},{"category_id":"2","category_name":"Sport","parent_id":0}]"""
            )
            File(dir, "live_streams.json").writeText(
                """[{"num":1,"name":"BBC One HD","stream_type":"live","stream_id":101,"stream_icon":"","epg_channel_id":"bbc1.uk","category_id":"1","tv_archive":1,"tv_archive_duration":3},""" +
                    """{"num":2,"name":"CNN International","stream_type":"live","stream_id":102,"stream_icon":"","epg_channel_id":"","category_id":"1"},""" +
                    """{"num":3,"name":"Sky Sports Main Event","stream_type":"live","stream_id":103,"stream_icon":"","epg_channel_id":null,"category_id":"2"}]"""
            )
            File(dir, "vod_categories.json").writeText("""[{"category_id":"10","category_name":"Films","parent_id":0}]""")
            File(dir, "vod_streams.json").writeText(
                """[{"num":1,"name":"The Matrix (1999)","stream_type":"movie","stream_id":201,"stream_icon":"","rating":"8.7","category_id":"10","container_extension":"mkv","added":"1700000000"},""" +
                    """{"num":2,"name":"Heat","stream_type":"movie","stream_id":202,"stream_icon":"","category_id":"10","container_extension":"mp4","added":"1700000100"}]"""
            )
            File(dir, "vod_info.json").writeText("""{"201":{"name":"The Matrix","plot":"A hacker learns the truth.","tmdb_id":"603","duration_secs":8160}}""")
            File(dir, "series_categories.json").writeText("""[{"category_id":"20","category_name":"Drama","parent_id":0}]""")
            File(dir, "series.json").writeText(
                """[{"num":1,"name":"Breaking Bad","series_id":301,"cover":"","plot":"A teacher turns cook.","category_id":"20","last_modified":"1700000200"}]"""
            )
            val fmt = java.text.SimpleDateFormat("yyyyMMddHHmmss Z", java.util.Locale.ROOT).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            val sb = StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<tv>\n")
            val channels = listOf("bbc1.uk" to "BBC One", "cnn.int" to "CNN International", "skysports.uk" to "Sky Sports Main Event")
            for ((id, name) in channels) sb.append("<channel id=\"$id\"><display-name>$name</display-name></channel>\n")
            for ((id, name) in channels) {
                for (slot in 0 until 4) {
                    val start = guideStart + slot * 3_600_000L
                    sb.append("<programme channel=\"$id\" start=\"${fmt.format(java.util.Date(start))}\" stop=\"${fmt.format(java.util.Date(start + 3_600_000L))}\">")
                    sb.append("<title>$name show ${slot + 1}</title><category>News</category></programme>\n")
                }
            }
            sb.append("</tv>\n")
            File(dir, "guide.xml").writeText(sb.toString())
            File(dir, "playlist.m3u").writeText(
                "#EXTM3U url-tvg=\"$baseUrl/guide.xml\"\n" +
                    "#EXTINF:-1 tvg-id=\"bbc1.uk\" tvg-name=\"BBC One HD\" group-title=\"News\",BBC One HD\n$baseUrl/live/user/pass/101.ts\n" +
                    "#EXTINF:-1 tvg-id=\"cnn.int\" group-title=\"News\",CNN International\n$baseUrl/live/user/pass/102.ts\n" +
                    "#EXTINF:-1 group-title=\"Sport\",Sky Sports Main Event\n$baseUrl/live/user/pass/103.ts\n" +
                    "#EXTINF:-1 tvg-type=\"movie\" group-title=\"Films\",The Matrix (1999)\n$baseUrl/movie/user/pass/201.mkv\n" +
                    "#EXTINF:-1 group-title=\"Drama\",Breaking Bad S01E01\n$baseUrl/series/user/pass/401.mp4\n"
            )
        }
    }
}
