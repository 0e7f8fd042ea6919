/*
 * Data access for the `category` table: the categories of a source, per media type.
 */
package unnamed

import androidx.room.RoomDatabase

class CategoryDao(@JvmField val db: RoomDatabase) {

    @JvmField
    val insertAdapter = MultiTableInsertAdapter(0.toByte())

    suspend fun insertAll(categories: List<CacheRow>) {
        db.writeOn { insertAdapter.insert(it, categories) }
    }

    /** A source's categories of one media type, in their sort order. */
    suspend fun getByKind(sourceId: String, mediaType: String): List<CacheRow> =
        db.readWith(CachedQueryCall(sourceId, mediaType, 0x00.toByte()))

    suspend fun deleteByKind(sourceId: String, mediaType: String) {
        db.writeWith<Any?>(CachedQueryCall(sourceId, mediaType, 0x01.toByte()))
    }

    /** The name of one category, or null when the source has no such category. */
    suspend fun nameOf(sourceId: String, mediaType: String, remoteId: String): String? =
        db.readWith(SyncDatabaseOperation(sourceId, mediaType, remoteId, 0.toByte()))
}
