/*
 * Loads one page of movies or series for a category. The "*" category is paged through the remote
 * api, narrowed to a category derived from genre when one is given. Other categories are queried
 * from the local database, with a genre-filtered query after a genre cache refresh when genre is
 * set. Each local result comes back with a cursor built from its last row.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.tordavex.core.data.vod.VodGenre as Genre
import kotlin.Pair as Pair2
import unnamed.MovieEntity as MovieEntry
import unnamed.SeriesEntity as MovieRecord
import unnamed.ContentMerger.Companion as CategoryKey

class RemoteHistoryFetcher(
    private val categoryId: String,
    private val source: ContentRepository,
    private val genre: Genre?,
    private val limit: Short
) {
    suspend fun fetchMovies(start: PageCursor): Pair2<List<Any>, PageCursor> {
        var nextCursor = start
        // For "*" the api call builds the returned cursor itself.
        if (categoryId == "*") {
            val category = genre?.let { CategoryKey.toCategory(it) }
            return source.api.loadPagedMovies(category, nextCursor, limit)
        }
        if (genre != null) {
            source.genreRepository.updateGenreCache(categoryId)
            val movies: List<Any> = QueryRunner.runSuspending(
                source.database.getStationPinDao().db, true, false,
                CategoryQuery(categoryId, genre.name, nextCursor.position, nextCursor.id, limit, 3)
            )
            // The next cursor takes the last row's id and position: a last row with id "m1" at
            // position 40 gives PageCursor("m1", 40). An empty page keeps start, and a last row
            // that is not a MovieEntry fails the cast.
            nextCursor = (movies.lastOrNull() as MovieEntry?)?.let { PageCursor(it.id, it.position) } ?: nextCursor
            return Pair2(movies, nextCursor)
        }
        val movies: List<Any> = QueryRunner.runSuspending(
            source.database.getVodGenreDao().db, true, false,
            RecordQuery(categoryId, nextCursor.position, nextCursor.id, limit, 1)
        )
        nextCursor = (movies.lastOrNull() as MovieEntry?)?.let { PageCursor(it.id, it.position) } ?: nextCursor
        return Pair2(movies, nextCursor)
    }

    /**
     * Follows the same branches as fetchMovies, but uses the series DAO, different trailing query
     * arguments, and MovieRecord rows for the cursor.
     */
    suspend fun fetchSeries(start: PageCursor): Pair2<List<Any>, PageCursor> {
        var nextCursor = start
        if (categoryId == "*") {
            val category = genre?.let { CategoryKey.toCategory(it) }
            return source.api.loadPagedSeries(category, nextCursor, limit)
        }
        if (genre != null) {
            source.genreRepository.updateGenreCache(categoryId)
            val entries: List<Any> = QueryRunner.runSuspending(
                source.database.getStationPinDao().db, true, false,
                CategoryQuery(categoryId, genre.name, nextCursor.position, nextCursor.id, limit, 2)
            )
            nextCursor = (entries.lastOrNull() as MovieRecord?)?.let { PageCursor(it.id, it.position) } ?: nextCursor
            return Pair2(entries, nextCursor)
        }
        val entries: List<Any> = QueryRunner.runSuspending(
            source.database.getSeriesDao().db, true, false,
            RecordQuery(categoryId, nextCursor.position, nextCursor.id, limit, 2)
        )
        nextCursor = (entries.lastOrNull() as MovieRecord?)?.let { PageCursor(it.id, it.position) } ?: nextCursor
        return Pair2(entries, nextCursor)
    }
}

// This file's names (the fetcher's "categoryId" is the source it pages, "*" the all-sources index,
// as ContentRepository's playlist id): a genre is the VOD genre, its all-sources category the merged
// lineup's genre category; the genre cache is ContentRepository's GenreRepository's.
private fun CategoryKey.toCategory(genre: Genre): String = genreKey(genre)

/** The all-sources index's movies (or series) of a category, "" for every category. */
private suspend fun AllSourcesIndex.loadPagedMovies(category: String?, cursor: PageCursor, limit: Short) =
    moviePage(category ?: "", cursor, limit.toInt())

private suspend fun AllSourcesIndex.loadPagedSeries(category: String?, cursor: PageCursor, limit: Short) =
    seriesPage(category ?: "", cursor, limit.toInt())

private val ContentRepository.genreRepository: GenreRepository get() = source

private object QueryRunner {
    @Suppress("UNCHECKED_CAST")
    suspend fun runSuspending(db: RoomDatabase, readOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): List<Any> =
        performSuspending(db, readOnly, inTransaction, block) as List<Any>
}

/** A source's titles of a genre after the cursor (CategoryPageQuery 3 movies, 2 series). */
private fun CategoryQuery(sourceId: String, genre: String, afterSort: Int, afterId: Long, limit: Short, kind: Int) =
    CategoryPageQuery(sourceId, genre, afterSort, afterId, limit.toInt(), kind.toByte())

/** A source's titles after the (sort, id) cursor, in sort then id order (kind 1 movies, 2 series). */
private fun RecordQuery(sourceId: String, afterSort: Int, afterId: Long, limit: Short, kind: Int): (SQLiteConnection) -> List<Any> = { connection ->
    val table = if (kind == 1) "movie" else "series"
    connection.prepare("SELECT * FROM $table WHERE source_id = ? AND (sort > ? OR (sort = ? AND id > ?)) ORDER BY sort, id LIMIT ?").use { st ->
        st.bindText(1, sourceId)
        st.bindLong(2, afterSort.toLong())
        st.bindLong(3, afterSort.toLong())
        st.bindLong(4, afterId)
        st.bindLong(5, limit.toLong())
        if (kind == 1) st.movieRows() else st.seriesRows()
    }
}

private val MovieEntry.position: Int get() = sort
private val MovieRecord.position: Int get() = sort
