/*
 * A content key taken apart (ContentIdParser): a movie's TMDB id, or an episode's show TMDB id,
 * season and number; the parts the key does not hold are null.
 */
package unnamed;

public final class ParsedContentId {
    public final Long movieId;
    public final Long showId;
    public final Integer season;
    public final Integer episode;

    public ParsedContentId(Long movieId, Long showId, Integer season, Integer episode) {
        this.movieId = movieId;
        this.showId = showId;
        this.season = season;
        this.episode = episode;
    }
}
