/*
 * Builds and clears the merged lineup tables with raw SQL. rebuildMergeWork fills merge_work with
 * one row per item, holding its source rank, sort, category key and a merge key that groups equal
 * titles. rebuildLineup then derives category entries and sizes from the lineup's merged_member
 * rows. Every statement binds the lineup id as ?1, and the trim methods delete at most 20000 rows
 * per statement.
 */
package unnamed

import androidx.room.useWriterConnection
import androidx.room.Transactor
import androidx.room.immediateTransaction
import com.tordavex.core.database.VersoDatabase

class LineupMergeDao(private val database: VersoDatabase) {
    companion object {
        /** ContentMerger's mergeEntries scope: the lineup's members (merged_member). */
        const val ENTRY_SCOPE = "merged_member"

        private val mergedTableNames = listOf("merged_member", "merged_category_entry", "merged_category")
        private val mergeSourceTables = listOf("merge_work", "merge_category_source")

        private val insertMembersSql = """
            INSERT INTO merged_member (lineup, pos, member_rank, row_id)
            SELECT ?1, DENSE_RANK() OVER (ORDER BY hr, hs, hid), mr - 1, row_id FROM (
                SELECT row_id, ROW_NUMBER() OVER w AS mr,
                       FIRST_VALUE(source_rank) OVER w AS hr, FIRST_VALUE(sort) OVER w AS hs, FIRST_VALUE(row_id) OVER w AS hid
                FROM (
                    SELECT row_id, source_rank, sort, merge_key,
                           DENSE_RANK() OVER (PARTITION BY merge_key, source_rank ORDER BY sort) AS k
                    FROM merge_work WHERE lineup = ?1
                )
                WINDOW w AS (PARTITION BY merge_key, k ORDER BY source_rank, sort, row_id)
            )
            ORDER BY 2, 3
        """.trimIndent()

        private val insertCategoryEntriesSql = """
            INSERT OR IGNORE INTO merged_category_entry (lineup, category_key, pos)
            SELECT m.lineup, w.category_key, m.pos FROM merged_member m
            JOIN merge_work w ON w.lineup = m.lineup AND w.row_id = m.row_id
            WHERE m.lineup = ?1 AND w.category_key IS NOT NULL
        """.trimIndent()

        /**
         * Recounts every category of the lineup from its entries; a category with no entries gets
         * size 0 rather than being skipped.
         */
        private val updateCategorySizeSql = """
            UPDATE merged_category SET size = (
                SELECT COUNT(*) FROM merged_category_entry e WHERE e.lineup = merged_category.lineup AND e.category_key = merged_category.category_key
            ) WHERE lineup = ?1
        """.trimIndent()
    }

    /**
     * Reads merged_member, so the lineup's members must already be written. Genre entries are
     * keyed 'g:' plus the genre, and INSERT OR IGNORE skips any entry a constraint rejects instead
     * of failing. Sizes are counted only after both inserts, and the final delete relies on those
     * sizes, so this order must hold.
     */
    suspend fun rebuildLineup(type: LineupInput, lineup: Long) {
        runStatement(insertCategoryEntriesSql, lineup)
        val genreSql = """
            INSERT OR IGNORE INTO merged_category_entry (lineup, category_key, pos)
            SELECT m.lineup, 'g:' || lower(g.genre), m.pos FROM vod_genre g
            CROSS JOIN merged_member m ON m.lineup = ?1 AND m.row_id = g.row_id
            WHERE g.media_type = '${type.mediaType}'
        """.trimIndent()
        runStatement(genreSql, lineup)
        runStatement(updateCategorySizeSql, lineup)
        runStatement("DELETE FROM merged_category WHERE lineup = ?1 AND size = 0", lineup)
    }

    suspend fun trimMergeTables(lineup: Long) = mergeSourceTables.forEach { trimTableToLimit(it, lineup) }

    // Deletes the lineup's rows in batches; a batch smaller than 20000 rows ends the loop.
    suspend fun trimTableToLimit(table: String, lineup: Long) {
        do {
            // changes() counts rows changed by the connection's latest statement, so it must run
            // on the same connection right after the delete. With 45000 matching rows the batches
            // delete 20000, 20000 and 5000; with exactly 40000 a third pass deletes 0 and ends the
            // loop.
            val deleted = database.useWriterTransaction { connection ->
                connection.usePrepared("DELETE FROM $table WHERE rowid IN (SELECT rowid FROM $table WHERE lineup = ?1 LIMIT 20000)") { statement ->
                    statement.bindLong(1, lineup)
                    statement.step()
                }
                connection.usePrepared("SELECT changes()") { statement ->
                    statement.step()
                    statement.getLong(0)
                }
            }
        } while (deleted >= 20000L)
    }

    // Clears every lineup still left in the merge tables.
    suspend fun trimAllTables() = (mergedTableNames + mergeSourceTables).forEach { table ->
        while (true) {
            // Picks any lineup still present, empties it, and repeats until the table has no rows.
            val lineup = database.useWriterConnection { connection ->
                connection.usePrepared("SELECT lineup FROM $table LIMIT 1") { statement ->
                    if (statement.step()) statement.getLong(0) else null
                }
            } ?: break
            trimTableToLimit(table, lineup)
        }
    }

    suspend fun rebuildMergeWork(type: LineupInput, lineup: Long) {
        // src numbers sources from 0, MEDIA_SERVER sources first, then by priority, creation time
        // and id. Key rows count only if their content_hash matches the item's. tcap and ncap null
        // a key on every row once more than 24 rows of one source rank share it: 25 rows in rank 0
        // plus 1 in rank 1 means all 26 lose it. map gives each name key the tmdb key of its first
        // row by rank, sort and row_id.
        val insertSql = """
            INSERT INTO merge_work (lineup, row_id, source_rank, sort, category_key, merge_key)
            WITH src AS MATERIALIZED (SELECT id, ROW_NUMBER() OVER (ORDER BY type = 'MEDIA_SERVER' DESC, priority, created_at, id) - 1 AS rank FROM source),
            r AS NOT MATERIALIZED (
                SELECT v.id AS row_id, src.rank AS rank, v.sort AS sort, v.category_remote_id AS cat, k.tmdb_key AS tk, k.name_key AS nk
                FROM ${type.itemTable} v JOIN src ON src.id = v.source_id
                LEFT JOIN ${type.keyTable} k ON k.id = v.id AND k.content_hash = v.content_hash
            ),
            tcap AS MATERIALIZED (SELECT tk FROM r WHERE tk IS NOT NULL GROUP BY tk, rank HAVING COUNT(*) > 24),
            ncap AS MATERIALIZED (SELECT nk FROM r WHERE nk IS NOT NULL GROUP BY nk, rank HAVING COUNT(*) > 24),
            c AS NOT MATERIALIZED (
                SELECT row_id, rank, sort, cat,
                       CASE WHEN tk IN (SELECT tk FROM tcap) THEN NULL ELSE tk END AS tk,
                       CASE WHEN nk IN (SELECT nk FROM ncap) THEN NULL ELSE nk END AS nk
                FROM r
            ),
            map AS MATERIALIZED (
                SELECT nk, tk FROM (
                    SELECT nk, tk, ROW_NUMBER() OVER (PARTITION BY nk ORDER BY rank, sort, row_id) AS rn
                    FROM c WHERE nk IS NOT NULL AND tk IS NOT NULL
                ) WHERE rn = 1
            )
            SELECT ?1, c.row_id, c.rank, c.sort, cs.category_key, COALESCE('t' || c.tk, 't' || map.tk, 'n' || c.nk, 'r' || c.row_id)
            FROM c LEFT JOIN map ON map.nk = c.nk
            LEFT JOIN merge_category_source cs ON cs.lineup = ?1 AND cs.source_rank = c.rank AND cs.remote_id = c.cat
        """.trimIndent()
        // The merge key is the row's own tmdb key, else one borrowed through its name key, else
        // the name key, else the row id. For example, a row with only name key x and a row with
        // name x and tmdb key 5 both get t5. Category keys need this lineup's
        // merge_category_source rows to exist first.
        runStatement(insertSql, lineup)
        val mediaType = type.mediaType
        // Variants listed in vod_variant copy their head's merge key and sort, so they group and
        // order with that head. Only variants whose head is in this lineup's merge_work change.
        val update = """
            UPDATE merge_work SET
                merge_key = (SELECT h.merge_key FROM vod_variant v JOIN merge_work h ON h.lineup = ?1 AND h.row_id = v.head_id
                             WHERE v.media_type = '$mediaType' AND v.row_id = merge_work.row_id),
                sort = (SELECT h.sort FROM vod_variant v JOIN merge_work h ON h.lineup = ?1 AND h.row_id = v.head_id
                        WHERE v.media_type = '$mediaType' AND v.row_id = merge_work.row_id)
            WHERE lineup = ?1 AND row_id IN (
                SELECT v.row_id FROM vod_variant v JOIN merge_work h ON h.lineup = ?1 AND h.row_id = v.head_id WHERE v.media_type = '$mediaType'
            )
        """.trimIndent()
        runStatement(update, lineup)
    }

    /**
     * Every statement refers to the lineup only as ?1, so one bind covers all its uses.
     */
    suspend fun runStatement(sql: String, lineup: Long) = database.useWriterConnection { connection ->
        connection.usePrepared(sql) { statement ->
            statement.bindLong(1, lineup)
            statement.step()
        }
    }
    // ContentMerger's steps under its names (the tree shows their calls, not their bodies): the
    // work rows, the members (insertMembersSql, which nothing else runs) and the categories.
    suspend fun mergeRows(type: LineupInput, lineup: Long) = rebuildMergeWork(type, lineup)

    suspend fun mergeEntries(scope: String, lineup: Long) = runStatement(insertMembersSql, lineup)

    suspend fun mergeCategories(type: LineupInput, lineup: Long) = rebuildLineup(type, lineup)

    /** The lineup's entries: its member positions. */
    suspend fun countEntries(lineup: Long): Int = countOf("SELECT COUNT(DISTINCT pos) FROM merged_member WHERE lineup = ?1", lineup)

    /** The rows the lineup was built from (merge_work). */
    suspend fun countRows(lineup: Long): Int = countOf("SELECT COUNT(*) FROM merge_work WHERE lineup = ?1", lineup)

    /**
     * Removes the lineups older than [lineup] that no merge state names any more from every merged
     * table: the merge state keeps one row per media type (ContentMerger's upsert), so the type's
     * earlier lineups are gone from merged_lineup while the other type's lineup (built under its own
     * generation) stays.
     */
    suspend fun deleteOlderThan(lineup: Long) {
        for (table in mergedTableNames + mergeSourceTables) {
            runStatement("DELETE FROM $table WHERE lineup < ?1 AND lineup NOT IN (SELECT lineup FROM merged_lineup)", lineup)
        }
    }

    /** Empties the work tables (merge_work, merge_category_source) of every lineup; the built lineups stay. */
    suspend fun trimAll() = mergeSourceTables.forEach { table ->
        while (true) {
            val lineup = database.useWriterConnection { connection ->
                connection.usePrepared("SELECT lineup FROM $table LIMIT 1") { statement ->
                    if (statement.step()) statement.getLong(0) else null
                }
            } ?: break
            trimTableToLimit(table, lineup)
        }
    }

    private suspend fun countOf(sql: String, lineup: Long): Int = database.useWriterConnection { connection ->
        connection.usePrepared(sql) { statement ->
            statement.bindLong(1, lineup)
            statement.step()
            statement.getLong(0).toInt()
        }
    }
}

/**
 * The writer connection inside one immediate transaction. Outside a transaction the framework
 * driver may run a SELECT (here `SELECT changes()`) on another pooled connection than the DELETE
 * before it (the database runs in WAL mode), which then reads 0; in a transaction every statement
 * runs on the one connection.
 */
private suspend fun <R> VersoDatabase.useWriterTransaction(block: suspend (Transactor) -> R): R =
    useWriterConnection { connection -> connection.immediateTransaction { block(connection) } }
