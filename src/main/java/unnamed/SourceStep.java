/*
 * One start the player tried, as BoundFunctionRef reads the steps of a playing or failed request:
 * the source it started (sourceId), how that source is delivered (codec: the media server's play
 * method, null for a plain stream) and why it failed (error; null for the start that worked). The
 * router's AttemptRecord is one.
 */
package unnamed;

public abstract class SourceStep {
    public final String sourceId;
    public final PlayMethod codec;
    public final Object error;

    protected SourceStep(String sourceId, PlayMethod codec, Object error) {
        this.sourceId = sourceId;
        this.codec = codec;
        this.error = error;
    }
}
