/*
 * The query objects of MovieQueries and of its series twin SeriesQueryRepository (named by
 * SettingWriteAction, which reads a source's newest titles through both), written from
 * MovieQueries' comments: newest first by the date the panel gave a title (a movie's added_at, a
 * series' last_modified), then by id; a read after a cursor continues strictly below its (date,
 * id); titles without a date come after every dated one, newest id first (the tail read). Rows are
 * read by column name as CategoryPageQuery reads them; every value is bound as a parameter.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

private fun SQLiteStatement.textOrNull(i: Int): String? = if (isNull(i)) null else getText(i)
internal fun SQLiteStatement.longOrNull(i: Int): Long? = if (isNull(i)) null else getLong(i)

/** The movie rows of a `SELECT * FROM movie` statement. */
internal fun SQLiteStatement.movieRows(): List<MovieEntity> {
    val c = { name: String -> getColumnIndexOrThrow(this, name) }
    val id = c("id"); val sourceId = c("source_id"); val remoteKey = c("remote_key"); val category = c("category_remote_id")
    val title = c("title"); val rawTitle = c("raw_title"); val year = c("year"); val tmdb = c("tmdb_id"); val rating = c("rating")
    val poster = c("poster_url"); val ext = c("container_ext"); val streamId = c("stream_id"); val url = c("url_enc")
    val added = c("added_at"); val sort = c("sort"); val hash = c("content_hash"); val genre = c("genre")
    val out = ArrayList<MovieEntity>()
    while (step()) {
        out += MovieEntity(
            getLong(id), getText(sourceId), getText(remoteKey), textOrNull(category), getText(title), getText(rawTitle),
            longOrNull(year)?.toInt(), longOrNull(tmdb), if (isNull(rating)) null else getDouble(rating), textOrNull(poster),
            textOrNull(ext), textOrNull(streamId), textOrNull(url), longOrNull(added), getLong(sort).toInt(), getLong(hash),
            textOrNull(genre),
        )
    }
    return out
}

/** The series rows of a `SELECT * FROM series` statement. */
internal fun SQLiteStatement.seriesRows(): List<SeriesEntity> {
    val c = { name: String -> getColumnIndexOrThrow(this, name) }
    val id = c("id"); val sourceId = c("source_id"); val remoteKey = c("remote_key"); val category = c("category_remote_id")
    val title = c("title"); val rawTitle = c("raw_title"); val year = c("year"); val tmdb = c("tmdb_id"); val rating = c("rating")
    val poster = c("poster_url"); val plot = c("plot"); val genre = c("genre"); val modified = c("last_modified")
    val sort = c("sort"); val hash = c("content_hash"); val fetched = c("episodes_fetched_at")
    val out = ArrayList<SeriesEntity>()
    while (step()) {
        out += SeriesEntity(
            getLong(id), getText(sourceId), getText(remoteKey), textOrNull(category), getText(title), getText(rawTitle),
            longOrNull(year)?.toInt(), longOrNull(tmdb), if (isNull(rating)) null else getDouble(rating), textOrNull(poster),
            textOrNull(plot), textOrNull(genre), longOrNull(modified), getLong(sort).toInt(), getLong(hash), longOrNull(fetched),
        )
    }
    return out
}

/** A title table's date column: movies by added_at, series by last_modified. */
private fun dateColumn(table: String) = if (table == "movie") "added_at" else "last_modified"

/** Binds the values in order (text as text, numbers as integers) and runs the read. */
private fun <R> SQLiteConnection.read(sql: String, values: List<Any>, rows: (SQLiteStatement) -> R): R =
    prepare(sql).use { st ->
        values.forEachIndexed { i, v -> if (v is String) st.bindText(i + 1, v) else st.bindLong(i + 1, (v as Number).toLong()) }
        rows(st)
    }

/** Movies by id (kind 2): the ids go to the IN list's placeholders in list order. */
class ListArgQuery(@JvmField val sql: String, @JvmField val args: List<String>, @JvmField val kind: Int) :
    (SQLiteConnection) -> List<MovieEntity> {
    override fun invoke(connection: SQLiteConnection): List<MovieEntity> = connection.read(sql, args) { it.movieRows() }
}

/** A source's dated titles below the (date, id) cursor, newest first (kind 0 movies, 1 series). */
class TitleRangeQuery(
    @JvmField val sourceId: String,
    @JvmField val beforeDate: Long,
    @JvmField val beforeId: Long,
    @JvmField val limit: Int,
    @JvmField val kind: Int,
) : (SQLiteConnection) -> List<Any> {
    override fun invoke(connection: SQLiteConnection): List<Any> {
        val table = if (kind == 0) "movie" else "series"
        val date = dateColumn(table)
        val sql = "SELECT * FROM $table WHERE source_id = ? AND $date IS NOT NULL AND ($date < ? OR ($date = ? AND id < ?)) " +
            "ORDER BY $date DESC, id DESC LIMIT ?"
        return connection.read(sql, listOf(sourceId, beforeDate, beforeDate, beforeId, limit)) {
            if (kind == 0) it.movieRows() else it.seriesRows()
        }
    }
}

/** A source's undated titles below an id, newest id first (kind 0 movies, 1 series). */
class TitleTailQuery(@JvmField val sourceId: String, @JvmField val beforeId: Long, @JvmField val limit: Int, @JvmField val kind: Int) :
    (SQLiteConnection) -> List<Any> {
    override fun invoke(connection: SQLiteConnection): List<Any> {
        val table = if (kind == 0) "movie" else "series"
        val sql = "SELECT * FROM $table WHERE source_id = ? AND ${dateColumn(table)} IS NULL AND id < ? ORDER BY id DESC LIMIT ?"
        return connection.read(sql, listOf(sourceId, beforeId, limit)) { if (kind == 0) it.movieRows() else it.seriesRows() }
    }
}

@Suppress("UNCHECKED_CAST")
fun MovieRangeQuery(key: String, cursor: Long, start: Long, limit: Int, kind: Int): (SQLiteConnection) -> List<MovieEntity> =
    TitleRangeQuery(key, cursor, start, limit, kind) as (SQLiteConnection) -> List<MovieEntity>

@Suppress("UNCHECKED_CAST")
fun MovieTailQuery(key: String, from: Long, limit: Int, kind: Int): (SQLiteConnection) -> List<MovieEntity> =
    TitleTailQuery(key, from, limit, kind) as (SQLiteConnection) -> List<MovieEntity>

/** Kind 18 is CachedQueryCall 0x12: the movie of a source with this remote key. */
fun TwoStringQuery(sourceId: String, remoteKey: String, kind: Int): (SQLiteConnection) -> MovieEntity? = { connection ->
    CachedQueryCall(sourceId, remoteKey, kind.toByte()).invoke(connection) as MovieEntity?
}

/** MovieQueries' series twin (SettingWriteAction's `SeriesQueryRepository.fetchSeriesBatch`). */
class SeriesQueryRepository(private val database: RoomDatabase) {
    /** A source's newest series after the (date, id) cursor, topped up with undated ones; as MovieQueries.fetchSince. */
    @Suppress("UNCHECKED_CAST")
    suspend fun fetchSeriesBatch(key: String, cursor: Long, start: Long, limit: Int): List<SeriesEntity> {
        val first = if (cursor == Long.MIN_VALUE) emptyList() else
            performSuspending(database, true, false, TitleRangeQuery(key, cursor, start, limit, 1)) as List<SeriesEntity>
        if (first.size >= limit) return first
        val from = if (cursor == Long.MIN_VALUE) start else Long.MAX_VALUE
        return first + performSuspending(database, true, false, TitleTailQuery(key, from, limit - first.size, 1)) as List<SeriesEntity>
    }

    companion object {
        suspend fun fetchSeriesBatch(queries: SeriesQueryRepository, key: String, cursor: Long, start: Long, limit: Int) =
            queries.fetchSeriesBatch(key, cursor, start, limit)
    }
}

/** SettingWriteAction's static call on MovieQueries' companion. */
suspend fun MovieQueries.Companion.fetchSince(queries: MovieQueries, key: String, cursor: Long, start: Long, limit: Int) =
    queries.fetchSince(key, cursor, start, limit)
