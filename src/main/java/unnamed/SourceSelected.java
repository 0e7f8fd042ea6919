/*
 * A player event: the source the player starts next (the media server's stream source, null for a
 * plain stream), under its id, in the given start attempt. BoundFunctionRef derives the stream status
 * the overlay shows from it (converting, original, another copy ...).
 */
package unnamed;

public final class SourceSelected implements PlayerEvent {
    public final PlaybackSource source;
    public final String sourceId;
    public final int attempt;

    public SourceSelected(PlaybackSource source, String sourceId, int attempt) {
        this.source = source;
        this.sourceId = sourceId;
        this.attempt = attempt;
    }

    @Override
    public String toString() {
        return "SourceSelected(source=" + source + ", sourceId=" + sourceId + ", attempt=" + attempt + ")";
    }
}
