/*
 * Data access for the `episode` table: the episodes of a source's series.
 */
package unnamed

import androidx.room.RoomDatabase

class EpisodeDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(10.toByte())

    /** Writes the episodes, replacing any with the same source and remote key. */
    suspend fun upsertAll(episodes: List<EpisodeEntity>) {
        db.writeOn { insertAdapter.insert(it, episodes) }
    }

    /** A series' episodes, by season and number. */
    suspend fun forSeries(sourceId: String, seriesKey: String): List<EpisodeEntity> =
        db.readWith(CachedQueryCall(sourceId, seriesKey, 0x0D.toByte()))

    suspend fun find(sourceId: String, remoteKey: String): EpisodeEntity? =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x0E.toByte()))

    /**
     * Deletes the series' episodes whose remote key is not in [keep]. The stored keys are read and
     * compared here, so the statement binds no more values than old SQLite allows (999).
     */
    suspend fun deleteMissing(sourceId: String, seriesKey: String, keep: List<String>) {
        val kept = keep.toHashSet()
        db.writeOn { connection ->
            val stale = ArrayList<String>()
            connection.prepare("SELECT remote_key FROM episode WHERE source_id = ? AND series_key = ?").use { statement ->
                statement.bindText(1, sourceId)
                statement.bindText(2, seriesKey)
                while (statement.step()) statement.getText(0).let { if (it !in kept) stale += it }
            }
            connection.prepare("DELETE FROM episode WHERE source_id = ? AND series_key = ? AND remote_key = ?").use { statement ->
                for (key in stale) {
                    statement.bindText(1, sourceId)
                    statement.bindText(2, seriesKey)
                    statement.bindText(3, key)
                    statement.step()
                    statement.reset()
                }
            }
        }
    }

    /** Records when the series' episode list was last fetched. */
    suspend fun markFetched(fetchedAt: Long, sourceId: String, seriesKey: String) {
        db.writeOn { connection ->
            connection.prepare("UPDATE series SET episodes_fetched_at = ? WHERE source_id = ? AND remote_key = ?").use { statement ->
                statement.bindLong(1, fetchedAt)
                statement.bindText(2, sourceId)
                statement.bindText(3, seriesKey)
                statement.step()
            }
        }
    }
}
