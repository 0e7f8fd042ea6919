/*
 * A request to play, as the player's view model keeps it (PlaybackViewModel.currentRequest): the
 * content it plays under its id (a channel key, or a title's content key) and its title when known.
 * The router's PlaybackInfo is one.
 */
package unnamed;

public abstract class PlayRequest {
    public final String contentId;
    public String title;

    protected PlayRequest(String contentId) {
        this.contentId = contentId;
    }
}
