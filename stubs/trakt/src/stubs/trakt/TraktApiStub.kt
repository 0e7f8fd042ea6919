/*
 * A local stand-in for the Trakt API (the watch-history service the app scrobbles to and syncs
 * watched marks with), for tests and local runs only; it is not part of the app. It serves, on one
 * port of this machine, what the app's Trakt client (FrameOwner) calls: POST /scrobble/start,
 * /pause and /stop (a stop at 80% or more is a scrobble: the item goes into the history, and the
 * same item stopped again within the hour is answered 409), POST /sync/history and
 * /sync/history/remove (movies and shows' episodes by ids; ids it does not know come back under
 * not_found), GET /sync/watched/movies and /sync/watched/shows (paged by page and limit, with the
 * X-Pagination-* headers), GET /sync/last_activities and GET /users/settings. The movies and shows
 * it knows are what a run adds (addMovie, addShow). Every call needs trakt-api-version 2, the
 * client id in trakt-api-key and a Bearer token; the tokens are the ones the app's backend issued
 * (the check is handed in: the backend stand-in's isTraktAccessToken), and one a test expires
 * (expire) is refused with 401 as Trakt refuses an expired token. The app reaches it when the
 * system property verso.trakt.url names it.
 *
 * Start (with the backend stand-in, whose tokens it accepts):
 *   java -cp <test classpath> stubs.trakt.TraktApiStubKt [port] [backend port]
 */
package stubs.trakt

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import stubs.backend.BackendStub
import stubs.mediaserver.parseQuery
import stubs.mediaserver.sendJson
import java.net.InetSocketAddress
import java.time.Instant

fun main(args: Array<String>) {
    val backend = BackendStub().start(args.getOrNull(1)?.toInt() ?: 8787)
    val stub = TraktApiStub(clientId = "local-stand-in", isIssued = backend::isTraktAccessToken).start(args.getOrNull(0)?.toInt() ?: 8789)
    println("Trakt API stand-in listening on ${stub.baseUrl} (tokens from the backend stand-in on port ${backend.port})")
}

class TraktApiStub(val clientId: String, private val isIssued: (String) -> Boolean) {
    class Title(val traktId: Long, val kind: String, val title: String, val year: Int?, val tmdb: Long?, val imdb: String?)

    private var server: HttpServer? = null
    private val titles = ArrayList<Title>()
    private val expired = HashSet<String>()
    private val watchedMovies = LinkedHashMap<Long, String>() // trakt id -> last watched at
    private val watchedEpisodes = LinkedHashMap<Triple<Long, Int, Int>, String>() // (show, season, episode) -> watched at
    private val lastScrobble = HashMap<String, Instant>() // item key -> when scrobbled
    private var moviesWatchedAt = "1970-01-01T00:00:00.000Z"
    private var episodesWatchedAt = "1970-01-01T00:00:00.000Z"
    private var nextScrobbleId = 1L

    /** Calls as "METHOD path?query", in order. */
    val requests: MutableList<String> = java.util.concurrent.CopyOnWriteArrayList()

    /** The scrobbles taken, in order: the action and the progress sent (percent). */
    val scrobbles: MutableList<Pair<String, Double>> = java.util.concurrent.CopyOnWriteArrayList()

    /** The clock the stand-in stamps watches with; a test may move it. */
    var now: () -> Instant = { Instant.now() }

    val port: Int get() = server!!.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port"

    fun start(port: Int = 0): TraktApiStub {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/") { ex -> ex.use { synchronized(this) { handle(it) } } }
        s.start()
        server = s
        return this
    }

    fun stop() {
        server?.stop(0)
    }

    @Synchronized fun addMovie(title: String, year: Int?, tmdb: Long?, imdb: String? = null): Long =
        (titles.size + 1L).also { titles.add(Title(it, "movie", title, year, tmdb, imdb)) }

    @Synchronized fun addShow(title: String, year: Int?, tmdb: Long?): Long =
        (titles.size + 1L).also { titles.add(Title(it, "show", title, year, tmdb, null)) }

    /** From now on the token is refused, as Trakt refuses an expired one. */
    @Synchronized fun expire(accessToken: String) {
        expired.add(accessToken)
    }

    @Synchronized fun watchedMovieIds(): Set<Long> = watchedMovies.keys.toSet()

    /** A movie watched elsewhere (another app or the Trakt site). */
    @Synchronized fun markWatched(movieId: Long, at: Instant) {
        markMovie(movieId, at.toString(), true)
    }

    @Synchronized fun watchedEpisodeKeys(): Set<Triple<Long, Int, Int>> = watchedEpisodes.keys.toSet()

    private fun handle(ex: HttpExchange) {
        requests.add("${ex.requestMethod} ${ex.requestURI}")
        val token = ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        if (ex.requestHeaders.getFirst("trakt-api-version") != "2" || ex.requestHeaders.getFirst("trakt-api-key") != clientId) {
            return sendJson(ex, 403, JsonPrimitive("invalid api key or version"))
        }
        if (token == null || token in expired || !isIssued(token)) return sendJson(ex, 401, JsonPrimitive("invalid token"))
        val path = ex.requestURI.path.trimEnd('/')
        val query = parseQuery(ex.requestURI.rawQuery)
        val body = if (ex.requestMethod == "POST") runCatching {
            Json.parseToJsonElement(ex.requestBody.readBytes().decodeToString()) as JsonObject
        }.getOrNull() ?: return sendJson(ex, 400, JsonPrimitive("bad body")) else JsonObject(emptyMap())
        when {
            ex.requestMethod == "POST" && path.startsWith("/scrobble/") -> scrobble(ex, path.removePrefix("/scrobble/"), body)
            ex.requestMethod == "POST" && path == "/sync/history" -> sendJson(ex, 201, history(body, add = true))
            ex.requestMethod == "POST" && path == "/sync/history/remove" -> sendJson(ex, 200, history(body, add = false))
            ex.requestMethod == "GET" && path == "/sync/watched/movies" ->
                paged(ex, query, watchedMovies.map { (id, at) ->
                    buildJsonObject { put("plays", 1); put("last_watched_at", at); put("movie", media(title(id)!!)) }
                })
            ex.requestMethod == "GET" && path == "/sync/watched/shows" ->
                paged(ex, query, watchedEpisodes.keys.map { it.first }.distinct().map { show -> watchedShow(show) })
            ex.requestMethod == "GET" && path == "/sync/last_activities" -> sendJson(ex, 200, buildJsonObject {
                put("all", maxOf(moviesWatchedAt, episodesWatchedAt))
                put("movies", buildJsonObject { put("watched_at", moviesWatchedAt) })
                put("episodes", buildJsonObject { put("watched_at", episodesWatchedAt) })
            })
            ex.requestMethod == "GET" && path == "/users/settings" -> sendJson(ex, 200, buildJsonObject {
                put("user", buildJsonObject { put("username", "viewer"); put("name", "Viewer") })
            })
            else -> sendJson(ex, 404, JsonPrimitive("no such endpoint"))
        }
    }

    private fun scrobble(ex: HttpExchange, action: String, body: JsonObject) {
        if (action !in setOf("start", "pause", "stop")) return sendJson(ex, 404, JsonPrimitive("no such action"))
        val progress = body["progress"]?.jsonPrimitive?.doubleOrNull ?: return sendJson(ex, 400, JsonPrimitive("progress required"))
        val movie = (body["movie"] as? JsonObject)?.let { find(it["ids"], "movie") }
        val show = (body["show"] as? JsonObject)?.let { find(it["ids"], "show") }
        val episode = body["episode"] as? JsonObject
        val season = episode?.get("season")?.jsonPrimitive?.intOrNull
        val number = episode?.get("number")?.jsonPrimitive?.intOrNull
        val key = when {
            movie != null -> "m${movie.traktId}"
            show != null && season != null && number != null -> "e${show.traktId}/$season/$number"
            else -> return sendJson(ex, 404, JsonPrimitive("item not found"))
        }
        scrobbles.add(action to progress)
        val at = now()
        val reply = when {
            action != "stop" -> action
            progress < 80.0 -> "pause"
            else -> {
                val last = lastScrobble[key]
                if (last != null && last.plusSeconds(3600).isAfter(at)) {
                    return sendJson(ex, 409, buildJsonObject { put("watched_at", last.toString()); put("expires_at", last.plusSeconds(3600).toString()) })
                }
                lastScrobble[key] = at
                if (movie != null) markMovie(movie.traktId, at.toString(), true) else markEpisode(Triple(show!!.traktId, season!!, number!!), at.toString(), true)
                "scrobble"
            }
        }
        sendJson(ex, 201, buildJsonObject {
            put("id", nextScrobbleId++)
            put("action", reply)
            put("progress", progress)
            if (movie != null) put("movie", media(movie))
            if (show != null) {
                put("show", media(show))
                put("episode", buildJsonObject { put("season", season); put("number", number) })
            }
        })
    }

    // Adds to or removes from the history; unknown ids are listed under not_found.
    private fun history(body: JsonObject, add: Boolean): JsonElement {
        var movies = 0
        var episodes = 0
        val missingMovies = ArrayList<JsonElement>()
        val missingShows = ArrayList<JsonElement>()
        val stamp = now().toString()
        for (m in (body["movies"] as? JsonArray).orEmpty()) {
            val title = find(m.jsonObject["ids"], "movie") ?: run { missingMovies.add(m); null } ?: continue
            val at = m.jsonObject["watched_at"]?.jsonPrimitive?.contentOrNull ?: stamp
            if (markMovie(title.traktId, at, add)) movies++
        }
        for (s in (body["shows"] as? JsonArray).orEmpty()) {
            val show = find(s.jsonObject["ids"], "show") ?: run { missingShows.add(s); null } ?: continue
            for (season in (s.jsonObject["seasons"] as? JsonArray).orEmpty()) {
                val n = season.jsonObject["number"]?.jsonPrimitive?.intOrNull ?: continue
                for (e in (season.jsonObject["episodes"] as? JsonArray).orEmpty()) {
                    val number = e.jsonObject["number"]?.jsonPrimitive?.intOrNull ?: continue
                    val at = e.jsonObject["watched_at"]?.jsonPrimitive?.contentOrNull ?: stamp
                    if (markEpisode(Triple(show.traktId, n, number), at, add)) episodes++
                }
            }
        }
        return buildJsonObject {
            put(if (add) "added" else "deleted", buildJsonObject { put("movies", movies); put("episodes", episodes) })
            put("not_found", buildJsonObject {
                put("movies", JsonArray(missingMovies)); put("shows", JsonArray(missingShows)); put("episodes", JsonArray(emptyList()))
            })
        }
    }

    private fun markMovie(id: Long, at: String, add: Boolean): Boolean {
        val changed = if (add) { watchedMovies[id] = maxOf(at, watchedMovies[id] ?: ""); true } else watchedMovies.remove(id) != null
        if (changed) moviesWatchedAt = now().toString()
        return changed
    }

    private fun markEpisode(key: Triple<Long, Int, Int>, at: String, add: Boolean): Boolean {
        val changed = if (add) { watchedEpisodes[key] = maxOf(at, watchedEpisodes[key] ?: ""); true } else watchedEpisodes.remove(key) != null
        if (changed) episodesWatchedAt = now().toString()
        return changed
    }

    private fun watchedShow(show: Long): JsonElement {
        val episodes = watchedEpisodes.filterKeys { it.first == show }
        return buildJsonObject {
            put("plays", episodes.size)
            put("last_watched_at", episodes.values.max())
            put("show", media(title(show)!!))
            put("seasons", buildJsonArray {
                for ((season, rows) in episodes.entries.groupBy { it.key.second }.toSortedMap()) add(buildJsonObject {
                    put("number", season)
                    put("episodes", buildJsonArray {
                        for (row in rows.sortedBy { it.key.third }) add(buildJsonObject {
                            put("number", row.key.third); put("plays", 1); put("last_watched_at", row.value)
                        })
                    })
                })
            })
        }
    }

    private fun paged(ex: HttpExchange, query: Map<String, String>, rows: List<JsonElement>) {
        val limit = (query["limit"]?.toIntOrNull() ?: 10).coerceIn(1, 1000)
        val page = (query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
        val pages = maxOf(1, (rows.size + limit - 1) / limit)
        ex.responseHeaders.set("X-Pagination-Page", page.toString())
        ex.responseHeaders.set("X-Pagination-Limit", limit.toString())
        ex.responseHeaders.set("X-Pagination-Page-Count", pages.toString())
        ex.responseHeaders.set("X-Pagination-Item-Count", rows.size.toString())
        sendJson(ex, 200, JsonArray(rows.drop((page - 1) * limit).take(limit)))
    }

    private fun title(id: Long) = titles.firstOrNull { it.traktId == id }

    private fun find(ids: JsonElement?, kind: String): Title? {
        val o = ids as? JsonObject ?: return null
        fun long(k: String) = (o[k] as? JsonPrimitive)?.takeIf { it !is JsonNull }?.contentOrNull?.toLongOrNull()
        val imdb = (o["imdb"] as? JsonPrimitive)?.contentOrNull
        return titles.firstOrNull { t ->
            t.kind == kind && (long("trakt") == t.traktId || (t.tmdb != null && long("tmdb") == t.tmdb) || (t.imdb != null && imdb == t.imdb))
        }
    }

    private fun media(t: Title) = buildJsonObject {
        put("title", t.title)
        put("year", t.year)
        put("ids", buildJsonObject { put("trakt", t.traktId); put("tmdb", t.tmdb); put("imdb", t.imdb); put("slug", t.title.lowercase().replace(' ', '-')) })
    }
}
