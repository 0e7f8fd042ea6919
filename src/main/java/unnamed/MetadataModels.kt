/*
 * The values MetadataRepository builds and passes around: the detail record of a movie or series
 * (MediaDetails, positional as buildDetails fills it), the TMDB summary it is built from, cast
 * entries, per-episode TMDB meta, and the lookup/match pair of resolveTmdbMatch. TmdbReference
 * reads a TMDB id out of a title; the tree does not show the form of such a reference, so it finds
 * none.
 */
package unnamed

/**
 * A movie or series as the details screen shows it. The flag after the trailer is true whenever a
 * TMDB summary was used; the two trailing lists start empty and SeriesDetailsLoader fills them for a
 * series: where else the user's sources hold it (content keys) and its TMDB season numbers.
 */
data class MediaDetails(
    val id: String,
    val sourceId: String,
    val title: String,
    val year: Int?,
    val overview: String?,
    val genres: List<String>,
    /** Minutes. */
    val runtime: Int?,
    val rating: Double?,
    val director: String?,
    val cast: List<CastEntry>,
    val posterUrl: String?,
    val backdropUrl: String?,
    val tmdbId: Long?,
    val bitrate: Int?,
    val trailer: String?,
    val hasTmdb: Boolean,
    val presence: List<Any?>,
    val seasonNumbers: List<Int>,
) {
    companion object {
        /** The record with its presence and season numbers (as SeriesDetailsLoader's copy; the mask leaves the rest). */
        @Suppress("UNUSED_PARAMETER")
        fun withDetails(item: MediaDetails, protocolId: Any?, presence: List<Any?>, seasonNumbers: List<Int>, mask: Int) =
            item.copy(presence = presence, seasonNumbers = seasonNumbers)
    }
}

/** The TMDB values buildDetails prefers over the provider's (paths are TMDB image paths). */
data class TmdbSummary(
    val title: String?,
    val overview: String?,
    val genres: List<String>?,
    val runtime: Int?,
    val rating: Double?,
    val cast: List<CastEntry>?,
    val posterPath: String?,
    val backdropPath: String?,
    val year: Int?,
)

/** One cast member: name, character ("" when unknown) and a full photo address. */
data class CastEntry(val name: String, val character: String, val photoUrl: String?)

/** TMDB's values for one episode; blank text, zero runtime and zero rating are null. */
data class EpisodeMeta(
    val name: String?,
    val overview: String?,
    val airDate: String?,
    val runtime: Int?,
    val stillUrl: String?,
    val rating: Double?,
)

/** What resolveTmdbMatch looks up: a title of a kind, with the id and year the caller knows. */
data class TmdbLookup(
    val kind: com.tordavex.core.api.MediaType,
    val title: String,
    val year: Int?,
    val tmdbId: Long?,
    val cacheOnly: Boolean,
)

/** A resolved TMDB id with the record loaded for it (both null when nothing matched). */
data class TmdbMatch<T>(val tmdbId: Long?, val value: T?)

/** A TMDB id written into a title. */
object TmdbReference {
    /** The form of such a reference is not in the tree, so no id is read from a title. */
    fun parse(title: String): Long? = null
}
