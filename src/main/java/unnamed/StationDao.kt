/*
 * Data access for the station tables: stations, the source channels that carry them
 * (station_member), the parsed inputs (station_input), channels split off a station
 * (station_split) and hidden editions.
 */
package unnamed

import androidx.room.RoomDatabase

class StationDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(25.toByte())

    @JvmField
    val memberAdapter = MultiTableInsertAdapter(26.toByte())

    @JvmField
    val inputAdapter = MultiTableInsertAdapter(27.toByte())

    @JvmField
    val splitAdapter = MultiTableInsertAdapter(29.toByte())

    suspend fun insertStations(stations: List<StationEntity>) {
        db.writeOn { insertAdapter.insert(it, stations) }
    }

    suspend fun insertMembers(members: List<StationMemberEntity>) {
        db.writeOn { memberAdapter.insert(it, members) }
    }

    suspend fun insertInputs(inputs: List<StationInputEntity>) {
        db.writeOn { inputAdapter.insert(it, inputs) }
    }

    suspend fun insertSplit(split: StationSplitEntity) {
        db.writeOn { splitAdapter.insert(it, split) }
    }

    suspend fun deleteSplit(sourceId: String, remoteKey: String) {
        db.writeWith<Any?>(CachedQueryCall(sourceId, remoteKey, 0x16.toByte()))
    }

    suspend fun deleteHiddenEdition(stationKey: String, edition: String) {
        db.writeWith<Any?>(CachedQueryCall(stationKey, edition, 0x17.toByte()))
    }

    /** The station membership of one source channel, or null. */
    suspend fun member(sourceId: String, remoteKey: String): StationMemberEntity? =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x19.toByte()))
}
