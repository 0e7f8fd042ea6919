/*
 * The three kinds of content a source lists: live channels, movies and series. Categories and
 * stream rows are stored per kind under these names.
 */
package unnamed

enum class MediaType2 {
    LIVE,
    MOVIE,
    SERIES,
}
