/*
 * One way a media-server session offers to play its item, as BoundFunctionRef picks the one being
 * played: its key (the server's media-source id) and how it is delivered (codec: direct play, direct
 * stream or a conversion). The session's PlaybackSource is one.
 */
package unnamed;

public abstract class StreamOption {
    public final String key;
    public final PlayMethod codec;

    protected StreamOption(String key, PlayMethod codec) {
        this.key = key;
        this.codec = codec;
    }
}
