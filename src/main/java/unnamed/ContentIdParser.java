/*
 * Takes a title's content key apart, as the watch progress and watched marks key titles
 * (PlaybackDao.movieKey / ContentKey.episode): "tmdb:movie:<id>" is a movie, and
 * "tmdb:episode:<show>:<season>:<episode>" an episode; any other key (a channel's, a source's own
 * "src:..." key) has no parts.
 */
package unnamed;

public final class ContentIdParser {
    private ContentIdParser() {
    }

    public static ParsedContentId parse(String contentId) {
        String[] parts = contentId == null ? new String[0] : contentId.split(":");
        try {
            if (parts.length == 3 && parts[0].equals("tmdb") && parts[1].equals("movie")) {
                return new ParsedContentId(Long.parseLong(parts[2]), null, null, null);
            }
            if (parts.length == 5 && parts[0].equals("tmdb") && parts[1].equals("episode")) {
                return new ParsedContentId(null, Long.parseLong(parts[2]), Integer.parseInt(parts[3]), Integer.parseInt(parts[4]));
            }
        } catch (NumberFormatException e) {
            // not a TMDB key after all: no parts
        }
        return new ParsedContentId(null, null, null, null);
    }
}
