/*
 * Data access for `epg_sport`: programmes recognised as sports events.
 */
package unnamed

import androidx.room.RoomDatabase

class EpgSportDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(7.toByte())

    suspend fun insertAll(sports: List<EpgSportEntity>) {
        db.writeOn { insertAdapter.insert(it, sports) }
    }
}
