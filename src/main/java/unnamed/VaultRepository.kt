/*
 * Caches station, member and vault rows from the database in memory so each vault id or (source
 * key, external id) pair is queried once. loadMissing fills ownerIndex, grantIndex and resultByKey
 * together for every unseen vault id, and the other methods call it first so getValue finds the
 * key. pendingKeys also keeps null for pairs that were looked up and not found, so those are not
 * queried again.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase
import java.io.Serializable
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import unnamed.StationEntity as StationRow
import unnamed.StationEntry as Vault
import unnamed.StationFeedEntity as StationEntity
import unnamed.StationPinEntity as StationMemberEntity
import unnamed.StationRepository as MetadataResolverFactory
import unnamed.StationRowMapper as TaskDispatcher

class VaultRepository(
    val database: VersoDatabase,
    val transferService: MetadataResolverFactory,
    val keyMapper: TaskDispatcher,
)  {
    private companion object

    val pendingKeys = HashMap<Pair<String, String>, StationEntity?>()
    val ownerIndex = HashMap<String, List<StationEntity>>()
    val grantIndex = HashMap<String, List<StationMemberEntity>>()
    val resultByKey = HashMap<String, Vault?>()

    /**
     * Passes transferService.resolve the vault's stations whose memberId equals metadataId and the
     * first member with that id, which may be null.
     */
    suspend fun fetchTransfers(locationVaultId: String, metadataId: String, input: String):Any?{
        val list = listOf(locationVaultId)
        loadMissing(list)
        val first = ownerIndex.getValue(locationVaultId)
        val res = ArrayList<StationEntity>()
        val iterator = first.iterator()
        while (iterator.hasNext()){
            val e =iterator.next()
            if (e.memberId == metadataId){
                res.add(e)
            }
        }
        val source = grantIndex.getValue(locationVaultId)
        val last = source.firstOrNull{
            it.memberId == metadataId
        }
        return transferService.resolve(res, last, input)
    }

    suspend fun refreshKeys(keys: Collection<Pair<String, String>>, locationVaultIds: Collection<String>) {
        val missing = LinkedHashSet<Pair<String, String>>()
        for (key in keys) {
            if (key !in pendingKeys) missing.add(key)
        }
        // Misses are grouped by source key and queried at most 500 external ids at a time; keys
        // (a,1), (a,2), (b,3) with (a,1) cached give one query for a with [2] and one for b with
        // [3].
        val pairs = missing.groupBy({ it.first }, { it.second })
        for ((sourceKey, ids) in pairs) {
            for (chunk in ids.chunked(500)) {
                val stations = database.getSourceDao().getStationsByExternalIds(sourceKey, chunk)
                val byExternalId = stations.associateBy { it.externalId }
                for (id in chunk) {
                    pendingKeys[Pair(sourceKey, id)] = byExternalId[id]
                }
            }
        }

        // Vault ids of every cached station are passed on, not just the new ones; loadMissing
        // skips those already loaded.
        val vaultIds = pendingKeys.values.mapNotNull { it?.vaultId }
        loadMissing(vaultIds + locationVaultIds)
    }

    suspend fun loadMissing(list: List<String>) { val requested = LinkedHashSet<String>()
        for (vaultId in list) {
            if (!ownerIndex.containsKey(vaultId)) requested.add(vaultId)
        }
        for (id in requested.chunked(500)) {
            val stations = database.getSourceDao().getStations(id).groupBy { it.vaultId }
            val members = database.getSourceDao().getMembers(id).groupBy { it.vaultId }
            val byLid = database.getSourceDao().getVaults(id).associateBy { it.vaultId }
            for (vaultId in id) {
                // Ids with no rows still get empty lists and a null vault, so ownerIndex marks
                // them as loaded.
                ownerIndex[vaultId] = stations[vaultId] ?: emptyList()
                grantIndex[vaultId] = members[vaultId] ?: emptyList()
                val vault = byLid[vaultId]
                resultByKey[vaultId] = vault?.let { keyMapper.convert(it) as Vault }

            }
        }
    }
    suspend fun lookup(locationVaultId: String):Any?{
        loadMissing(listOf(locationVaultId))
        return resultByKey.get(locationVaultId)
    }

    suspend fun resolveKey(sourceKey: String, externalId: String): Serializable? {
        val key = Pair(sourceKey, externalId)
        if (!pendingKeys.containsKey(key)) {
            val dao = database.getSourceDao()
            pendingKeys[key] = RoomQueries.runQuery(
                dao.db,
                true,
                false,
                QueryBlock(sourceKey, externalId, 25),
            ) as StationEntity?
        }
        val station = pendingKeys[key]
        if (station != null) {
            return Pair(station.vaultId, station.memberId)
        }
        return null
    }
}

// The station tables under this cache's names (the renamer's "vault" is a station): a feed
// (station_member row) is a station's member of one edition for a source's stream, a pin
// (station_pin) the feed pinned for an edition, a station row the station, and the resolver
// StationRepository's play order of an edition's feeds with its pin.
private val StationEntity.vaultId: String get() = stationKey
private val StationEntity.memberId: String get() = edition
private val StationEntity.externalId: String get() = streamId
private val StationMemberEntity.vaultId: String get() = stationKey
private val StationMemberEntity.memberId: String get() = edition
private val StationRow.vaultId: String get() = key

private fun MetadataResolverFactory.resolve(feeds: List<StationEntity>, pin: StationMemberEntity?, preferred: String): List<StationSource> =
    ordered(feeds, pin, preferred)

private suspend fun SourceDao.getStations(keys: List<String>): List<StationEntity> = stationFeeds(db, keys)

private suspend fun SourceDao.getMembers(keys: List<String>): List<StationMemberEntity> = stationPins(db, keys)

private suspend fun SourceDao.getVaults(keys: List<String>): List<StationRow> = stationRows(db, keys)

/** The feeds of one source's streams (station_member rows by source and remote key). */
private suspend fun SourceDao.getStationsByExternalIds(source: String, streamIds: List<String>): List<StationEntity> =
    streamIds.mapNotNull { stationFeedOf(db, source, it) }

private object RoomQueries {
    suspend fun runQuery(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> Any?): Any? =
        performSuspending(db, isReadOnly, inTransaction, block)
}

/** Kind 25: the feed of one source's stream, or null. */
private class QueryBlock(private val source: String, private val streamId: String, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? =
        connection.prepare("SELECT station_key, edition, quality_rank, source_id, remote_key FROM station_member WHERE source_id = ? AND remote_key = ?").use { st ->
            st.bindText(1, source)
            st.bindText(2, streamId)
            if (st.step()) StationEntity(st.getText(0), st.getText(1), st.getLong(2).toInt(), st.getText(3), st.getText(4)) else null
        }
}
