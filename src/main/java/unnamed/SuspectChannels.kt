/*
 * The suspect-channel rows CatalogueStore keeps (its EpgTagEntity, SuspectRecord, SuspectQuery and
 * epgCacheDao; its NetworkType is the row's status), written from that file: one row per lineup and
 * channel with a status (SUSPECT when recorded, FIXED), the reason and stream hash it was recorded
 * with, a note and detail, the hash a retry was started with, and the time it was written. No table
 * in the tree holds these columns, so `channel_suspect` joins VersoDatabase's schema for them.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** A suspect channel's state: recorded as suspect, or fixed. */
enum class SuspectStatus { SUSPECT, FIXED }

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

/** One `channel_suspect` row. */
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

private fun SQLiteStatement.suspectRow(): SuspectChannelEntity {
    fun text(i: Int) = if (isNull(i)) null else getText(i)
    return SuspectChannelEntity(getText(0), getText(1), getText(2), getText(3), getText(4), text(5), text(6), text(7), getLong(8))
}

/** Kind 9: the row of a lineup's channel (or null); kind 10: deletes it. */
class SuspectQuery(@JvmField val lineupId: String, @JvmField val channelId: String, @JvmField val kind: Int) :
    (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val sql = if (kind == 9) {
            "SELECT lineup_id, channel_id, status, reason, stream_url_hash, note, detail, retried_hash, updated_at_ms " +
                "FROM channel_suspect WHERE lineup_id = ? AND channel_id = ?"
        } else {
            "DELETE FROM channel_suspect WHERE lineup_id = ? AND channel_id = ?"
        }
        return connection.prepare(sql).use { st ->
            st.bindText(1, lineupId)
            st.bindText(2, channelId)
            if (kind == 9) (if (st.step()) st.suspectRow() else null) else st.step().let { Unit }
        }
    }
}

/** The `channel_suspect` writes: each row inserted, or replacing the row of its lineup and channel. */
class SuspectChannelDao(@JvmField val db: RoomDatabase) {
    suspend fun upsertWithClock(rows: List<SuspectChannelEntity>) {
        db.writeOn { connection ->
            connection.prepare(
                "INSERT OR REPLACE INTO channel_suspect (lineup_id, channel_id, status, reason, stream_url_hash, note, detail, " +
                    "retried_hash, updated_at_ms) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)",
            ).use { st ->
                for (row in rows) {
                    st.bindText(1, row.lineupId); st.bindText(2, row.channelId); st.bindText(3, row.status)
                    st.bindText(4, row.reason); st.bindText(5, row.streamUrlHash)
                    for ((i, v) in listOf(row.note, row.detail, row.retriedHash).withIndex()) {
                        if (v == null) st.bindNull(6 + i) else st.bindText(6 + i, v)
                    }
                    st.bindLong(9, row.updatedAtMs)
                    st.step()
                    st.reset()
                    st.clearBindings()
                }
            }
        }
    }
}

/** CatalogueStore's raw `l78.L(db, readOnly, inTransaction, query)`: Room's performSuspending. */
object SuspectStoreCalls {
    suspend fun <R> L(db: RoomDatabase, isReadOnly: Boolean, inTransaction: Boolean, block: (SQLiteConnection) -> R): R =
        performSuspending(db, isReadOnly, inTransaction, block)
}
