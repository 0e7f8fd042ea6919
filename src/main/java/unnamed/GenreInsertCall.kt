/*
 * Files a source's titles under one genre: runs VodGenreSync's INSERT ... SELECT on the given
 * connection, binding the genre name, the source id and then each category id of the IN list.
 * kind tells the movie (1) and series (0) statements apart; both bind the same way.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

class GenreInsertCall(
    private val sql: String,
    private val genre: String,
    private val sourceId: String,
    private val categoryIds: List<String>,
    @JvmField val kind: Byte,
) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        connection.prepare(sql).use { statement ->
            statement.bindText(1, genre)
            statement.bindText(2, sourceId)
            categoryIds.forEachIndexed { i, id -> statement.bindText(i + 3, id) }
            statement.step()
        }
    }
}
