/*
 * The suspect-tag rows CatalogueStore keeps (its EpgTagEntity, SuspectRecord, SuspectQuery and
 * epgCacheDao; its NetworkType is the row's verdict): the epg_tag rows ChannelSuspectScanner also
 * writes, one per source channel, read and deleted by the epg_tag DAO's two queries (CachedQueryCall
 * kinds 9 and 10). CatalogueStore's names for the columns: lineupId = source_id, channelId =
 * remote_key, reason = guide_id (the guide the tag was checked in), streamUrlHash = tvg_id (the
 * channel's own tvg-id), status = verdict (EMPTY, SUSPECT, FIXED), note = sign, detail = suggested
 * (the guide channel suggested instead), retriedHash = worked_around, updatedAtMs = checked_at.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/** A tag's verdict, in the order the guide note reads it (ProviderStatus): no listings, suspect, fixed. */
enum class SuspectStatus { EMPTY, SUSPECT, FIXED }

/** A suspect channel as CatalogueStore hands it out: its "lineupId|channelId" key and row values. */
data class SuspectRecord(
    @JvmField val key: String,
    @JvmField val status: SuspectStatus,
    @JvmField val reason: String,
    @JvmField val streamUrlHash: String,
    @JvmField val note: String?,
    @JvmField val detail: String?,
    @JvmField val retried: Boolean,
)

/** One `epg_tag` row under CatalogueStore's names. */
data class SuspectChannelEntity(
    @JvmField val lineupId: String,
    @JvmField val channelId: String,
    @JvmField val status: String,
    @JvmField val reason: String,
    @JvmField val streamUrlHash: String,
    @JvmField val note: String? = null,
    @JvmField val detail: String? = null,
    @JvmField val retriedHash: String? = null,
    @JvmField val updatedAtMs: Long,
)

private fun EpgTagEntity.toSuspectRow() =
    SuspectChannelEntity(sourceId, remoteKey, verdict, guideId, tvgId, sign, suggested, workedAround, checkedAt)

/** Kind 9: the row of a source channel (or null); kind 10: deletes it. */
class SuspectQuery(@JvmField val lineupId: String, @JvmField val channelId: String, @JvmField val kind: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val result = CachedQueryCall(lineupId, channelId, kind.toByte()).invoke(connection)
        return if (kind == 9) (result as EpgTagEntity?)?.toSuspectRow() else result
    }
}

/** The epg_tag writes: each row inserted, or replacing the row of its source channel. */
class SuspectChannelDao(@JvmField val db: RoomDatabase) {
    suspend fun upsertWithClock(rows: List<SuspectChannelEntity>) {
        val dao = EpgTagDao(db)
        for (row in rows) {
            dao.put(EpgTagEntity(row.lineupId, row.channelId, row.reason, row.streamUrlHash, row.status, row.note, row.detail, row.retriedHash, row.updatedAtMs))
        }
    }
}

/** CatalogueStore's raw `l78.L(db, readOnly, inTransaction, query)`: Room's performSuspending. */
object SuspectStoreCalls {
    suspend fun <R> L(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)
}
