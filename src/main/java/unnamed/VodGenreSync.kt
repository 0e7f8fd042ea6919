/*
 * Rebuilds one source's vod_genre rows through a strictly sequential chain of database calls, each
 * awaited before the next. The chain runs CachedQueryCall steps for MOVIE and SERIES, a batched
 * TaskDispatcher pass over all categories, and a second pair of CachedQueryCall steps on dao. It
 * then inserts genre rows derived from movie and series rows, and ends with a batched
 * TaskDispatcher pass over genreIds.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import com.tordavex.core.data.vod.VodGenre as Genre

internal class VodGenreSync(
    private val repository: GenreRepository,
    private val sourceId: String,
    private val categoryKeys: List<QualityCopy?>,
    private val categoryValues: List<QualityCopy>,
    private val dao: VodGenreDao,
    private val movieGenres: Map<Genre, List<String>>,
    private val seriesGenres: Map<Genre, List<String>>,
    private val genreIds: List<ShelfPlace?>,
) {
    suspend operator fun invoke() {
        val database = repository.database
        val epgDao = database.getServerOutboxDao()
        DatabaseCalls.perform(epgDao.db, false, true, CachedQueryCall("MOVIE", sourceId, 29))
        DatabaseCalls.perform(database.getServerOutboxDao().db, false, true, CachedQueryCall("SERIES", sourceId, 29))

        // Keys come first, then values, nulls included. With 3 keys and 4 values one batch of 7 is
        // dispatched, while 12000 entries give batches of 5000, 5000 and 2000.
        val categories = categoryKeys + categoryValues
        categories.chunked(5000).forEach { batch ->
            val batchDao = database.getVodGenreDao()
            DatabaseCalls.perform(batchDao.db, false, true, { c: SQLiteConnection -> batchDao.cache.upsertAll(c, batch) })
        }

        DatabaseCalls.perform(dao.db, false, true, CachedQueryCall("MOVIE", sourceId, 28))
        DatabaseCalls.perform(dao.db, false, true, CachedQueryCall("SERIES", sourceId, 28))

        movieGenres.forEach { (genre, categoryIds) ->
            categoryIds.chunked(500).forEach { part ->
                val sql = QueryStrings.withPlaceholders(
                    part,
                    StringBuilder()
                        .append("INSERT OR IGNORE INTO vod_genre (media_type, source_id, genre, sort, row_id)\n")
                        .append("           SELECT 'MOVIE', source_id, ?, sort, id FROM movie ")
                        .append("WHERE source_id = ? AND category_remote_id IN ("),
                    ")",
                )
                DatabaseCalls.perform(dao.db, false, true, GenreInsertCall(sql, genre.name, sourceId, part, 1))
            }
        }

        seriesGenres.forEach { (genre, categoryIds) ->
            categoryIds.chunked(500).forEach { part ->
                val sql = QueryStrings.withPlaceholders(
                    part,
                    StringBuilder()
                        .append("INSERT OR IGNORE INTO vod_genre (media_type, source_id, genre, sort, row_id)\n")
                        .append("           SELECT 'SERIES', source_id, ?, sort, id FROM series ")
                        .append("WHERE source_id = ? AND category_remote_id IN ("),
                    ")",
                )
                DatabaseCalls.perform(dao.db, false, true, GenreInsertCall(sql, genre.name, sourceId, part, 0))
            }
        }

        genreIds.chunked(5000).forEach { batch ->
            DatabaseCalls.perform(dao.db, false, true, { c: SQLiteConnection -> dao.dao.upsertAll(c, batch) })
        }
    }
}
