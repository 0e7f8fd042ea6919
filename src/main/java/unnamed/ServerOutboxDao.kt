/*
 * Data access for `server_outbox`: watched marks waiting to be sent to a media server, one row per
 * profile, content key and source. Stored op and kind strings are turned back into their enums
 * by the converters below, which reject a string they do not know.
 */
package unnamed

import androidx.room.RoomDatabase

class ServerOutboxDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(this)

    suspend fun insertAll(changes: List<MarkChange>) {
        db.writeOn { insertAdapter.insert(it, changes) }
    }

    /** The marks a profile has queued for one source. */
    suspend fun forSource(profileKey: String, sourceId: String): List<MarkChange> =
        db.readWith(CachedQueryCall(profileKey, sourceId, this))

    /** Counts a failed send on the queued mark of a profile, content key and source. */
    suspend fun incrementAttempts(profileKey: String, contentKey: String, sourceId: String) {
        db.writeWith<Any?>(SyncDatabaseOperation(profileKey, contentKey, sourceId, 2.toByte()))
    }

    companion object {
        @JvmStatic
        fun parseActionType(value: String): SyncAction = when (value) {
            "ADD" -> SyncAction.ADD
            "REMOVE" -> SyncAction.REMOVE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

        @JvmStatic
        fun parseMediaType(value: String): ContentKind = when (value) {
            "MOVIE" -> ContentKind.MOVIE
            "EPISODE" -> ContentKind.EPISODE
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }
    }
}
