/*
 * Data access for `sync_record`: the app's synced records, one per type and key, with the clock
 * value of their last change and whether that change is still to be pushed.
 */
package unnamed

import androidx.room.RoomDatabase

class SyncRecordDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val dao = TrackingObserver(1.toByte())

    suspend fun upsert(record: SyncRecordEntity) {
        db.writeOn { dao.insert(it, record) }
    }

    suspend fun find(type: String, syncKey: String): SyncRecordEntity? =
        db.readWith(CachedQueryCall(type, syncKey, 0x1A.toByte()))

    /** Clears the pending flag, but only if the record still has the pushed clock value. */
    suspend fun markPushed(type: String, syncKey: String, hlc: String) {
        db.writeWith<Any?>(SyncDatabaseOperation(type, syncKey, hlc, 3.toByte()))
    }
}
