/*
 * Builds read-only movie lookups and runs each on the Room database through performSuspending,
 * with a query object holding the SQL and its bindings. queryMoviesByIds widens an IN list to
 * match the number of ids. fetchSince chains a cursor-bounded read with a tail read until it has
 * gathered limit rows.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

/** Movie queries run as read-only reads against [database]. */
class MovieQueries(private val database: RoomDatabase) {

    /**
     * Fetches every movie whose id is in [ids] in one query.
     */
    suspend fun queryMoviesByIds(ids: List<String>): List<MovieEntity> {
        val builder = StringBuilder("SELECT * FROM movie WHERE id IN (")
        // One placeholder per id, so three ids give "IN (?,?,?)"; ListArgQuery then binds the ids
        // to them in list order.
        appendPlaceholders(builder, ids.size)
        builder.append(")")
        val sql = builder.toString()
        return performSuspending(database, true, false, ListArgQuery(sql, ids, 2))
    }

    /**
     * Reads movies for [key] starting at [cursor], then tops the result up to [limit] with a
     * second read. A [cursor] of Long.MIN_VALUE skips the first read and starts the second
     * one at [start]; otherwise the second read starts at Long.MAX_VALUE.
     */
    suspend fun fetchSince(
        key: String,
        cursor: Long,
        start: Long,
        limit: Int,
    ): List<MovieEntity> {
        val first: List<MovieEntity> = if (cursor == Long.MIN_VALUE) {
            emptyList()
        } else {
            performSuspending(database, true, false, MovieRangeQuery(key, cursor, start, limit, 0))
        }
        // Example: with limit 20, a first read of 20 rows returns at once, while a first read of
        // 12 rows asks the tail read for the remaining 8.
        if (first.size >= limit) return first
        val from = if (cursor == Long.MIN_VALUE) start else Long.MAX_VALUE
        val rest: List<MovieEntity> =
            performSuspending(database, true, false, MovieTailQuery(key, from, limit - first.size, 0))
        return first + rest
    }

    /** Read-only query keyed by [tag] and [key]. */
    suspend fun bumpUnconditional(tag: String, key: String) =
        performSuspending(database, true, false, TwoStringQuery(tag, key, 18))

    companion object
}
