/*
 * The per-profile quality copies GenreRepository writes into vod_variant: titles of a source that
 * are another quality of a head title (the same film in HD and 4K, say). The grouping rule that
 * decides which titles are copies of which is absent from the tree, so withLimit marks no title as
 * a copy of another and returns no rows; vod_variant stays empty and every title stands alone.
 */
package unnamed

import com.tordavex.core.database.VersoDatabase

/** One `vod_variant` row: [rowId] of [mediaType] is a quality copy of the title [headId]. */
data class QualityCopy(
    @JvmField val mediaType: String,
    @JvmField val sourceId: String,
    @JvmField val rowId: Long,
    @JvmField val headId: Long,
)

object QualityCopies {
    /** The quality copies among a source's titles of one type, read in pages of [limit]: none (see the header). */
    @Suppress("UNUSED_PARAMETER")
    suspend fun withLimit(
        database: VersoDatabase, type: MediaType2, sourceId: String, limit: Int, profileId: String?,
    ): List<QualityCopy> = emptyList()
}
