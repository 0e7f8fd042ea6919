/*
 * Writes catalog rows through compiled SQLite statements inside write transactions and deletes
 * every row tied to a source id. insertAll reuses one statement for all rows and lets a
 * caller-supplied binder fill the placeholders; insertMovies feeds it the INSERT_MOVIE upsert.
 * deleteSource runs one DELETE per listed table plus a filtered watch_progress delete, each
 * committed separately.
 */
package unnamed

import androidx.sqlite.db.SupportSQLiteStatement
import com.tordavex.core.database.VersoDatabase

// Writes catalog rows and clears the rows of a source.
class CatalogWriter(val database: VersoDatabase) {
    suspend fun insertAll(sql: String, items: List<Any>, bind: (SupportSQLiteStatement, Any) -> Unit) {
        // An empty list returns before any transaction is opened.
        if (items.isEmpty()) return
        database.withWriteTransaction {
            val stmt = compileStatement(sql)
            try {
                for (item in items) {
                    // The binder must set every placeholder each time; clearBindings keeps a
                    // previous row's values out of a row whose binder skips one.
                    bind(stmt, item)
                    stmt.executeInsert(); stmt.clearBindings()
                }
            } finally { stmt.close() }
            // Reached only if every insert completed, since an exception leaves the block through
            // the finally above.
            successfulTransaction()
            Unit
        }
    }

    // Each chunk of 500 rows is written in its own transaction.
    suspend fun insertChunked(writer: BatchWriter, items: ArrayList<Any>) {
        // Example: 1,250 items become chunks of 500, 500 and 250 in three transactions, so a
        // failure in the third leaves the first 1,000 written.
        for (chunk in items.chunked(500)) database.withWriteTransaction { writer.write(chunk) }
    }

    suspend fun deleteSource(source: String) {
        val db = database
            // The watch_progress delete also requires content_key to start with "src:", so the
            // source's other progress rows stay.
            val stmts = tableNames.map { "DELETE FROM $it WHERE source_id = ?" } + "DELETE FROM watch_progress WHERE source_id = ? AND content_key LIKE 'src:%'"
            for (sql in stmts) {
                // Each statement gets its own transaction, so a failure stops the loop but leaves
                // the earlier tables cleared.
                db.withWriteTransaction {
                    val st = compileStatement(sql); try { st.bindString(1, source); st.executeUpdateDelete() } finally { st.close() }
                    successfulTransaction()
                    Unit
                }
            }
    }

    suspend fun insertMovies(rows: List<MovieEntity>) {
        insertAll(INSERT_MOVIE, rows, CatalogRowBinder(this, 0))
    }

    companion object {
        /**
         * Upserts on (source_id, remote_key). The WHERE clause updates a conflicting row only when
         * content_hash or sort changed, leaving unchanged rows as they are. Nineteen placeholders
         * match the nineteen columns in listed order.
         */
        @JvmField val INSERT_CHANNEL = "INSERT INTO channel (source_id, remote_key, category_remote_id, name, number, logo_url, tvg_id, tvg_name, tvg_shift_min,\n    stream_id, url_enc, headers_json, drm_json, catchup_type, catchup_days, catchup_source, is_radio, sort, content_hash)\nVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)\nON CONFLICT(source_id, remote_key) DO UPDATE SET\n    category_remote_id = excluded.category_remote_id, name = excluded.name, number = excluded.number,\n    logo_url = excluded.logo_url, tvg_id = excluded.tvg_id, tvg_name = excluded.tvg_name, tvg_shift_min = excluded.tvg_shift_min,\n    stream_id = excluded.stream_id, url_enc = excluded.url_enc, headers_json = excluded.headers_json, drm_json = excluded.drm_json,\n    catchup_type = excluded.catchup_type, catchup_days = excluded.catchup_days, catchup_source = excluded.catchup_source,\n    is_radio = excluded.is_radio, sort = excluded.sort, content_hash = excluded.content_hash\nWHERE channel.content_hash != excluded.content_hash OR channel.sort != excluded.sort"
        /**
         * Same upsert pattern for movie, with sixteen columns and sixteen placeholders.
         */
        @JvmField val INSERT_MOVIE = "INSERT INTO movie (source_id, remote_key, category_remote_id, title, year, tmdb_id, rating, poster_url, container_ext,\n    stream_id, url_enc, added_at, sort, content_hash, raw_title, genre)\nVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)\nON CONFLICT(source_id, remote_key) DO UPDATE SET\n    category_remote_id = excluded.category_remote_id, title = excluded.title, year = excluded.year, tmdb_id = excluded.tmdb_id,\n    rating = excluded.rating, poster_url = excluded.poster_url, container_ext = excluded.container_ext,\n    stream_id = excluded.stream_id, url_enc = excluded.url_enc, added_at = excluded.added_at,\n    sort = excluded.sort, content_hash = excluded.content_hash, raw_title = excluded.raw_title, genre = excluded.genre\nWHERE movie.content_hash != excluded.content_hash OR movie.sort != excluded.sort"
        @JvmField val INSERT_SERIES = "INSERT INTO series (source_id, remote_key, category_remote_id, title, year, tmdb_id, rating, poster_url, plot, genre,\n    last_modified, sort, content_hash, raw_title)\nVALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)\nON CONFLICT(source_id, remote_key) DO UPDATE SET\n    category_remote_id = excluded.category_remote_id, title = excluded.title, year = excluded.year, tmdb_id = excluded.tmdb_id,\n    rating = excluded.rating, poster_url = excluded.poster_url, plot = excluded.plot, genre = excluded.genre,\n    last_modified = excluded.last_modified, sort = excluded.sort, content_hash = excluded.content_hash,\n    raw_title = excluded.raw_title\nWHERE series.content_hash != excluded.content_hash OR series.sort != excluded.sort"
        /**
         * Tables cleared by deleteSource in this order, each filtered on source_id.
         */
        @JvmField val tableNames = listOf("episode", "vod_genre", "vod_variant", "station_member", "station_input", "station_pin", "station_split", "epg_match", "epg_candidate", "epg_upgrade", "favourite", "recent_channel", "hidden_item")
    }
}
