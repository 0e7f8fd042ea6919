/*
 * Data access for `epg_upgrade`: better guide matches found for a channel, with the match each
 * replaced.
 */
package unnamed

import androidx.room.RoomDatabase

class EpgUpgradeDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(9.toByte())

    suspend fun insertAll(upgrades: List<EpgUpgradeEntity>) {
        db.writeOn { insertAdapter.insert(it, upgrades) }
    }

    suspend fun find(sourceId: String, remoteKey: String): EpgUpgradeEntity? =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x0C.toByte()))

    suspend fun delete(sourceId: String, remoteKey: String) {
        db.writeWith<Any?>(CachedQueryCall(sourceId, remoteKey, 0x0B.toByte()))
    }
}
