/*
 * Data access for the `movie` table: a source's movies, looked up by key or read a page at a
 * time in category or genre order.
 */
package unnamed

import androidx.room.RoomDatabase

class MovieDao(@JvmField val db: RoomDatabase) {

    suspend fun find(sourceId: String, remoteKey: String): MovieEntity? =
        db.readWith(CachedQueryCall(sourceId, remoteKey, 0x12.toByte()))

    /** The next page of a category after the (sort, id) cursor. */
    suspend fun page(sourceId: String, categoryRemoteId: String, afterSort: Int, afterId: Long, limit: Int): List<MovieEntity> =
        db.readWith(CategoryPageQuery(sourceId, categoryRemoteId, afterSort, afterId, limit, 0.toByte()))

    /** The next page of a genre after the (sort, row id) cursor; variants are left out. */
    suspend fun genrePage(sourceId: String, genre: String, afterSort: Int, afterId: Long, limit: Int): List<MovieEntity> =
        db.readWith(CategoryPageQuery(sourceId, genre, afterSort, afterId, limit, 3.toByte()))
}
