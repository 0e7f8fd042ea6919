/*
 * The pieces a catalog sync's change tracker (ProgrammeListingIngester, built by
 * SampleTableLoader.buildSampleTable) reads its stored rows with: the rows of one kind of one
 * source (remote key, content hash, sort) collected into a growing buffer, ordered by the remote
 * key's hash, and kept as the sorted index the tracker searches; the table of a catalog kind; and
 * the warning a sync keeps when the rows a pass did not see are more than half of a large table,
 * so they were held back instead of deleted.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** The table a catalog kind's rows are in. */
val CatalogKind.tableName: String get() = when (this) {
    CatalogKind.CHANNEL -> "channel"
    CatalogKind.MOVIE -> "movie"
    CatalogKind.SERIES -> "series"
}

/** The stored rows of one kind and source, sorted by remote-key hash: each row's hash, content hash and sort. */
class ListingIndex(val hashes: LongArray, val ids: LongArray, val revisions: IntArray)

/** Rows read so far: remote-key hashes (offsets), content hashes (times) and sorts (sizes), count of them filled. */
class SampleBuffer {
    var offsets: LongArray = LongArray(0)
    var times: LongArray = LongArray(0)
    var sizes: IntArray = IntArray(0)
    var count: Int = 0

    fun add(hash: Long, contentHash: Long, sort: Int) {
        if (count == offsets.size) {
            val size = maxOf(16, count * 2)
            offsets = offsets.copyOf(size)
            times = times.copyOf(size)
            sizes = sizes.copyOf(size)
        }
        offsets[count] = hash
        times[count] = contentHash
        sizes[count] = sort
        count++
    }
}

/**
 * Adds one row (remote key, content hash, sort) to the buffer, the key as its listing hash.
 * [variant] is the case tag of the R8-merged class the loader names (3).
 */
class ListingRowCollector(private val buffer: SampleBuffer, private val variant: Byte) : (SQLiteStatement) -> Unit {
    override fun invoke(row: SQLiteStatement) {
        buffer.add(ProgrammeListingIngester.listingHash(row.getText(0)), row.getLong(1), row.getLong(2).toInt())
    }
}

/**
 * Reads a source's rows of one kind (remote key, content hash, sort) into the collector. The
 * continuation and [variant] (9) are the R8-merged task's slots the loader fills.
 */
class ListingQuery(
    private val kind: CatalogKind,
    private val sourceId: String,
    private val collector: ListingRowCollector,
    private val continuation: Any?,
    private val variant: Byte,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare("SELECT remote_key, content_hash, sort FROM ${kind.tableName} WHERE source_id = ?").use { st ->
            st.bindText(1, sourceId)
            while (st.step()) collector(st)
        }
    }
}

/** Orders row positions by their remote-key hash, ascending, as the index's binary search needs. */
class ListingHashOrder(private val buffer: SampleBuffer, private val variant: Byte) : Comparator<Int> {
    override fun compare(a: Int, b: Int): Int = buffer.offsets[a].compareTo(buffer.offsets[b])
}

/** The row positions from..until-1, and those positions sorted. */
object ListingOrder {
    fun indicesOf(from: Int, until: Int): List<Int> = (from until until).toList()

    fun sortedIndices(indices: List<Int>, comparator: Comparator<Int>): List<Int> = indices.sortedWith(comparator)
}

/** A complete pass saw fewer than half of a large table's rows; their removal ([removing] of [total]) was held back. */
data class ListingsHeldBack(val removing: Int, val total: Int, val table: String) : SyncWarning()
