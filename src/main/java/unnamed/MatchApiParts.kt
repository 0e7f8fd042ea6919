/*
 * The pieces of the phone's match API (ApiController) that the tree names and holds nowhere: the
 * per-client cache the companion's server keeps (StateCache: the 16 client addresses seen last,
 * with the time each asked, under one lock), the ids the phone sees (IdRegistry: a random token per
 * row, category and option for this run), the page state the controller publishes (PageState:
 * clients seen, decisions saved and not undone), the request enums as the match page sends them, and
 * the JSON writers of the replies (field names as the match page in WebPages reads them).
 */
package unnamed

import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/** The lock the client map is read and written under. */
class StateGuard(@JvmField val lock: Any = ReentrantLock()) {
    fun <T> locked(block: () -> T): T = (lock as ReentrantLock).withLock(block)
}

/** The companion's clients: address to the last time it asked, oldest first. */
class StateCache(@JvmField val clock: Clock = Clock { System.currentTimeMillis() }) {
    @JvmField val entries = LinkedHashMap<String, Long>()
    @JvmField val guard = StateGuard()
}

/** What the controller publishes when it changes: the clients in the cache and the decisions open (saved, not undone). */
data class PageState(val clients: Int, val open: Int)

/** Receives the controller's page state. */
fun interface ClickAction {
    fun update(state: PageState)
}

/** The match page's sections (its SECTIONS, in its order). */
enum class MetricType { NEEDS_YOU, MATCHED, NO_GUIDE, SKIPPED, EVENTS }

/** /api/category's actions. */
enum class AccessMode { OPEN, ACCEPT_LIKELY, UNDO_LIKELY, SKIP, UNSKIP }

/** /api/decide's actions. */
enum class GuideResponse { NO_GUIDE, CHOOSE, ACCEPT, UNDO }

/**
 * A row action's outcome, under the renamer's names: JUNK = saved, DIACRITICS = undone,
 * EMULATOR = unknown row, PAUSED = nothing to undo, CRASHED = nothing to accept (no suggestion).
 */
enum class InputMode { JUNK, DIACRITICS, EMULATOR, PAUSED, CRASHED }

/** The one workspace event the phone posts: use the feed (matches from people with your provider and guide). */
enum class FeedAction { NONE }

/** A guide channel offered for a row: channelId "guideId|guide channel id", kind the option's origin, number its offset in hours. */
data class RowOption(val channelId: String, val kind: String, val title: String, val number: Int)

/** One id space: a random token per value, a token this run did not hand out resolves to null. */
class LabelTable<T : Any>(private val length: Int) {
    private val random = SecureRandom()
    private val tokens = ConcurrentHashMap<String, String>()
    private val values = ConcurrentHashMap<String, T>()

    fun label(key: String, value: T): String {
        val token = tokens.computeIfAbsent(key) {
            val bytes = ByteArray((length + 1) / 2)
            random.nextBytes(bytes)
            bytes.joinToString("") { "%02x".format(it) }.take(length)
        }
        values[token] = value
        return token
    }

    fun resolve(token: String?): T? = token?.let { values[it] }
}

/** The ids the phone sees for rows (row keys), categories (category ids) and options, tokens of [length] characters. */
class IdRegistry(length: Int) {
    val rows = LabelTable<String>(length)
    val categories = LabelTable<String>(length)
    val options = LabelTable<RowOption>(length)
}

fun JsonWriter.writeOption(option: MatchOption, labels: IdRegistry) {
    open('{')
    field("id", labels.options.label(option.key, RowOption(option.key, option.kind, option.name, option.offsetHours)))
    field("name", option.name)
    field("offsetHours", option.offsetHours)
    field("guide", option.guide)
    name("origin")
    open('{')
    field("kind", option.kind)
    close('}')
    close('}')
}

fun JsonWriter.writeRow(labels: IdRegistry, row: WorkspaceRow) {
    open('{')
    field("id", labels.rows.label(row.key, row.key))
    field("name", row.name)
    field("number", row.number)
    field("logoText", row.name.filter { it.isLetterOrDigit() }.take(3).uppercase())
    field("category", row.category)
    field("section", row.section)
    name("current")
    open('{')
    field("name", row.current.name)
    field("guide", row.current.guide)
    name("origin")
    if (row.current.kind == null) raw("null") else { open('{'); field("kind", row.current.kind); close('}') }
    field("status", row.current.status)
    close('}')
    name("suggestion")
    val suggestion = row.suggestion
    if (suggestion == null) raw("null") else writeOption(suggestion, labels)
    name("alternatives")
    open('[')
    for (option in row.alternatives) writeOption(option, labels)
    close(']')
    close('}')
}

fun JsonWriter.writeRowPage(page: RowPage, cursor: Int?, labels: IdRegistry) {
    open('{')
    name("rows")
    open('[')
    for (row in page.rows) writeRow(labels, row)
    close(']')
    field("next", cursor)
    field("total", page.total)
    close('}')
}

fun JsonWriter.writeCategory(labels: IdRegistry, category: CategoryState) {
    open('{')
    field("id", labels.categories.label(category.id, category.id))
    field("name", category.name)
    field("needsYou", category.needsYou)
    field("skipped", category.skipped)
    field("likely", category.likely)
    close('}')
}

fun JsonWriter.writeFeed(feed: FeedState) {
    open('{')
    field("state", feed.state)
    field("applied", feed.applied)
    field("toReview", feed.toReview)
    field("feedPeople", feed.people)
    field("problem", feed.problem)
    close('}')
}

fun JsonWriter.writeSnapshot(snapshot: WorkspaceSnapshot, labels: IdRegistry) {
    open('{')
    field("version", snapshot.version)
    field("loading", false)
    name("guides")
    open('[')
    for (guide in snapshot.guides) value(guide)
    close(']')
    name("counts")
    open('{')
    for (section in MetricType.entries) field(section.name, snapshot.counts[section] ?: 0)
    close('}')
    name("categories")
    open('[')
    for (category in snapshot.categories) writeCategory(labels, category)
    close(']')
    name("feed")
    writeFeed(snapshot.feed)
    close('}')
}

/** {"outcome": SAVED | UNDONE | NOTHING_TO_UNDO | UNKNOWN_ROW | NOTHING_TO_ACCEPT, "alsoUpdated": n, "row": the row now}. */
fun JsonWriter.writeRowResult(result: RowResult, labels: IdRegistry) {
    open('{')
    field("outcome", when (result.status) {
        InputMode.JUNK -> "SAVED"
        InputMode.DIACRITICS -> "UNDONE"
        InputMode.EMULATOR -> "UNKNOWN_ROW"
        InputMode.PAUSED -> "NOTHING_TO_UNDO"
        InputMode.CRASHED -> "NOTHING_TO_ACCEPT"
    })
    field("alsoUpdated", result.alsoUpdated)
    name("row")
    val row = result.row
    if (row == null) raw("null") else writeRow(labels, row)
    close('}')
}

/** A JSON object's members as text (the companion server's parse). */
fun parseJsonObject(text: String): Map<String, String>? = Owner.parseJsonObject(text)
