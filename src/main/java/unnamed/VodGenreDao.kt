/*
 * Data access for `vod_genre` and `vod_variant`: the genres each movie or series row is filed
 * under, and the rows that are variants of another.
 */
package unnamed

import androidx.room.RoomDatabase

class VodGenreDao(@JvmField val db: RoomDatabase) {

    /** Upserts vod_genre rows (ShelfPlace). */
    @JvmField
    val dao = TrackingObserver(11.toByte())

    /** Upserts vod_variant rows (QualityCopy); kind 5 as SessionContext builds it. */
    @JvmField
    val cache = TrackingObserver(5.toByte())

    suspend fun genres(mediaType: String, sourceId: String): List<String> =
        db.readWith(CachedQueryCall(mediaType, sourceId, 0x1B.toByte()))

    suspend fun deleteGenres(mediaType: String, sourceId: String) {
        db.writeWith<Any?>(CachedQueryCall(mediaType, sourceId, 0x1C.toByte()))
    }

    suspend fun deleteVariants(mediaType: String, sourceId: String) {
        db.writeWith<Any?>(CachedQueryCall(mediaType, sourceId, 0x1D.toByte()))
    }
}
