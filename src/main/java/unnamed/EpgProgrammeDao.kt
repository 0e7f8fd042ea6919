/*
 * Data access for `epg_programme` and its detail rows: a guide fetch writes the programmes of a
 * new generation, screens read the programmes of some channels over a time window, and old
 * generations are removed by id range.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow

class EpgProgrammeDao(@JvmField val db: RoomDatabase) {

    /**
     * Adapter for programme rows, built once and reused by every insertAll call.
     */
    @JvmField
    val insertAdapter = MultiTableInsertAdapter(5.toByte())

    /**
     * A second adapter, used only by insertDetails for the detail rows.
     */
    @JvmField
    val detailAdapter = MultiTableInsertAdapter(6.toByte())

    suspend fun insertAll(programmes: List<EpgProgrammeEntity>) {
        db.writeOn { insertAdapter.insert(it, programmes) }
    }

    /**
     * Details go in through their own writeOn call, so a caller writing programmes and details
     * makes two separate writes.
     */
    suspend fun insertDetails(details: List<EpgProgrammeDetailEntity>) {
        db.writeOn { detailAdapter.insert(it, details) }
    }

    /**
     * The programmes of the given channels of one guide that overlap [fromMs, toMs), ordered by
     * channel and start.
     */
    suspend fun between(guideId: String, channelIds: List<String>, fromMs: Long, toMs: Long): List<EpgProgrammeEntity> {
        // A row overlaps the window when it ends after fromMs and starts before toMs: with a
        // window of 11:00 to 12:00, a 10:00–11:00 programme is left out (its stop is not after
        // 11:00), while a 10:30–11:30 one is kept.
        val sql = StringBuilder("SELECT * FROM epg_programme WHERE guide_id = ? AND stop_ms > ? AND start_ms < ? AND channel_id IN (")
        // One placeholder per channel id; these bind from index 4 on, after the guide id and the
        // two window bounds.
        appendPlaceholders(sql, channelIds.size)
        sql.append(") ORDER BY channel_id, start_ms")
        return db.readOn { connection ->
            val statement = connection.prepare(sql.toString())
            // The finally block closes the statement even when binding, a column lookup or a step
            // throws.
            try {
                statement.bindText(1, guideId)
                statement.bindLong(2, fromMs)
                statement.bindLong(3, toMs)
                channelIds.forEachIndexed { i, id -> statement.bindText(4 + i, id) }
                // Column indexes are looked up by name once, before the loop, so the order of the
                // table's columns under SELECT * does not matter; a missing column throws.
                val id = getColumnIndexOrThrow(statement, "id")
                val gen = getColumnIndexOrThrow(statement, "gen")
                val channel = getColumnIndexOrThrow(statement, "channel_id")
                val start = getColumnIndexOrThrow(statement, "start_ms")
                val stop = getColumnIndexOrThrow(statement, "stop_ms")
                val title = getColumnIndexOrThrow(statement, "title")
                val subTitle = getColumnIndexOrThrow(statement, "sub_title")
                val category = getColumnIndexOrThrow(statement, "category")
                val season = getColumnIndexOrThrow(statement, "season")
                val episode = getColumnIndexOrThrow(statement, "episode")
                val isNew = getColumnIndexOrThrow(statement, "is_new")
                val categories = getColumnIndexOrThrow(statement, "categories")
                val isLive = getColumnIndexOrThrow(statement, "is_live")
                val isMatchup = getColumnIndexOrThrow(statement, "is_matchup")
                val rows = ArrayList<EpgProgrammeEntity>()
                while (statement.step()) {
                    // The guide id comes from the argument, which the WHERE clause makes equal to
                    // the row's; nullable columns are checked with isNull first, since SQLite's
                    // getLong gives 0 for NULL, and flags read any non-zero value as true.
                    rows.add(
                        EpgProgrammeEntity(
                            guideId,
                            statement.getLong(gen).toInt(),
                            statement.getText(channel),
                            statement.getLong(start),
                            statement.getLong(stop),
                            statement.getText(title),
                            if (statement.isNull(subTitle)) null else statement.getText(subTitle),
                            if (statement.isNull(category)) null else statement.getText(category),
                            if (statement.isNull(season)) null else statement.getLong(season).toInt(),
                            if (statement.isNull(episode)) null else statement.getLong(episode).toInt(),
                            statement.getLong(isNew) != 0L,
                            if (statement.isNull(categories)) null else statement.getText(categories),
                            statement.getLong(isLive) != 0L,
                            statement.getLong(isMatchup) != 0L,
                            statement.getLong(id),
                        ),
                    )
                }
                rows
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Removes the programmes with ids in [fromId, toId] of generations [minGen, maxGen) of a
     * guide, their detail rows first (they are found through the programmes).
     */
    suspend fun deleteRange(fromId: Long, toId: Long, guideId: String, minGen: Int, maxGen: Int) {
        // The two deletes run as separate writeWith calls with the same bounds, and only the last
        // byte differs; the detail pass must come first, or the details of removed programmes
        // could no longer be found.
        db.writeWith<Any?>(EpgProgrammeDeleter(fromId, toId, guideId, minGen, maxGen, 1.toByte()))
        db.writeWith<Any?>(EpgProgrammeDeleter(fromId, toId, guideId, minGen, maxGen, 0.toByte()))
    }
}
