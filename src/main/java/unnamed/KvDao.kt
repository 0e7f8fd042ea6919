/*
 * Data access for the `kv` table, the app's settings and small cached values stored as text under
 * a key. Writing a key again replaces its value.
 */
package unnamed

import androidx.room.RoomDatabase

class KvDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(13.toByte())

    suspend fun put(entry: SettingWrite) {
        db.writeOn { insertAdapter.insert(it, entry) }
    }

    /** The watched sync's name for put. */
    suspend fun upsert(entry: SettingWrite) = put(entry)

    /** The value stored under [key], or null when there is none. */
    suspend fun get(key: String): String? =
        db.readOn { connection ->
            val statement = connection.prepare("SELECT value FROM kv WHERE key = ?")
            try {
                statement.bindText(1, key)
                if (statement.step()) statement.getText(0) else null
            } finally {
                statement.close()
            }
        }

    /** Removes the row under [key], if any. */
    suspend fun delete(key: String) {
        db.writeOn { connection ->
            val statement = connection.prepare("DELETE FROM kv WHERE key = ?")
            try {
                statement.bindText(1, key)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Removes every row whose key starts with [prefix] (StartupTask kind 0: "premium."). */
    suspend fun deleteByPrefix(prefix: String) {
        db.writeOn { connection ->
            val statement = connection.prepare("DELETE FROM kv WHERE substr(key, 1, ?) = ?")
            try {
                statement.bindLong(1, prefix.length.toLong())
                statement.bindText(2, prefix)
                statement.step()
            } finally {
                statement.close()
            }
        }
    }
}
