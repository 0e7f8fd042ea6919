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
