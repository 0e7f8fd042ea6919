/*
 * Data access for the `guide` table: the programme guides (a source's own or one added by url),
 * with their fetch state. Adding a guide whose id exists fails.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteStatement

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

    @JvmField
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<GuideEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `guide` SET `id` = ?,`kind` = ?,`source_id` = ?,`url_enc` = ?,`name` = ?,`created_at` = ?,`last_fetch_at` = ?,`current_gen` = ?,`channel_count` = ?,`programme_count` = ?,`last_programme_ms` = ?,`sync_state` = ?,`sync_message` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: GuideEntity) {
            // The row's columns in insert order, then its id for the WHERE clause.
            insertAdapter.bind(statement, entity)
            statement.bindText(14, entity.id)
        }
    }

    /** Writes every column of the guide row with this guide's id; returns the rows changed. */
    suspend fun update(guide: GuideEntity): Int = db.writeOn { updateAdapter.handle(it, guide) }
}
