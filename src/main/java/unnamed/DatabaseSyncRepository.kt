/*
 * Reads a merged channel lineup for each type from the database and turns its entries, counts,
 * genres, member ranks and pages into results for callers. Every public query first goes through
 * syncAccount, which fetches the lineup row and compares its stored source key with a key encoded
 * from the sources stored now. When the two keys differ and the settings report enabled, the
 * reloader is asked to run, once per distinct key, as tracked in lastAccountKey. A missing lineup
 * yields an empty or zero result rather than an error.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import androidx.room.util.performSuspending as runDatabaseQuery
import androidx.sqlite.SQLiteConnection
import com.tordavex.core.data.vod.VodGenre as Genre
import kotlin.Pair as Pair2
import unnamed.MediaType2 as ChannelType
import unnamed.MergeSwitch as JsonParser

/**
 * Runs SQL queries over the merged lineup in the database, and asks for a reload when a lineup was
 * built from other sources than the ones configured now.
 */
class DatabaseSyncRepository(
    val database: VersoDatabase,
    val notifier: ActiveSyncReloader,
    private val settings: JsonParser,
) {
    /**
     * The DAO is used only for its db handle, which every runDatabaseQuery call receives.
     */
    private val dao = database.getEpgProgrammeDao()

    /** Source key for which a reload was last requested. */
    private var lastAccountKey: String? = null

    /**
     * Load the lineup's entries, leaving out group entries.
     *
     * @param type The type.
     * @return The cache rows, or an empty list when there is no lineup for the type.
     */
    suspend fun loadMovieEntries(type: ChannelType): List<CacheRow> {
        val lineup = syncAccount(type) ?: return emptyList()
        val entries = runDatabaseQuery(dao.db, true, false, EntryQuery(lineup.id)) as List<ProgrammeEntry>
        // The "g:" prefix check is case-sensitive, and every kept entry gets the fixed key "*" and
        // the type's enum name.
        return entries.filter { entry ->
            !entry.id.startsWith("g:", false)
        }.map { entry ->
            CacheRow(
                key = "*",
                type = type.name,
                source = entry.id,
                avatar = entry.avatar,
                display = entry.display,
            )
        }
    }

    /**
     * Count rows.
     *
     * Returns the number of entries.
     *
     * @param type The type.
     * @param key The key.
     * @return The int.
     */
    suspend fun countRows(type: ChannelType, key: String?): Int {
        val lineup = syncAccount(type) ?: return 0
        // A null key means the whole lineup, so the stored entryCount is returned without a query,
        // and a null count from the keyed query becomes 0.
        if (key == null) {
            return lineup.entryCount
        }
        return (runDatabaseQuery(dao.db, true, false, CountQuery(lineup.id, key)) as Int?) ?: 0
    }

    /**
     * Find the genres that have entries in the lineup.
     *
     * @param type The type.
     * @return The matching genres.
     */
    suspend fun findMatchingIds(type: ChannelType): List<Genre> {
        val lineup = syncAccount(type) ?: return emptyList()
        val entries = runDatabaseQuery(dao.db, true, false, EntryQuery(lineup.id)) as List<ProgrammeEntry>
        // The hash set keeps each genre check cheap, and genres come back in Genre.entries order
        // when their CategoryKey is among the entry ids.
        val set = entries.map { entry -> entry.id }.toHashSet()
        return Genre.entries.filter { genre -> CategoryKey.fromGenre(genre) in set }
    }


    /**
     * Look up the merged lineup for a type, requesting a reload when it was built from other sources.
     *
     * @param type The type.
     * @return The nullable merged lineup entity.
     */
    private suspend fun syncAccount(type: ChannelType): MergedLineupEntity? {
        val lineup = runDatabaseQuery(dao.db, true, false, GuideQueryTask(type.name)) as MergedLineupEntity?

        val sourceDao = database.getSourceDao()

        // A missing lineup has a null sourceKey, which differs from any key, so it also leads to a
        // reload request.
        val realKey = sourceDao.getAll().encodeKeyList()
        if (
            lineup?.sourceKey != realKey &&
            lastAccountKey != realKey &&
            settings.isEnabled()
        ) {
            // The key is recorded before the reloader runs, so later calls with the same key skip
            // the request, while this call still returns the old lineup.
            lastAccountKey = realKey

            notifier.execute()
        }

        return lineup
    }


    /**
     * Load member ranks.
     *
     * Maps each asked row id to the row ids at the same lineup position, ordered by member rank.
     *
     * @param type The type.
     * @param entryIds The entry ids.
     * @return The map.
     */
    suspend fun loadMemberRanks(type: ChannelType, entryIds: Collection<String>): Map<Long, List<Long>> {
        val lineup = syncAccount(type) ?: return emptyMap()
        // A linked map keeps the order in which asked ids first appear, which follows the ORDER BY
        // m1.row_id within each batch.
        val grouped = linkedMapOf<Long, MutableList<Long>>()
        // Query in batches of 500 ids.
        ii0.r0(entryIds).windowed(500, 500, true).forEach { batch ->
            val sql = buildInClauseQuery(
                batch,
                StringBuilder()
                    .append("SELECT m1.row_id AS askedId, m2.row_id AS rowId, m2.member_rank AS memberRank FROM merged_member m1\n           JOIN merged_member m2 ON m2.lineup = m1.lineup AND m2.pos = m1.pos\n           WHERE m1.lineup = ? AND m1.row_id IN ("),
                ") ORDER BY m1.row_id, m2.member_rank",
            )
            // The lineup id and up to 500 ids are bound per query, so 1,200 ids become three
            // queries of 500, 500 and 200.
            val rows = runDatabaseQuery(dao.db, true, false, MemberRankQuery(sql, lineup.id, batch)) as List<MemberRankRow>
            // The self-join also matches each asked row to itself, so its list includes its own id
            // next to the others at that position.
            rows.forEach { row ->
                grouped.getOrPut(row.askedId) { ArrayList(2) }.add(row.rowId)
            }
        }
        return grouped
    }

    /**
     * Query page.
     *
     * @param type The type.
     * @param key The key.
     * @param page The page.
     * @param size The size.
     * @return The pair.
     */
    suspend fun queryPage(type: ChannelType, key: String?, page: PageCursor, size: Int): Pair2<List<Long>, PageCursor> {
        val lineup = syncAccount(type) ?: return Pair2(emptyList(), page)
        // The initial cursor reads from offset 0, and any other cursor reads from its position.
        val rowOffset = if (page == PageCursor.INITIAL) 0 else page.position
        val rows = if (key != null) {
            runDatabaseQuery(dao.db, true, false, PagedQuery(rowOffset, size, lineup.id, key)) as List<PageRow>
        } else {
            runDatabaseQuery(dao.db, true, false, UnpagedQuery(rowOffset, size, lineup.id)) as List<PageRow>
        }
        val ids = rows.map { row -> row.rowId }
        // A returned row yields a new cursor from its position with -1L, and otherwise the
        // incoming cursor is kept, so an empty page does not move.
        val next = (ii0.F0(rows) as PageRow?)?.let { last ->
            PageCursor(-1L, last.position)
        } ?: page
        return Pair2(ids, next)
    }


    /** Sync both types, if more than one source is configured. */
    suspend fun syncAll() {
        val sourceDao = database.getSourceDao()

        // With fewer than two sources nothing is checked, so a single source never triggers a
        // reload from here.
        if (sourceDao.getAll().size < 2) {
            return
        }

        // The lineups are discarded, because the calls are made only for syncAccount's reload
        // check on each type.
        syncAccount(ChannelType.MOVIE)
        syncAccount(ChannelType.SERIES)
    }

    private companion object
}

/** Asks for the merged movie and series lineups to be built again (the VOD merge). */
fun interface ActiveSyncReloader {
    fun execute()
}

/** Whether a lineup built from other sources asks for a rebuild (DatabaseSyncRepository's `settings`). */
fun interface MergeSwitch {
    fun isEnabled(): Boolean
}

// The names DatabaseSyncRepository reads under (its statements are not in the tree): the newest
// lineup of a media type (GuideQueryTask's statement, as ContentMerger reads it), its categories
// and their sizes (merged_category), its pages by position (merged_category_entry and the first
// member of each position in merged_member), the members of the asked rows' positions; the source
// key is the sources' fingerprint ContentMerger stores as merged_lineup.stamp.

private class ProgrammeEntry(@JvmField val id: String, @JvmField val avatar: String, @JvmField val display: Int)

private class PageRow(@JvmField val position: Int, @JvmField val rowId: Long)

private class MemberRankRow(@JvmField val askedId: Long, @JvmField val rowId: Long, @JvmField val memberRank: Int)

private val MergedLineupEntity.id: Long get() = lineup
private val MergedLineupEntity.sourceKey: String get() = stamp
private val MergedLineupEntity.entryCount: Int get() = entries

private fun List<SourceEntity>.encodeKeyList(): String = sourcesFingerprint(this)

/** A merged category row of DatabaseSyncRepository's shape: the all-sources playlist "*", keyed by the category key. */
private fun CacheRow(key: String, type: String, source: String, avatar: String, display: Int) =
    CacheRow(display, 0L, key, type, source, avatar, null)

private object CategoryKey {
    fun fromGenre(genre: Genre): String = ContentMerger.genreKey(genre)
}

/** [prefix] with one placeholder per value of [batch], then [suffix] (QueryStrings' helper). */
private fun buildInClauseQuery(batch: List<String>, prefix: StringBuilder, suffix: String): String =
    QueryStrings.withPlaceholders(batch, prefix, suffix)

private fun GuideQueryTask(mediaType: String): (SQLiteConnection) -> MergedLineupEntity? = { connection ->
    connection.prepare("SELECT entries, lineup, built_at, media_type, stamp FROM merged_lineup WHERE media_type = ? ORDER BY lineup DESC LIMIT 1").use {
        it.bindText(1, mediaType)
        if (it.step()) MergedLineupEntity(it.getLong(0).toInt(), it.getLong(1), it.getLong(2), it.getText(3), it.getText(4)) else null
    }
}

private fun EntryQuery(lineup: Long): (SQLiteConnection) -> List<ProgrammeEntry> = { connection ->
    connection.prepare("SELECT category_key, name, sort FROM merged_category WHERE lineup = ? ORDER BY sort, category_key").use {
        it.bindLong(1, lineup)
        val rows = ArrayList<ProgrammeEntry>()
        while (it.step()) rows += ProgrammeEntry(it.getText(0), it.getText(1), it.getLong(2).toInt())
        rows
    }
}

private fun CountQuery(lineup: Long, key: String): (SQLiteConnection) -> Int? = { connection ->
    connection.prepare("SELECT size FROM merged_category WHERE lineup = ? AND category_key = ?").use {
        it.bindLong(1, lineup)
        it.bindText(2, key)
        if (it.step()) it.getLong(0).toInt() else null
    }
}

private fun SQLiteConnection.pageRows(sql: String, bind: (androidx.sqlite.SQLiteStatement) -> Unit): List<PageRow> = prepare(sql).use {
    bind(it)
    val rows = ArrayList<PageRow>()
    while (it.step()) rows += PageRow(it.getLong(0).toInt(), it.getLong(1))
    rows
}

/** Up to [size] entries of the category [key] after position [offset], each by its first member. */
private fun PagedQuery(offset: Int, size: Int, lineup: Long, key: String): (SQLiteConnection) -> List<PageRow> = { connection ->
    connection.pageRows(
        "SELECT e.pos, m.row_id FROM merged_category_entry e JOIN merged_member m ON m.lineup = e.lineup AND m.pos = e.pos AND m.member_rank = 0 " +
            "WHERE e.lineup = ? AND e.category_key = ? AND e.pos > ? ORDER BY e.pos LIMIT ?",
    ) {
        it.bindLong(1, lineup); it.bindText(2, key); it.bindLong(3, offset.toLong()); it.bindLong(4, size.toLong())
    }
}

/** Up to [size] entries of the whole lineup after position [offset], each by its first member. */
private fun UnpagedQuery(offset: Int, size: Int, lineup: Long): (SQLiteConnection) -> List<PageRow> = { connection ->
    connection.pageRows("SELECT pos, row_id FROM merged_member WHERE lineup = ? AND member_rank = 0 AND pos > ? ORDER BY pos LIMIT ?") {
        it.bindLong(1, lineup); it.bindLong(2, offset.toLong()); it.bindLong(3, size.toLong())
    }
}

private fun MemberRankQuery(sql: String, lineup: Long, batch: List<String>): (SQLiteConnection) -> List<MemberRankRow> = { connection ->
    connection.prepare(sql).use {
        it.bindLong(1, lineup)
        batch.forEachIndexed { i, id -> it.bindLong(i + 2, id.toLong()) }
        val rows = ArrayList<MemberRankRow>()
        while (it.step()) rows += MemberRankRow(it.getLong(0), it.getLong(1), it.getLong(2).toInt())
        rows
    }
}
