/*
 * One `vod_genre` row that GenreRepository places on a genre shelf from a title's own genre text:
 * the title's media type and source, the genre's name, the title's sort position and its row id.
 */
package unnamed

data class ShelfPlace(
    @JvmField val mediaType: String,
    @JvmField val sourceId: String,
    @JvmField val genre: String,
    @JvmField val sort: Int,
    @JvmField val rowId: Long,
)
