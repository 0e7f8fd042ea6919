/*
 * Runs the statement so its rows fill a shared sample buffer, then sorts the row indices with a
 * comparator over that buffer and copies the three columns in that order into the sample index
 * given to the returned ingester.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import unnamed.CatalogKind as SqliteStatement
import unnamed.ListingRowCollector as SwitchLambda
import unnamed.ListingQuery as CoroutineTask2
import unnamed.ListingHashOrder as KeyedComparator
import unnamed.ListingOrder as ListUtils
import unnamed.ListingOrder as ColumnIndex
import unnamed.ListingIndex as SampleIndex

/** Reads rows into three parallel arrays and returns them reordered by the sorted row indices. */
internal class SampleTableLoader {
    suspend fun buildSampleTable(writer: CatalogWriter, statement: SqliteStatement, name: String): ProgrammeListingIngester {
        val buffer = SampleBuffer()
        // The arrays start with room for 1024 rows, but count marks how many are filled, so every
        // copy below reads only the first count slots.
        buffer.offsets = LongArray(1024)
        buffer.times = LongArray(1024)
        buffer.sizes = IntArray(1024)
        val collector = SwitchLambda(buffer, 3.toByte())
        // The run must finish before count is read, because the collector fills the buffer during
        // this call.
        closeAfterRun(writer.database, CoroutineTask2(statement, name, collector, null, 9.toByte()))
        val count = buffer.count
        // The list holds original row positions in sorted order: if the comparator ranks row 1,
        // then row 2, then row 0, the list is 1,2,0 and each copied array starts with row 1's
        // value.
        val list = ListUtils.sortedIndices(ColumnIndex.indicesOf(0, count), KeyedComparator(buffer, 2.toByte()))
        val offsets = LongArray(buffer.count)
        for (i in offsets.indices) {
            val index = list[i]
            offsets[i] = buffer.offsets[index.toInt()]
        }
        val times = LongArray(buffer.count)
        for (i in times.indices) {
            val index = list[i]
            times[i] = buffer.times[index.toInt()]
        }
        val sizes = IntArray(buffer.count)
        for (i in sizes.indices) {
            val index = list[i]
            sizes[i] = buffer.sizes[index.toInt()]
        }
        val sampleIndex = SampleIndex(offsets, times, sizes)
        return ProgrammeListingIngester(writer, statement, name, sampleIndex)
    }
}

// Runs the read on a reader connection of the database; the connection goes back when it ends.
private suspend fun closeAfterRun(database: RoomDatabase, read: (SQLiteConnection) -> Unit) = database.readOn(read)
