/*
 * Writes rows of the tables the multi-table insert adapter does not cover: sync records, the
 * Trakt outbox, watched marks, watch progress and the VOD genre and variant rows. The kind byte fixed at construction picks the
 * table; insert replaces a row with the same key, and upsertAll inserts each row or, when its key
 * already exists, updates that row in place.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/**
 * Writes entities of one table, chosen by kind, over a connection the caller passes on each call.
 * A Table gives the name, the column order, the key columns and a function that lists an entity's
 * values in that order. Both adapters build their SQL and bind their parameters from that Table.
 * insert goes through an INSERT OR REPLACE adapter, and upsertAll goes through Room's
 * EntityUpsertAdapter, which pairs a plain INSERT with an UPDATE by key.
 */
class TrackingObserver(@JvmField val kind: Byte) {

    /** The owning DAO is not needed to bind rows; only the kind matters. */
    constructor(dao: Any?, kind: Byte) : this(kind)

    /**
     * Declared before both adapters because their initializers read it. Any kind outside 1, 3, 5,
     * 7, 9 and 11, such as 2, makes the constructor throw.
     */
    private val table: Table = when (kind.toInt()) {
        1 -> SYNC_RECORD
        3 -> TRAKT_OUTBOX
        5 -> VOD_VARIANT
        7 -> WATCHED
        11 -> VOD_GENRE
        9 -> WATCH_PROGRESS
        else -> throw IllegalArgumentException("no table for kind $kind")
    }

    /**
     * For SYNC_RECORD this yields INSERT OR REPLACE INTO `sync_record`
     * (`type`,`sync_key`,…,`applied`) VALUES (?,?,?,?,?,?,?), with one placeholder per column.
     */
    private val replaceAdapter = Adapter("INSERT OR REPLACE INTO", table)

    /**
     * The insert half has no conflict clause, so a duplicate key makes the insert fail, and that
     * failure is the case the upsert adapter answers with the update below.
     */
    private val upsertAdapter = EntityUpsertAdapter(
        Adapter("INSERT INTO", table),
        object : EntityDeleteOrUpdateAdapter<Any>() {
            // Every column is set again, keys included, so for VOD_VARIANT this reads UPDATE
            // `vod_variant` SET `media_type` = ?,`source_id` = ?,`row_id` = ?,`head_id` = ? WHERE
            // `media_type` = ? AND `row_id` = ?.
            override fun createQuery(): String =
                "UPDATE `${table.name}` SET " + table.columns.joinToString(",") { "`$it` = ?" } +
                    " WHERE " + table.keys.joinToString(" AND ") { "`$it` = ?" }

            override fun bind(statement: SQLiteStatement, entity: Any) {
                val values = table.values(entity)
                values.forEachIndexed { i, v -> bindValue(statement, i + 1, v) }
                // Key parameters follow the SET values and reuse them by column position. For
                // VOD_VARIANT, media_type (column 0) binds at 5 and row_id (column 2) binds at 6.
                // A key missing from columns gives indexOf -1, and the read throws.
                table.keys.forEachIndexed { i, key -> bindValue(statement, values.size + i + 1, values[table.columns.indexOf(key)]) }
            }
        },
    )

    fun insert(connection: SQLiteConnection, entity: Any) {
        replaceAdapter.insert(connection, entity)
    }

    fun upsertAll(connection: SQLiteConnection, entities: Iterable<*>) {
        // Each element must be the entity class its table's values function casts to, or binding
        // throws ClassCastException.
        @Suppress("UNCHECKED_CAST")
        upsertAdapter.upsert(connection, entities as Iterable<Any>)
    }

    private class Adapter(private val verb: String, private val table: Table) : EntityInsertAdapter<Any>() {
        override fun createQuery(): String =
            "$verb `${table.name}` (" + table.columns.joinToString(",") { "`$it`" } + ") VALUES (" +
                table.columns.joinToString(",") { "?" } + ")"

        override fun bind(statement: SQLiteStatement, entity: Any) {
            table.values(entity).forEachIndexed { i, v -> bindValue(statement, i + 1, v) }
        }
    }

    /**
     * values must return exactly one value per column, in the order of columns, because parameters
     * are bound by that position.
     */
    private class Table(val name: String, val columns: List<String>, val keys: List<String>, val values: (Any) -> List<Any?>)

    private companion object {
        /**
         * Parameters are 1-based. Booleans bind as 1 or 0, Doubles keep their fraction, other
         * Numbers bind as longs and enums bind as their name. Any other type throws.
         */
        fun bindValue(statement: SQLiteStatement, index: Int, value: Any?) {
            when (value) {
                null -> statement.bindNull(index)
                is String -> statement.bindText(index, value)
                is Boolean -> statement.bindLong(index, if (value) 1L else 0L)
                is Double -> statement.bindDouble(index, value)
                is Number -> statement.bindLong(index, value.toLong())
                is Enum<*> -> statement.bindText(index, value.name)
                else -> throw IllegalArgumentException("cannot bind ${value::class}")
            }
        }

        /**
         * The key is composite: a row is identified by type and sync_key together, so two records
         * that share only one of them are distinct rows.
         */
        val SYNC_RECORD = Table(
            "sync_record",
            listOf("type", "sync_key", "hlc", "deleted", "data", "pending", "applied"),
            listOf("type", "sync_key"),
        ) { e -> (e as SyncRecordEntity).run { listOf(type, syncKey, hlc, deleted, data, pending, applied) } }

        val TRAKT_OUTBOX = Table(
            "trakt_outbox",
            listOf("profile_key", "content_key", "op", "kind", "movie_tmdb", "show_tmdb", "season", "episode", "watched_at", "queued_at", "attempts"),
            listOf("profile_key", "content_key"),
        ) { e -> (e as WatchQueueEntry).run { listOf(profileKey, contentKey, op, kind, movieTmdb, showTmdb, season, episode, watchedAt, queuedAt, attempts) } }

        /** Kind 5 (SessionContext's cache): TaskDispatcher 14 upserts VodGenreSync's quality copies with it. */
        val VOD_VARIANT = Table(
            "vod_variant",
            listOf("media_type", "source_id", "row_id", "head_id"),
            listOf("media_type", "row_id"),
        ) { e -> (e as QualityCopy).run { listOf(mediaType, sourceId, rowId, headId) } }

        /** VodGenreDao's dao (TaskDispatcher 13: VodGenreSync's shelf places); 11 is this file's number, the tree shows no constructor of it. */
        val VOD_GENRE = Table(
            "vod_genre",
            listOf("media_type", "source_id", "genre", "sort", "row_id"),
            listOf("media_type", "genre", "row_id"),
        ) { e -> (e as ShelfPlace).run { listOf(mediaType, sourceId, genre, sort, rowId) } }

        val WATCHED = Table(
            "watched",
            listOf("profile_key", "content_key", "kind", "movie_tmdb", "show_tmdb", "season", "episode", "watched_at", "origin", "trakt"),
            listOf("profile_key", "content_key"),
        ) { e -> (e as RemoteMark).run { listOf(profileKey, contentKey, kind, movieTmdb, showTmdb, season, episode, watchedAt, origin, trakt) } }

        /**
         * Keyed by profile and content key, so each profile keeps one progress row per item, and a
         * replace or an update rewrites all eleven columns of it.
         */
        val WATCH_PROGRESS = Table(
            "watch_progress",
            listOf("profile_key", "content_key", "source_id", "remote_key", "kind", "series_key", "position_ms", "duration_ms", "completed", "updated_at", "hidden"),
            listOf("profile_key", "content_key"),
        ) { e -> (e as PlaybackProgress).run { listOf(profileKey, contentKey, sourceId, remoteKey, kind, seriesKey, positionMs, durationMs, completed, updatedAt, hidden) } }
    }
}
