/*
 * What ContentRepository2 hands back for a series or movie: the artwork picked from its candidates
 * (a backdrop and a poster), the TMDB overview, and whether cached TMDB details decoded; and the two
 * rules it leans on (ContentInfoSupport): the artwork pick and the TMDB id read from an id text.
 */
package unnamed

/** The backdrop and poster picked for a title; either is null when no candidate has one. */
data class ContentArtwork(@JvmField val backdropUrl: String?, @JvmField val posterUrl: String?)

/** A title's artwork, its overview (null when blank or unknown) and whether TMDB details were found. */
data class ContentInfo(@JvmField val artwork: ContentArtwork, @JvmField val overview: String?, @JvmField val hasDetails: Boolean)

object ContentInfoSupport {
    /** The first non-blank backdrop and the first non-blank poster, each list taken in its given order. */
    @JvmStatic
    fun selectArtwork(backdrops: List<String?>, posters: List<String?>): ContentArtwork =
        ContentArtwork(backdrops.firstOrNull { !it.isNullOrBlank() }, posters.firstOrNull { !it.isNullOrBlank() })

    /**
     * A TMDB id given as text: the digits of "603" or " 603 "; a blank text, "0" or anything that is
     * not a plain positive number gives null.
     */
    @JvmStatic
    fun parseTmdbId(text: String?): Long? = text?.trim()?.takeIf { it.all(Char::isDigit) }?.toLongOrNull()?.takeIf { it > 0L }
}
