/*
 * The two kinds of VOD lineup that are merged across sources: each names its item table, the
 * table holding the items' merge keys, and the media type stored for it in vod_genre/vod_variant.
 */
package unnamed

enum class LineupInput(
    @JvmField val itemTable: String,
    @JvmField val keyTable: String,
    @JvmField val mediaType: String,
) {
    MOVIE("movie", "movie_merge_key", "MOVIE"),
    SERIES("series", "series_merge_key", "SERIES"),
}
