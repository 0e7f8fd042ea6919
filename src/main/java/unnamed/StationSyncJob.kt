/*
 * Runs a station sync as a series of withDatabase calls on the station DAO's database. Two
 * StationStatements steps run first. Then the station ids and the match ids are written in batches
 * of at most 1000. The stamp and matches settings are written last, so if any earlier step throws,
 * they are left unchanged.
 */
package unnamed

import androidx.room.util.performSuspending as withDatabase
import com.tordavex.core.database.VersoDatabase

internal class StationSyncJob(
    private val syncContext: StationRepository3,
    private val stationIds: List<StationEntity>,
    private val matchIds: List<StationMemberEntity>,
    private val stamp: String,
    private val matches: String,
) {
    suspend fun run() {
        withDatabase(syncContext.database.stationDao().db, false, true, StationStatements(22.toByte()))
        withDatabase(syncContext.database.stationDao().db, false, true, StationStatements(27.toByte()))
        // For example, 2500 ids give batches of 1000, 1000 and 500. An empty list gives no
        // batches.
        for (chunk in stationIds.chunked(1000)) {
            val dao = syncContext.database.stationDao()
            withDatabase(dao.db, false, true, StationBatchStatement(dao, chunk, 2.toByte()))
        }
        for (chunk in matchIds.chunked(1000)) {
            val dao = syncContext.database.stationDao()
            withDatabase(dao.db, false, true, StationBatchStatement(dao, chunk, 1.toByte()))
        }
        syncContext.database.settingsDao().put(SettingWrite("stations.stamp", stamp))
        syncContext.database.settingsDao().put(SettingWrite("stations.matches", matches))
    }

}

// The DAOs as the station write names them: the station tables' DAO and the key-value table.
private fun VersoDatabase.stationDao() = getStationDao()
private fun VersoDatabase.settingsDao() = getKvDao()
