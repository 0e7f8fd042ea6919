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

    suspend fun forProfile(profileKey: String, itemType: String): List<FavouriteEntity> =
        db.readWith(CachedQueryCall(profileKey, itemType, 0x10.toByte()))
}
