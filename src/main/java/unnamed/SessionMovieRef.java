/*
 * A movie as the media session names what plays: its TMDB id and its content key. The tree's call
 * names it MovieRef, a name the home cards' movie reference (HomeParts.kt) already holds.
 */
package unnamed;

public final class SessionMovieRef implements ContentRef {
    public final long tmdbId;
    public final String contentId;

    public SessionMovieRef(long tmdbId, String contentId) {
        this.tmdbId = tmdbId;
        this.contentId = contentId;
    }

    @Override
    public long getId() {
        return tmdbId;
    }
}
