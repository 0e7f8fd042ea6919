/*
 * A result ComparatorChain (kind 0) ranks: the preferred one first, then those of the media type
 * asked for, then those without a type, then the rest.
 */
package unnamed;

public class MediaResult {
    /** The result's media type (e.g. "video"), or null when it has none. */
    public final String mediaType;

    public MediaResult(String mediaType) {
        this.mediaType = mediaType;
    }
}
