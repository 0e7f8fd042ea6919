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
    suspend fun find(key: String): CachedPage? = db.readWith(DatabaseOperation(key, 8.toByte()))
}
