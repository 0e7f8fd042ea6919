/*
 * Data access for the `channel` table: a source's live channels, one row per source and remote
 * key.
 */
package unnamed

import androidx.room.RoomDatabase

class ChannelDao(@JvmField val db: RoomDatabase) {

    /** The channel of a source with the given remote key, or null. */
    suspend fun find(sourceId: String, remoteKey: String): ChannelEntity? =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x02.toByte()))

    /** How many channels of a source are in one of its categories. */
    suspend fun countInCategory(sourceId: String, categoryRemoteId: String): Int =
        db.readWith(CachedQueryCall(sourceId, categoryRemoteId, 0x03.toByte()))
}
