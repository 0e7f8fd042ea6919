/*
 * Catalog sessions of a source sync: each writes one table's rows (channel, movie or series) for
 * one source in batches, upserting on source and remote key with CatalogWriter's statements so
 * unchanged rows stay as they are, remembers the keys it saw and, after a complete pass, deletes
 * the rows it did not see. EntryMapper turns playlist entries and panel JSON objects into those
 * rows; stream URLs are stored encrypted.
 */
package unnamed

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.tordavex.core.database.VersoDatabase
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import okio.BufferedSource
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

// ---- catalog rows ----

/**
 * Writes one table's rows for one source in batches (an upsert on source and remote key that
 * leaves unchanged rows alone), remembers the keys it saw, and at the end of a complete pass may
 * delete the rows it did not see. written counts the rows handed in; complete is cleared when the
 * list broke off.
 */
class CatalogSession private constructor(
    private val database: VersoDatabase,
    @JvmField val kind: CatalogKind,
    @JvmField val sourceId: String,
) {
    @JvmField
    var written: Int = 0

    @JvmField
    var complete: Boolean = true

    /** Told how many rows each flush inserted or changed. */
    @JvmField
    var onFlush: ((Int) -> Unit)? = null

    private val seen = HashSet<String>()
    private val pending = ArrayList<List<Any?>>()

    private val table: String get() = when (kind) {
        CatalogKind.CHANNEL -> "channel"
        CatalogKind.MOVIE -> "movie"
        CatalogKind.SERIES -> "series"
    }

    private val sql: String get() = when (kind) {
        CatalogKind.CHANNEL -> CatalogWriter.INSERT_CHANNEL
        CatalogKind.MOVIE -> CatalogWriter.INSERT_MOVIE
        CatalogKind.SERIES -> CatalogWriter.INSERT_SERIES
    }

    /** Queues one row (column values in the insert's order, remote key second); a full batch is written. */
    suspend fun add(row: List<Any?>) {
        seen.add(row[1] as String)
        pending.add(row)
        written++
        if (pending.size >= BATCH) flush()
    }

    /** Writes the queued rows in one transaction and returns how many rows they inserted or changed. */
    suspend fun flush(): Int {
        if (pending.isEmpty()) return 0
        val rows = ArrayList(pending)
        pending.clear()
        val changed = database.writeOn { conn ->
            var n = 0
            conn.prepare(sql).use { st ->
                for (row in rows) {
                    bindRow(st, row)
                    st.step()
                    // changes() is 1 when the upsert inserted or updated the row, 0 when it left it.
                    n += changes(conn)
                    st.reset()
                    st.clearBindings()
                }
            }
            n
        }
        onFlush?.invoke(changed)
        return changed
    }

    /**
     * Writes what is left and, when [prune] is set, deletes this source's rows whose keys the
     * pass did not see; returns the number deleted.
     */
    suspend fun finish(prune: Boolean, warnings: MutableList<SyncWarning>): Int {
        flush()
        if (!prune) return 0
        return database.writeOn { conn ->
            val stale = ArrayList<String>()
            conn.prepare("SELECT remote_key FROM $table WHERE source_id = ?").use { st ->
                st.bindText(1, sourceId)
                while (st.step()) {
                    val key = st.getText(0)
                    if (key !in seen) stale.add(key)
                }
            }
            conn.prepare("DELETE FROM $table WHERE source_id = ? AND remote_key = ?").use { st ->
                for (key in stale) {
                    st.bindText(1, sourceId)
                    st.bindText(2, key)
                    st.step()
                    st.reset()
                    st.clearBindings()
                }
            }
            stale.size
        }
    }

    private fun changes(conn: SQLiteConnection): Int =
        conn.prepare("SELECT changes()").use { st -> if (st.step()) st.getLong(0).toInt() else 0 }

    private fun bindRow(st: SQLiteStatement, row: List<Any?>) {
        for ((i, value) in row.withIndex()) {
            val index = i + 1
            when (value) {
                null -> st.bindNull(index)
                is String -> st.bindText(index, value)
                is Boolean -> st.bindLong(index, if (value) 1L else 0L)
                is Int -> st.bindLong(index, value.toLong())
                is Long -> st.bindLong(index, value)
                is Double -> st.bindDouble(index, value)
                is Float -> st.bindDouble(index, value.toDouble())
                else -> st.bindText(index, value.toString())
            }
        }
    }

    companion object {
        private const val BATCH = 500

        @JvmStatic
        fun open(writer: CatalogWriter, kind: CatalogKind, sourceId: String): CatalogSession =
            CatalogSession(writer.database, kind, sourceId)
    }
}

/**
 * Maps playlist entries and panel JSON objects of one source to catalog rows. Stream URLs and
 * request headers are stored encrypted; the content hash covers every column but the position.
 */
class EntryMapper(@JvmField val sourceId: String, private val codec: StringCleaner) {
    private val position = kotlin.jvm.internal.Ref.IntRef()

    /** Routes one playlist entry: live channels to [live], movie and series files to [movies]. */
    suspend fun route(
        entry: Any,
        live: CatalogSession,
        liveNotifier: BatchNotifier,
        tracker: SyncProgress,
        movies: CatalogSession,
        movieNotifier: BatchNotifier,
    ) {
        when (entry) {
            is LiveItem -> {
                live.onFlush = liveNotifier::add
                val c = entry.channel
                val headers = if (c.headers.isEmpty()) null else jsonOf(c.headers)
                val drm = if (c.properties.isEmpty()) null else jsonOf(c.properties)
                live.add(channelRow(
                    c.id, c.group, c.name, c.channelNumber, c.episodeTitle, c.firstExtra, c.secondExtra, c.shiftMinutes,
                    null, c.url, headers, drm, c.catchUp?.type, c.catchUp?.days ?: 0, c.catchUp?.source, c.isRadio, c.index,
                ))
            }
            is ChannelWithType -> {
                movies.onFlush = movieNotifier::add
                val c = entry.channel
                val info = TitleParser.parseTitle(c.name)
                movies.add(movieRow(
                    c.id, c.group, info.title, info.year, null, null, c.episodeTitle, c.extension, null,
                    c.urlSuffix, null, c.index, c.name, null,
                ))
            }
        }
    }

    /**
     * Reads one panel stream list (a JSON array) into [session], each object through
     * StreamImportTask; returns how many objects it read and whether the list broke off, which
     * also clears the session's complete flag.
     */
    suspend fun readStreams(
        section: StreamSection,
        stream: BufferedSource,
        session: CatalogSession,
        counter: SyncCounter,
        tracker: SyncProgress,
    ): ParseResult {
        session.onFlush = { counter.count += it }
        // Each object goes through StreamImportTask: kind 4, 7 or 5 builds the section's entry and
        // adds it to the session (numbered by the mapper's counter), kind 6 counts those it took.
        val kind = when (section) {
            StreamSection.LIVE -> 4
            StreamSection.MOVIES -> 7
            StreamSection.SERIES -> 5
        }
        val importer = StreamImportTask(PanelCatalog(this, session), position, null, kind.toByte())
        val import = StreamImportTask(importer, kotlin.jvm.internal.Ref.IntRef(), null, 6.toByte())
        val result = AccountInfoParser.processItems(stream) { obj ->
            suspendCoroutineUninterceptedOrReturn<Any?> { import.k(obj, it) }
        }
        session.flush()
        if (result.failed) session.complete = false
        return result
    }

    /** A live channel's row (StreamImportTask kind 4's entry); its number among the imported entries is the sort. */
    internal fun rowOf(c: PanelChannel): List<Any?> = channelRow(
        c.id, c.categoryId, c.name, c.channelNumber, c.icon, c.epgChannelId, c.tvgName, c.shift, c.streamId, c.directSource,
        c.headers, c.drm, c.catchUp?.type, c.catchUp?.days ?: 0, c.catchUp?.source, c.isRadio, c.number,
    )

    /** A movie's row (kind 7's entry): the title and a year it names are read from the name. */
    internal fun rowOf(m: PanelMovie): List<Any?> {
        val info = TitleParser.parseTitle(m.name)
        return movieRow(
            m.id, m.categoryId, info.title, info.year ?: m.year, m.tmdbId, m.rating, m.icon, m.container, m.streamId,
            m.directSource, m.added?.times(1000L), m.number, m.name, m.genre,
        )
    }

    /** A series' row (kind 5's entry), in CatalogWriter.INSERT_SERIES's columns. */
    internal fun rowOf(e: PanelSeries): List<Any?> {
        val info = TitleParser.parseTitle(e.name)
        val values = listOf(
            sourceId, e.id, e.categoryId, info.title, info.year ?: e.year, e.tmdbId, e.rating, e.cover, e.plot, e.genre,
            e.lastModified?.times(1000L),
        )
        return values + listOf(e.number, hashOf(values), e.name)
    }

    // Columns of CatalogWriter.INSERT_CHANNEL.
    private fun channelRow(
        key: String, category: String?, name: String, number: Int?, logo: String?, tvgId: String?, tvgName: String?,
        shift: Int, streamId: String?, url: String?, headers: String?, drm: String?, catchupType: String?,
        catchupDays: Int, catchupSource: String?, radio: Boolean, sort: Int,
    ): List<Any?> {
        val values = listOf(sourceId, key, category, name, number, logo, tvgId, tvgName, shift, streamId, url, headers, drm,
            catchupType, catchupDays, catchupSource, radio)
        return encrypted(values) + listOf(sort, hashOf(values))
    }

    // Columns of CatalogWriter.INSERT_MOVIE.
    private fun movieRow(
        key: String, category: String?, title: String, year: Int?, tmdb: Long?, rating: Double?, poster: String?,
        container: String?, streamId: String?, url: String?, addedAt: Long?, sort: Int, raw: String, genre: String?,
    ): List<Any?> {
        val values = listOf(sourceId, key, category, title, year, tmdb, rating, poster, container, streamId, url, addedAt)
        return encrypted(values) + listOf(sort, hashOf(values + listOf(raw, genre)), raw, genre)
    }

    // The url column (index 10 in both tables) is stored encrypted; the hash is taken over the plain
    // text, since encryption gives a new text on every pass.
    private fun encrypted(values: List<Any?>): List<Any?> =
        values.mapIndexed { i, v -> if (i == 10 && v != null) codec.encrypt(v as String) else v }

    private fun hashOf(values: List<Any?>): Long {
        var h = 1125899906842597L
        for (v in values) {
            h = 31L * h + (v?.toString()?.hashCode() ?: 0)
        }
        return h
    }

    private fun jsonOf(map: Map<String, String>): String =
        buildJsonObject { for ((k, v) in map) put(k, JsonPrimitive(v)) }.toString()
}

