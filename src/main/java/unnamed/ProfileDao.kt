/*
 * Data access for the `profile` table: the app's viewer profiles.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow

class ProfileDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(21.toByte())

    suspend fun upsert(profile: CachedPage) {
        db.writeOn { insertAdapter.insert(it, profile) }
    }

    /** The profile stored under [key], or null when there is none. */
    suspend fun find(key: String): CachedPage? = db.readWith(DatabaseOperation(key, 8.toByte()))

    /**
     * Every profile, in no set order (callers sort); the row mapping is find's (DatabaseOperation
     * kind 8). MediaServerUserRepository.listUsers lists them.
     */
    suspend fun getAll(): List<CachedPage> = db.readOn { connection ->
        val st = connection.prepare("SELECT * FROM profile")
        try {
            val c = { name: String -> getColumnIndexOrThrow(st, name) }
            val key = c("key"); val name = c("name"); val avatar = c("avatar"); val colour = c("colour")
            val kind = c("kind"); val position = c("position"); val createdAt = c("created_at")
            val rows = ArrayList<CachedPage>()
            while (st.step()) {
                rows.add(
                    CachedPage(
                        st.getLong(position).toInt(), st.getLong(createdAt), st.getText(key), st.getText(name),
                        st.getText(avatar), st.getText(colour), st.getText(kind),
                    ),
                )
            }
            rows
        } finally {
            st.close()
        }
    }

    /** Removes the profile stored under [key]; true when a row was removed (ProfileRepository.deleteProfile). */
    suspend fun delete(key: String): Boolean = db.writeOn { connection ->
        val st = connection.prepare("DELETE FROM profile WHERE key = ?")
        try {
            st.bindText(1, key)
            st.step()
        } finally {
            st.close()
        }
        val changes = connection.prepare("SELECT changes()")
        try {
            changes.step() && changes.getLong(0) > 0
        } finally {
            changes.close()
        }
    }
}
