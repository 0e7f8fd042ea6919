/*
 * Data access for `epg_match`: which guide channel each source channel takes its listings from,
 * one row per source channel.
 */
package unnamed

import androidx.room.RoomDatabase

class EpgMatchDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(4.toByte())

    suspend fun insertAll(matches: List<EpgMatchEntity>) {
        db.writeOn { insertAdapter.insert(it, matches) }
    }

    /** The match of one source channel, or null when it has none. */
    suspend fun find(sourceId: String, remoteKey: String): EpgMatchEntity? =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x07.toByte()))

    suspend fun delete(sourceId: String, remoteKey: String) {
        db.writeWith<Any?>(CachedQueryCall(sourceId, remoteKey, 0x08.toByte()))
    }
}
