/*
 * An episode as the media session names what plays: season, number, the show's TMDB id and the
 * content key. The tree's call names it EpisodeRef, a name the home cards' episode reference
 * (HomeParts.kt) already holds.
 */
package unnamed;

public final class SessionEpisodeRef implements ContentRef {
    public final int season;
    public final int episode;
    public final long showId;
    public final String contentId;

    public SessionEpisodeRef(int season, int episode, long showId, String contentId) {
        this.season = season;
        this.episode = episode;
        this.showId = showId;
        this.contentId = contentId;
    }

    @Override
    public long getId() {
        return showId;
    }
}
