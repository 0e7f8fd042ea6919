/*
 * Serves a small JSON API. handleRequest checks the content type of POST requests and records the
 * caller in the cache's recently-seen client map. It then publishes page state, takes parameters
 * from the JSON body or the query string, and dispatches by path to a suspend handler run under
 * runBlocking. Handlers turn client-facing ids into repository values through labels, call the
 * repository, and build replies with JsonWriter. The client count and openCount both feed
 * publishState, which notifies the listener only when the derived PageState differs from the last
 * one sent.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.runBlocking
import unnamed.CompanionReply as ApiResponse
import unnamed.FeedAction as PanelAction

class ApiController(
    val repository: StatusRepository,
    val cache: StateCache,
    val listener: ClickAction,
) {
    /**
     * Turns ids sent by clients into rows, categories and options, and is passed to every writer
     * so that replies use the same ids.
     */
    val labels = IdRegistry(16)
    @Volatile
    var openCount = 0
    @Volatile
    var state = PageState(0, 0)

    fun handleRequest(request: FetchFlow, body: String?, clientId: String): ApiResponse {
        if (request.method == "POST") {
            val contentType = request.headers["content-type"]
            // Only the media type counts; parameters such as charset are ignored.
            if (contentType?.substringBefore(';')?.trim() != "application/json") {
                return errorResponse("JSON_ONLY", 415)
            }
        }
        val entries = cache.entries
        (cache.guard.lock as ReentrantLock).withLock {
            // Removing the client before inserting it again moves it to the end, provided the map
            // iterates in insertion order. The loop then evicts the oldest client first, so a 17th
            // distinct client drops the first key.
            entries.remove(clientId)
            entries[clientId] = cache.clock.now()
            // Keep only the 16 most recently seen clients.
            while (entries.size > 16) {
                entries.remove(entries.keys.first())
            }
        }
        // This runs before the parameters are parsed, so a request that later fails with 400 still
        // counts its client.
        publishState()
        val params = if (request.method == "POST") {
            // A missing body is parsed as an empty string; any body that parseJsonObject rejects
            // gets a 400.
            parseJsonObject(body ?: "") ?: return errorResponse("BAD_REQUEST", 400)
        } else request.query
        // Error replies that handlers return pass through unchanged; only thrown exceptions become
        // 503.
        return try {
            runBlocking {
                when (request.path) {
                    "/api/feed" -> handleFeed(params)
                    "/api/rows" -> handleRows(params)
                    "/api/search" -> handleOptionSearch(params)
                    "/api/category" -> handleCategoryAction(params)
                    "/api/decide" -> handleRowAction(params)
                    "/api/workspace" -> handleVersion(params["since"]?.toLongOrNull())
                    else -> errorResponse("NOT_FOUND", 404)
                }
            }
        } catch (e: Exception) {
            errorResponse("UNAVAILABLE", 503)
        }
    }

    suspend fun handleRows(params: Map<String, String>): ApiResponse {
        // With ids, at most the first 50 are looked up and unknown ids are dropped silently.
        // Without ids, the request pages through one section instead.
        val rows = params["ids"]?.let { idsCsv ->
            val resolved = mutableListOf<String>()
            for (id in idsCsv.split(',').take(50)) {
                labels.rows.resolve(id.trim())?.let { resolved.add(it) }
            }
            repository.mapAll(resolved)
        } ?: run {
            // The name must match the enum exactly; a missing or unknown section falls back to
            // NEEDS_YOU.
            val section = params["section"]?.let { s -> MetricType.values().find { it.name == s } } ?: MetricType.NEEDS_YOU
            val category = params["category"]?.takeIf { it.isNotEmpty() }?.let {
                // This return leaves handleRows, so an unknown category aborts with 404 rather
                // than listing every category.
                labels.categories.resolve(it) ?: return errorResponse("UNKNOWN_CATEGORY", 404)
            }
            // An empty, non-numeric or negative cursor starts at offset 0.
            val offset = params["cursor"]?.takeIf { it.isNotEmpty() }?.toIntOrNull()?.takeIf { it >= 0 } ?: 0
            val page = repository.queryMetric(section, category, offset, 50)
            val next = offset + page.rows.size
            // A further page exists only while rows keep coming and the total is not reached.
            val cursor = if (page.rows.isNotEmpty() && next < page.total) next else null
            val json = JsonWriter()
            json.value { writeRowPage(page, cursor, labels) }
            return ApiResponse(json.out.toString(), 200)
        }
        val json = JsonWriter()
        json.open('{')
        json.name("rows")
        json.open('[')
        for (row in rows) {
            json.value { writeRow(labels, row) }
        }
        json.close(']')
        json.close('}')
        return ApiResponse(json.out.toString(), 200)
    }

    suspend fun handleCategoryAction(req: Map<String, String>): ApiResponse {
        // A missing or unknown category gets a 404 before the action is checked.
        val section = labels.categories.resolve(req["category"]) ?: return errorResponse("UNKNOWN_CATEGORY", 404)
        val action = when (req["action"]) {
            "open" -> AccessMode.OPEN
            "acceptLikely" -> AccessMode.ACCEPT_LIKELY
            "undoLikely" -> AccessMode.UNDO_LIKELY
            "skip" -> AccessMode.SKIP
            "unskip" -> AccessMode.UNSKIP
            else -> return errorResponse("BAD_REQUEST", 400)
        }
        if (!repository.checkAccess(section, action)) {
            // A refusal means 409 for the two likely actions and 404 for all others.
            return if (action == AccessMode.ACCEPT_LIKELY || action == AccessMode.UNDO_LIKELY)
                errorResponse("NOTHING_TO_DO", 409) else errorResponse("UNKNOWN_CATEGORY", 404)
        }
        if (action == AccessMode.ACCEPT_LIKELY || action == AccessMode.UNDO_LIKELY) publishState()
        // The category is read again after the action; if it is no longer in the state, the reply
        // holds "category": null.
        val cat = repository.getState().categories.firstOrNull { it.id == section }
        val json = JsonWriter()
        json.open('{')
        json.name("category")
        if (cat != null) {
            json.value { writeCategory(labels, cat) }
        } else {
            json.raw("null")
        }
        json.close('}')
        return ApiResponse(json.out.toString(), 200)
    }

    suspend fun handleRowAction(req: Map<String, String>): ApiResponse {
        val chan = labels.rows.resolve(req["row"]) ?: return errorResponse("UNKNOWN_ROW", 404)
        val action = when (req["action"]) {
            "noGuide" -> GuideResponse.NO_GUIDE
            "choose" -> GuideResponse.CHOOSE
            "accept" -> GuideResponse.ACCEPT
            "undo" -> GuideResponse.UNDO
            else -> return errorResponse("BAD_REQUEST", 400)
        }
        // Only CHOOSE needs an option; its fields are copied into a RowOption for the repository.
        val option = if (action == GuideResponse.CHOOSE) {
            (labels.options.resolve(req["option"]) ?: return errorResponse("UNKNOWN_OPTION", 404)).let {
                RowOption(it.channelId, it.kind, it.title, it.number)
            }
        } else null
        val result = repository.undoAndSuggest(chan, action, option)
        // JUNK raises openCount and DIACRITICS lowers it, never below 0. Both give 200; EMULATOR
        // gives 404, and PAUSED or CRASHED give 409.
        val status = when (result.status) {
            InputMode.JUNK -> { synchronized(this) { openCount++ }; 200 }
            InputMode.DIACRITICS -> { synchronized(this) { openCount = (openCount - 1).coerceAtLeast(0) }; 200 }
            InputMode.EMULATOR -> 404
            InputMode.PAUSED, InputMode.CRASHED -> 409
        }
        // Called after every row action whatever its status, since openCount may have changed.
        publishState()
        val json = JsonWriter()
        json.value { writeRowResult(result, labels) }
        return ApiResponse(json.out.toString(), status)
    }

    suspend fun handleVersion(since: Long?): ApiResponse {
        val snapshot = repository.getState()
        // When the caller's version matches, only the version and "unchanged": true are sent. A
        // null since always gets the full snapshot.
        if (since != null && since == snapshot.version) {
            val json = JsonWriter()
            json.open('{')
            json.longField(snapshot.version, "version")
            json.booleanField("unchanged", true)
            json.close('}')
            return ApiResponse(json.out.toString(), 200)
        }
        val json = JsonWriter()
        json.value { writeSnapshot(snapshot, labels) }
        return ApiResponse(json.out.toString(), 200)
    }

    suspend fun handleFeed(req: Map<String, String>): ApiResponse {
        // Only action "use" is accepted; it posts PanelAction.NONE before the feed is read.
        if (req["action"] != "use") return errorResponse("BAD_REQUEST", 400)
        repository.events.post(PanelAction.NONE)
        val snapshot = repository.getState()
        val feed = snapshot.feed
        val json = JsonWriter()
        json.open('{')
        json.name("feed")
        json.value { writeFeed(feed) }
        json.close('}')
        return ApiResponse(json.out.toString(), 200)
    }

    suspend fun handleOptionSearch(req: Map<String, String>): ApiResponse {
        val chan = labels.rows.resolve(req["row"]) ?: return errorResponse("UNKNOWN_ROW", 404)
        // The query is trimmed and cut to 60 characters. An empty query returns an empty list
        // without calling the repository.
        val query = (req["q"] ?: "").trim().take(60)
        if (query.isEmpty()) {
            val json = JsonWriter()
            json.open('{')
            json.name("options")
            json.open('[')
            json.close(']')
            json.close('}')
            return ApiResponse(json.out.toString(), 200)
        }
        // At most 30 options are returned.
        val options = repository.filterSuggestions(chan, query).take(30)
        val json = JsonWriter()
        json.open('{')
        json.name("options")
        json.open('[')
        for (option in options) {
            json.value { writeOption(option, labels) }
        }
        json.close(']')
        json.close('}')
        return ApiResponse(json.out.toString(), 200)
    }

    /**
     * Writes {"error": errId} with the given HTTP status.
     */
    fun errorResponse(errId: String, status: Int): ApiResponse {
        val json = JsonWriter()
        json.open('{')
        json.name("error")
        json.string(errId)
        json.close('}')
        val jsonText = json.out.toString()
        return ApiResponse(jsonText, status)
    }

    fun publishState() {
        // The client count is read under the cache guard so that it does not race with the
        // eviction in handleRequest.
        val snapshot = PageState(cache.guard.locked { cache.entries.size }, openCount)
        if (snapshot != state) {
            state = snapshot
            listener.update(snapshot)
        }
    }

    companion object
}
