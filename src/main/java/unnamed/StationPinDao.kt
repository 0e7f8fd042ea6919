/*
 * Data access for `station_pin`: the source channel pinned for a station edition.
 */
package unnamed

import androidx.room.RoomDatabase

class StationPinDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(28.toByte())

    suspend fun insert(pin: StationPinEntity) {
        db.writeOn { insertAdapter.insert(it, pin) }
    }

    suspend fun delete(stationKey: String, edition: String) {
        db.writeWith<Any?>(CachedQueryCall(stationKey, edition, 0x18.toByte()))
    }
}
