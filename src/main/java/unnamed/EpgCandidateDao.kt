/*
 * Data access for `epg_candidate`: the guide channels proposed for a source channel.
 */
package unnamed

import androidx.room.RoomDatabase

class EpgCandidateDao(@JvmField val db: RoomDatabase) {

    /**
     * Built once and reused by every insertAll call.
     */
    @JvmField
    val insertAdapter = MultiTableInsertAdapter(2.toByte())

    suspend fun insertAll(candidates: List<EpgCandidateEntity>) {
        // The whole list goes to the adapter inside one writeOn call.
        db.writeOn { insertAdapter.insert(it, candidates) }
    }

    suspend fun forChannel(sourceId: String, remoteKey: String): List<EpgCandidateEntity> =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x05.toByte()))

    suspend fun deleteForChannel(sourceId: String, remoteKey: String) {
        // Same two keys as forChannel, but a different kind byte and writeWith instead of
        // readWith.
        db.writeWith<Any?>(CachedQueryCall(sourceId, remoteKey, 0x04.toByte()))
    }
}
