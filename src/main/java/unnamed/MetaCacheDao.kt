/*
 * Data access for `meta_cache`: fetched metadata JSON under its key.
 */
package unnamed

import androidx.room.RoomDatabase

class MetaCacheDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(19.toByte())

    suspend fun put(entry: MetaCacheEntity) {
        db.writeOn { insertAdapter.insert(it, entry) }
    }

    /** The entry under [key], or null (DatabaseOperation 0). */
    suspend fun get(key: String): MetaCacheEntity? = db.readWith(DatabaseOperation(key, 0.toByte()))
}
