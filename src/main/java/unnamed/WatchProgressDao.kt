/*
 * Data access for `watch_progress`: how far each profile got into each title, one row per profile
 * and content key.
 */
package unnamed

import androidx.room.RoomDatabase

class WatchProgressDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val dao = TrackingObserver(this, 9.toByte())

    suspend fun upsertAll(rows: List<PlaybackProgress>) {
        db.writeOn { dao.upsertAll(it, rows) }
    }

    /** A profile's progress rows of one series of a source, newest first. */
    suspend fun forSeries(profileKey: String, seriesKey: String, sourceId: String): List<PlaybackProgress> =
        db.readWith(SyncDatabaseOperation(profileKey, seriesKey, sourceId, 4.toByte()))
}
