/*
 * The merged-lineup DAO's insert adapters, under the name ListDispatchConsumer and ActionDispatcher
 * give that DAO (its Room class is not in the tree). Its five adapters are the bag's
 * MultiTableInsertAdapter kinds 14 to 18 taken in order: insertAdapter movie_merge_key,
 * secondInsertAdapter series_merge_key, thirdInsertAdapter merged_category, lineupBatchAdapter
 * merge_category_source (lists) and mergedLineupAdapter merged_lineup (one row), as ContentMerger
 * writes those tables.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class Dispatchers2 {
    @JvmField val insertAdapter = MergeTableAdapter(14)
    @JvmField val secondInsertAdapter = MergeTableAdapter(15)
    @JvmField val thirdInsertAdapter = MergeTableAdapter(16)
    @JvmField val lineupBatchAdapter = MergeTableAdapter(17)
    @JvmField val mergedLineupAdapter = MergeTableAdapter(18)
}

/** One merge table's insert: its MultiTableInsertAdapter kind, for a row or a list of rows. */
class MergeTableAdapter(kind: Int) {
    private val adapter = MultiTableInsertAdapter(kind.toByte())

    fun insert(connection: SQLiteConnection, row: Any) = adapter.insert(connection, row)

    fun insertAll(connection: SQLiteConnection, rows: List<*>) = adapter.insert(connection, rows)
}
