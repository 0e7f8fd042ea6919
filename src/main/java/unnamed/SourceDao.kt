/*
 * Data access for the `source` table: adds a source (a second row with the same id fails),
 * updates or removes a row by its id, reads one by id or all of them and picks the primary
 * source. The stored url, credentials and config are the encrypted texts the repository hands in.
 */
package unnamed

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

class SourceDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(24.toByte())

    @JvmField
    val deleteAdapter = object : EntityDeleteOrUpdateAdapter<SourceEntity>() {
        override fun createQuery(): String = "DELETE FROM `source` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: SourceEntity) {
            statement.bindText(1, entity.id)
        }
    }

    @JvmField
    val updateAdapter = object : EntityDeleteOrUpdateAdapter<SourceEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `source` SET `id` = ?,`type` = ?,`name` = ?,`url_enc` = ?,`username_enc` = ?,`password_enc` = ?,`user_agent` = ?,`max_connections` = ?,`expires_at` = ?,`account_status` = ?,`account_created_at` = ?,`active_connections` = ?,`trial` = ?,`server_offset_min` = ?,`allowed_formats` = ?,`priority` = ?,`created_at` = ?,`last_sync_at` = ?,`sync_state` = ?,`sync_message` = ?,`server_kind` = ?,`config_enc` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: SourceEntity) {
            // The row's columns in insert order, then its id for the WHERE clause.
            insertAdapter.bind(statement, entity)
            statement.bindText(23, entity.id)
        }
    }

    suspend fun insert(entity: SourceEntity) {
        db.writeOn { insertAdapter.insert(it, entity) }
    }

    suspend fun update(entity: SourceEntity): Int = db.writeOn { updateAdapter.handle(it, entity) }

    suspend fun delete(entity: SourceEntity): Int = db.writeOn { deleteAdapter.handle(it, entity) }

    /** The source stored under [id], or null when there is none. */
    suspend fun getById(id: String): SourceEntity? = db.readWith(DatabaseOperation(id, 19.toByte()))

    /**
     * Every source row: media servers first, then by priority, creation time and id. The query and
     * row mapping are ValueMapper2 kind 20's (not in the build yet), read here on a reader
     * connection; nullable columns stay null, trial is true for any nonzero value.
     */
    suspend fun getAll(): List<SourceEntity> = db.readOn { connection -> readAll(connection) }

    companion object {
        /** getAll's query and row mapping on one connection (also SourceRowOps kind 21). */
        @JvmStatic
        fun readAll(connection: SQLiteConnection): List<SourceEntity> {
            val st = connection.prepare("SELECT * FROM source ORDER BY type = 'MEDIA_SERVER' DESC, priority, created_at, id")
            try {
                val c = { name: String -> getColumnIndexOrThrow(st, name) }
                val id = c("id"); val type = c("type"); val name = c("name"); val url = c("url_enc")
                val user = c("username_enc"); val pass = c("password_enc"); val agent = c("user_agent")
                val maxConn = c("max_connections"); val expires = c("expires_at"); val status = c("account_status")
                val created = c("account_created_at"); val active = c("active_connections"); val trial = c("trial")
                val offset = c("server_offset_min"); val formats = c("allowed_formats"); val priority = c("priority")
                val createdAt = c("created_at"); val lastSync = c("last_sync_at"); val syncState = c("sync_state")
                val syncMessage = c("sync_message"); val kind = c("server_kind"); val config = c("config_enc")
                val text = { i: Int -> if (st.isNull(i)) null else st.getText(i) }
                val long = { i: Int -> if (st.isNull(i)) null else st.getLong(i) }
                val rows = ArrayList<SourceEntity>()
                while (st.step()) {
                    rows.add(
                        SourceEntity(
                            st.getText(id), st.getText(type), st.getText(name), st.getText(url),
                            text(user), text(pass), text(agent), long(maxConn)?.toInt(), long(expires),
                            text(status), long(created), long(active)?.toInt(), long(trial)?.let { it.toInt() != 0 },
                            long(offset)?.toInt(), text(formats), st.getLong(priority).toInt(), st.getLong(createdAt),
                            long(lastSync), st.getText(syncState), text(syncMessage), text(kind), text(config),
                        ),
                    )
                }
                return rows
            } finally {
                st.close()
            }
        }
    }

    /** Makes [id] the primary source (priority 0, every other source 1); an unknown id changes nothing. */
    suspend fun setPrimary(id: String) {
        db.writeWith<Any?>(DatabaseOperation(id, 20.toByte()))
    }

    /**
     * Records a sync's state and message on the source; a finish time, when given, becomes its
     * last sync time, otherwise the previous one is kept.
     */
    suspend fun updateStatus(sourceId: String, syncState: String, syncMessage: String?, finishedAt: Long?) {
        db.writeOn { connection ->
            val statement = connection.prepare(
                "UPDATE source SET sync_state = ?, sync_message = ?, last_sync_at = COALESCE(?, last_sync_at) WHERE id = ?",
            )
            try {
                statement.bindText(1, syncState)
                if (syncMessage == null) statement.bindNull(2) else statement.bindText(2, syncMessage)
                if (finishedAt == null) statement.bindNull(3) else statement.bindLong(3, finishedAt)
                statement.bindText(4, sourceId)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Marks every source still "RUNNING" as "CANCELLED" (the state a cancelled sync writes): at
     * startup no sync can be running, and a stale "RUNNING" would hold the VOD merge back for good.
     * Returns how many sources it changed.
     */
    suspend fun resetSyncState(): Int = db.writeOn { connection ->
        val statement = connection.prepare("UPDATE source SET sync_state = ? WHERE sync_state = ?")
        try {
            statement.bindText(1, "CANCELLED")
            statement.bindText(2, "RUNNING")
            statement.step()
        } finally {
            statement.close()
        }
        val changes = connection.prepare("SELECT changes()")
        try {
            if (changes.step()) changes.getLong(0).toInt() else 0
        } finally {
            changes.close()
        }
    }
}
