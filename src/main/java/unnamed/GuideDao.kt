/*
 * Data access for the `guide` table: the programme guides (a source's own or one added by url),
 * with their fetch state. Adding a guide whose id exists fails.
 */
package unnamed

import androidx.room.RoomDatabase

class GuideDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(12.toByte())

    suspend fun insert(guide: GuideEntity) {
        db.writeOn { insertAdapter.insert(it, guide) }
    }

    /** Records the outcome of a guide fetch: its sync state and an optional message. */
    suspend fun setStatus(guideId: String, syncState: String, syncMessage: String?) {
        db.writeWith<Any?>(SyncDatabaseOperation(syncState, syncMessage, guideId, 1.toByte()))
    }
}
