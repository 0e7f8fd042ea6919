/*
 * Data access for the `profile` table: the app's viewer profiles.
 */
package unnamed

import androidx.room.RoomDatabase

class ProfileDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(21.toByte())

    suspend fun upsert(profile: CachedPage) {
        db.writeOn { insertAdapter.insert(it, profile) }
    }

    /** The profile stored under [key], or null when there is none. */
    suspend fun find(key: String): CachedPage? =
        db.readOn { connection ->
            val statement = connection.prepare("SELECT `key`, `name`, `avatar`, `colour`, `kind`, `position`, `created_at` FROM profile WHERE `key` = ?")
            try {
                statement.bindText(1, key)
                if (statement.step()) {
                    CachedPage(
                        statement.getLong(5).toInt(), statement.getLong(6), statement.getText(0),
                        statement.getText(1), statement.getText(2), statement.getText(3), statement.getText(4),
                    )
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }
}
