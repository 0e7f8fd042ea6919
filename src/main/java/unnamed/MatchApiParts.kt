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
    /** ChannelJsonWriter's encoders of a row's key and its category id. */
    @JvmField val idAdapter = IdAdapter(rows)
    @JvmField val categoryAdapter = IdAdapter(categories)
}

/** One id space as ChannelJsonWriter encodes through it: the token the phone sees for a key. */
class IdAdapter(private val table: LabelTable<String>) {
    fun encode(key: String): String = table.label(key, key)
}

/**
 * A row as ChannelJsonWriter writes it: the channel's key, number (0 without one), name, category
 * (id and name), the monogram its logo shows (logoSource), its brand colour (0: the app knows none,
 * as its channel summaries), section, whether it is an event channel, the channels it stands for
 * (one: a row is one channel), whether its options were worked out (always: the rows are built with
 * them), what it shows now, its suggestion and its alternatives.
 */
class ChannelSource(row: WorkspaceRow) {
    @JvmField val id: String = row.key
    @JvmField val number: Int = row.number ?: 0
    @JvmField val name: String = row.name
    @JvmField val categoryId: String = row.categoryId
    @JvmField val category: String? = row.category
    @JvmField val logoSource: String = row.name.filter { it.isLetterOrDigit() }.take(3).uppercase()
    @JvmField val brandColor: Long = 0L
    @JvmField val section: MetricType = row.section
    @JvmField val event: Boolean = row.section == MetricType.EVENTS
    @JvmField val members: Int = 1
    @JvmField val detailsLoaded: Boolean = true
    @JvmField val current: MatchCurrent = row.current
    @JvmField val suggestion: OptionRow? = row.suggestion?.let(::OptionRow)
    @JvmField val alternatives: java.util.ArrayList<OptionRow> = row.alternatives.mapTo(java.util.ArrayList(), ::OptionRow)
}

/** A guide channel offered for a row, as ChannelJsonWriter lists it: [value] the option (never null here). */
class OptionRow(@JvmField val value: MatchOption?)

/** An option's fields (TaskDispatcher 22's place in ChannelJsonWriter; the tree's body reads a richer option than the build has). */
class OptionJsonWriter(private val row: OptionRow, private val labels: IdRegistry) : (Any?) -> Any? {
    override fun invoke(writer: Any?): Any? {
        (writer as JsonWriter).writeOptionFields(row.value!!, labels)
        return Unit
    }
}

/** A row's "current" fields: the guide channel it shows, its guide, the link's origin and status (ActionFunction 24's place). */
class CurrentJsonWriter(private val row: ChannelSource, @Suppress("unused") private val labels: IdRegistry) : (Any?) -> Any? {
    override fun invoke(writer: Any?): Any? {
        val json = writer as JsonWriter
        json.field("name", row.current.name)
        json.field("guide", row.current.guide)
        json.name("origin")
        if (row.current.kind == null) json.raw("null") else { json.open('{'); json.field("kind", row.current.kind); json.close('}') }
        json.field("status", row.current.status)
        return Unit
    }
}

fun JsonWriter.writeOption(option: MatchOption, labels: IdRegistry) {
    open('{')
    writeOptionFields(option, labels)
    close('}')
}

private fun JsonWriter.writeOptionFields(option: MatchOption, labels: IdRegistry) {
    field("id", labels.options.label(option.key, RowOption(option.key, option.kind, option.name, option.offsetHours)))
    field("name", option.name)
    field("offsetHours", option.offsetHours)
    field("guide", option.guide)
    name("origin")
    open('{')
    field("kind", option.kind)
    close('}')
}

/** A row: the tree's writer (ChannelJsonWriter) over the row as a ChannelSource. */
fun JsonWriter.writeRow(labels: IdRegistry, row: WorkspaceRow) = writeObject(ChannelJsonWriter(labels, ChannelSource(row)))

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
