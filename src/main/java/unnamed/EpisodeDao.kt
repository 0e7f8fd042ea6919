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
}
