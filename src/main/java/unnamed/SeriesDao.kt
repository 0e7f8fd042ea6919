/*
 * Data access for the `series` table: a source's series, looked up by key or read a page at a
 * time in category or genre order.
 */
package unnamed

import androidx.room.RoomDatabase

class SeriesDao(@JvmField val db: RoomDatabase) {

    suspend fun find(sourceId: String, remoteKey: String): SeriesEntity? =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x14.toByte()))

    suspend fun page(sourceId: String, categoryRemoteId: String, afterSort: Int, afterId: Long, limit: Int): List<SeriesEntity> =
        db.readWith(CategoryPageQuery(sourceId, categoryRemoteId, afterSort, afterId, limit, 1.toByte()))

    suspend fun genrePage(sourceId: String, genre: String, afterSort: Int, afterId: Long, limit: Int): List<SeriesEntity> =
        db.readWith(CategoryPageQuery(sourceId, genre, afterSort, afterId, limit, 2.toByte()))
}
