/*
 * Data access for `epg_tag`: the verdict on a source channel's own tvg id.
 */
package unnamed

import androidx.room.RoomDatabase

class EpgTagDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(8.toByte())

    suspend fun put(tag: EpgTagEntity) {
        db.writeOn { insertAdapter.insert(it, tag) }
    }

    suspend fun find(sourceId: String, remoteKey: String): EpgTagEntity? =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x09.toByte()))

    suspend fun delete(sourceId: String, remoteKey: String) {
        db.writeWith<Any?>(CachedQueryCall(sourceId, remoteKey, 0x0A.toByte()))
    }
}
