/*
 * Data access for the `favourite` table: a profile's favourites of each item type, in the order
 * the profile arranged them.
 */
package unnamed

import androidx.room.RoomDatabase

class FavouritesDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(11.toByte())

    suspend fun upsert(favourite: FavouriteEntity) {
        db.writeOn { insertAdapter.insert(it, favourite) }
    }

    /** The position a new favourite of this type takes: one past the last, 0 for the first. */
    suspend fun nextPosition(profileKey: String, itemType: String): Int =
        db.readWith(CachedQueryCall(profileKey, itemType, 0x0F.toByte()))

    /** Removes one favourite by its key (Room's delete-by-entity statement on the table's primary key). */
    suspend fun delete(itemType: String, sourceId: String, remoteKey: String, profileKey: String) {
        db.writeOn { connection ->
            connection.prepare("DELETE FROM `favourite` WHERE `profile_key` = ? AND `item_type` = ? AND `source_id` = ? AND `remote_key` = ?").use { st ->
                st.bindText(1, profileKey)
                st.bindText(2, itemType)
                st.bindText(3, sourceId)
                st.bindText(4, remoteKey)
                st.step()
            }
        }
    }

    suspend fun forProfile(profileKey: String, itemType: String): List<FavouriteEntity> =
        db.readWith(CachedQueryCall(profileKey, itemType, 0x10.toByte()))
}
