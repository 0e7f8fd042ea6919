/*
 * The live all-sources lineup's pieces that LineupRepository and LineupStorage work with and the
 * tree holds nowhere, written from their calls and comments: the lineup's key (LineupData, which
 * LineupRepository calls LineupKey), the packed lineup (row ids, entry offsets, per-category entry
 * lists), its entries and the rows they are built from, the EPG links of a row, the channel-name
 * rules that give an entry its merge key (parseChannelName, classifyChannel) and the grouping of
 * entries into variant groups (groupVariants), the saved-lineup file format (LineupSerializer) and
 * the per-key serializer the repositories are built with (KeySerializer).
 */
package unnamed

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.buffer
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale

/**
 * What a lineup was built for: the sorted source ids joined by ',' and a version made of the
 * sources' fingerprint and the EPG matches' change stamp.
 */
data class LineupData(@JvmField val sourceIds: String, @JvmField val version: String)

/**
 * A channel row of one source as the lineup groups it: its id and keys, its name and the name of
 * its category (the group title), and its category's remote id.
 */
class LineupChannelRow(
    @JvmField val id: Long,
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val name: String,
    @JvmField val groupTitle: String?,
    @JvmField val categoryRemoteId: String?,
)

/** A usable EPG match of a row (epg_match with a guide channel, status AUTO, REVIEW or CONFIRMED). */
class EpgLink(
    @JvmField val sourceId: String,
    @JvmField val remoteKey: String,
    @JvmField val guideId: String,
    @JvmField val epgChannelId: String,
    @JvmField val offsetMin: Int,
)

/** A row id with its remote key. */
class RowKey(@JvmField val id: Long, @JvmField val remoteKey: String)

/**
 * One row of the lineup: its id, source and remote key, the merge key that groups it with its
 * variants (null: never grouped), its guide channels (guide id -> "epgChannelId@offsetMin"), its
 * category and, for movies, when it was added.
 */
data class LineupEntry(
    override val id: Long,
    val sourceId: String,
    val remoteKey: String,
    val mergeKey: String?,
    val guideChannels: Map<String, String> = emptyMap(),
    val categoryRemoteId: String?,
    val addedAt: Long = 0L,
) : ContentRef {
    /** "sourceId|remoteKey", the key callers look variants up by. */
    val externalKey: String get() = "$sourceId|$remoteKey"
}

/** A title's identity across sources: its TMDB id and its name key. */
class IdentityKeys(@JvmField val tmdbId: Long?, @JvmField val titleKey: String?)

/**
 * The merged live lineup. Entry i covers rowIds[entryStarts[i] until entryStarts[i + 1]] (its
 * variants, first row first); categoryEntries lists each merged category's entry indices in
 * ascending order; entryKeys holds each entry's (source, category) from its first row.
 */
class Lineup(
    @JvmField val entryStarts: IntArray,
    @JvmField val rowIds: LongArray,
    @JvmField val categories: List<CacheRow>,
    @JvmField val categoryEntries: Map<String, IntArray>,
    @JvmField val entryKeys: Array<Pair<String, String?>>,
) {
    /** The number of entries. */
    val entryCount: Int get() = entryStarts.size - 1

    /** rowIds sorted, for binary search; rowEntryIndex at the same slot is the row's entry. */
    @JvmField val sortedRowIds: LongArray
    @JvmField val rowEntryIndex: IntArray

    init {
        val entryOf = IntArray(rowIds.size)
        for (entry in 0 until entryCount) {
            for (slot in entryStarts[entry] until entryStarts[entry + 1]) entryOf[slot] = entry
        }
        val order = rowIds.indices.sortedBy { rowIds[it] }
        sortedRowIds = LongArray(order.size) { rowIds[order[it]] }
        rowEntryIndex = IntArray(order.size) { entryOf[order[it]] }
    }

    /** The entries of the category [key] in lineup order; the empty key stands for every entry. */
    fun entriesIn(key: String): List<Int> =
        if (key.isEmpty()) (0 until entryCount).toList() else categoryEntries[key]?.asList() ?: emptyList()

    /** The first row of the entry [entry]. */
    fun firstRowOf(entry: Int): Long = rowIds[entryStarts[entry]]

    /** The entry the row [rowId] belongs to, or -1. */
    fun entryOf(rowId: Long): Int {
        val slot = sortedRowIds.binarySearch(rowId)
        return if (slot >= 0) rowEntryIndex[slot] else -1
    }

    /** Same entries, rows, categories and category lists. */
    fun sameContent(other: Lineup): Boolean =
        entryStarts.contentEquals(other.entryStarts) && rowIds.contentEquals(other.rowIds) &&
            categories == other.categories && categoryEntries.keys == other.categoryEntries.keys &&
            categoryEntries.all { (key, entries) -> other.categoryEntries[key]?.contentEquals(entries) == true } &&
            entryKeys.contentEquals(other.entryKeys)
}

/** The kinds of channel rows that are not ordinary channels. */
enum class ChannelKind { RADIO, SEPARATOR, EVENT }

/** A channel name taken apart for merging: its title, its variant (region or feed mark) and its quality tier. */
class LineupName(@JvmField val title: String, @JvmField val variant: String?, @JvmField val tier: Int)

private val radioWord = Regex("""\bradio\b""", RegexOption.IGNORE_CASE)
private val separatorRow = Regex("""^\W{3,}.*\W{3,}$|^[\s#*=~_-]+$""")
private val eventRow = Regex("""^\s*(ppv|event|live event)s?\s*\d+\b""", RegexOption.IGNORE_CASE)
private val tierMarks = mapOf("sd" to 0, "hd" to 1, "720p" to 1, "fhd" to 2, "1080p" to 2, "uhd" to 3, "4k" to 3, "2160p" to 3)
private val feedMarks = setOf("east", "west", "plus1", "+1", "backup", "alt")

/**
 * What kind of row [name] is: a radio station (the word "radio" in the name or its group title),
 * a separator row ("##### UK #####"), a numbered event feed ("PPV 3", "Event 12"), or null for an
 * ordinary channel.
 */
fun classifyChannel(name: String, groupTitle: String?): ChannelKind? = when {
    separatorRow.matches(name.trim()) -> ChannelKind.SEPARATOR
    radioWord.containsMatchIn(name) || (groupTitle != null && radioWord.containsMatchIn(groupTitle)) -> ChannelKind.RADIO
    eventRow.containsMatchIn(name) -> ChannelKind.EVENT
    else -> null
}

/**
 * Takes a channel name apart: a leading region prefix of up to [maxRegionLength] letters ("UK:",
 * "USA |") becomes the variant, else one the group title starts with; quality marks (SD, HD, FHD,
 * UHD, 4K, 720p ...) give the tier (0 SD or none, 1 HD, 2 FHD, 3 UHD) and leave the title; feed
 * marks (East, West, +1, backup) join the variant. The title is the rest, lower-cased, accents
 * dropped, every run of other characters than letters and digits made one space.
 * "UK: BBC One FHD" gives ("bbc one", "uk", 2).
 */
fun parseChannelName(maxRegionLength: Int, name: String, groupTitle: String?): LineupName {
    val prefix = Regex("""^\s*([A-Za-z]{2,$maxRegionLength})\s*[:|]\s*""")
    var rest = name
    var region = prefix.find(name)?.let { rest = name.substring(it.range.last + 1); it.groupValues[1].lowercase(Locale.ROOT) }
    if (region == null && groupTitle != null) region = prefix.find(groupTitle)?.groupValues?.get(1)?.lowercase(Locale.ROOT)
    val words = java.text.Normalizer.normalize(rest.lowercase(Locale.ROOT), java.text.Normalizer.Form.NFD)
        .replace(Regex("""\p{M}+"""), "").split(Regex("""[^\p{L}\p{N}+]+""")).filter { it.isNotEmpty() }
    val tier = words.mapNotNull { tierMarks[it] }.maxOrNull() ?: 0
    val feeds = words.filter { it in feedMarks }
    val title = words.filter { it !in tierMarks && it !in feedMarks }.joinToString(" ")
    val variant = (listOfNotNull(region) + feeds).joinToString(" ").ifEmpty { null }
    return LineupName(title, variant, tier)
}

/**
 * Groups entries into variant groups: entries with the same merge key form one group (in the
 * order they come, so the first source's row leads), an entry without a merge key is a group of
 * its own. Groups come in the order of their first entry.
 */
fun groupVariants(entries: List<LineupEntry>): List<List<LineupEntry>> {
    val groups = ArrayList<MutableList<LineupEntry>>()
    val byKey = HashMap<String, MutableList<LineupEntry>>()
    for (entry in entries) {
        val key = entry.mergeKey
        if (key == null) {
            groups.add(arrayListOf(entry))
        } else {
            byKey.getOrPut(key) { ArrayList<LineupEntry>().also { groups.add(it) } }.add(entry)
        }
    }
    return groups
}

/**
 * The saved-lineup file (LineupStorage): a version number, then the key, the entry offsets, the
 * row ids, the categories, the per-category entry lists and the entries' keys, in that order, as
 * DataOutputStream writes them. A file of another version reads as an IOException.
 */
class LineupSerializer {
    companion object {
        private const val VERSION = 1

        @JvmStatic
        fun write(out: OutputStream, key: LineupData, lineup: Lineup) {
            val data = DataOutputStream(out.buffered())
            data.writeInt(VERSION)
            data.writeUTF(key.sourceIds)
            data.writeUTF(key.version)
            data.writeInt(lineup.entryStarts.size)
            lineup.entryStarts.forEach { data.writeInt(it) }
            data.writeInt(lineup.rowIds.size)
            lineup.rowIds.forEach { data.writeLong(it) }
            data.writeInt(lineup.categories.size)
            for (c in lineup.categories) {
                data.writeUTF(c.sourceId); data.writeUTF(c.mediaType); data.writeUTF(c.remoteId); data.writeUTF(c.name); data.writeInt(c.sort)
            }
            data.writeInt(lineup.categoryEntries.size)
            for ((category, entries) in lineup.categoryEntries) {
                data.writeUTF(category)
                data.writeInt(entries.size)
                entries.forEach { data.writeInt(it) }
            }
            for ((sourceId, category) in lineup.entryKeys) {
                data.writeUTF(sourceId)
                data.writeBoolean(category != null)
                if (category != null) data.writeUTF(category)
            }
            data.flush()
        }

        @JvmStatic
        fun read(input: InputStream): Pair<LineupData, Lineup> {
            val data = DataInputStream(input.buffered())
            if (data.readInt() != VERSION) throw IOException("lineup file version")
            val key = LineupData(data.readUTF(), data.readUTF())
            val entryStarts = IntArray(data.readInt()) { data.readInt() }
            val rowIds = LongArray(data.readInt()) { data.readLong() }
            val categories = List(data.readInt()) {
                val sourceId = data.readUTF(); val mediaType = data.readUTF(); val remoteId = data.readUTF(); val name = data.readUTF()
                CacheRow(data.readInt(), 0L, sourceId, mediaType, remoteId, name, null)
            }
            val categoryEntries = LinkedHashMap<String, IntArray>()
            repeat(data.readInt()) {
                val category = data.readUTF()
                categoryEntries[category] = IntArray(data.readInt()) { data.readInt() }
            }
            val entryKeys = Array(entryStarts.size - 1) { data.readUTF() to (if (data.readBoolean()) data.readUTF() else null) }
            return key to Lineup(entryStarts, rowIds, categories, categoryEntries, entryKeys)
        }
    }
}

/** LineupStorage's stream openers over okio (FlowAsReadOnly.openSource/openSink); asReadOnly is CallRateTracker's read-only view of a state flow (asStateFlow). */
object FlowAsReadOnly {
    @JvmStatic
    fun openSource(source: okio.Source): InputStream = source.buffer().inputStream()

    @JvmStatic
    fun openSink(sink: okio.Sink): OutputStream = sink.buffer().outputStream()

    /** MutableStateFlow.asStateFlow() as CallRateTracker and the profile editor call it (a CacheFlow: the same values, no writes). */
    @OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)
    @JvmStatic
    fun <T> asReadOnly(flow: kotlinx.coroutines.flow.StateFlow<T>): CacheFlow<T> = object : CacheFlow<T>, kotlinx.coroutines.flow.StateFlow<T> by flow {}

    /**
     * The composable KeyedAction's kinds 0 and 1 re-run with the modifier they kept. No file calls it or
     * holds its body: it draws an empty box on that modifier (its restart keeps the layout slot).
     */
    @JvmStatic
    fun Content(modifier: androidx.compose.ui.Modifier, composer: androidx.compose.runtime.Composer, changed: Int) {
        ComposeOutlines.Box(modifier, composer, 0)
    }
}

/**
 * Runs work one at a time per key: blocks under the same key wait for each other, blocks under
 * other keys run side by side (what the repositories are handed as their `KeySerializer`).
 */
class KeySerializer {
    private val locks = HashMap<Any, Mutex>()

    suspend fun <T> run(key: Any, block: suspend () -> T): T =
        synchronized(locks) { locks.getOrPut(key) { Mutex() } }.withLock { block() }
}

/** The first page's cursor as the lineup reads call it (ContentRepository's START). */
val PageCursor.Companion.INITIAL: PageCursor get() = PageCursor.START

/** A lineup cursor's position: the entries (or the merged position) read so far. */
val PageCursor.offset: Int get() = position
