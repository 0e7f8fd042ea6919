/*
 * A failure cause (FailureCause): the player cannot play the stream's format.
 */
package unnamed;

public final class UnsupportedMedia implements FailureCause {
    public static final UnsupportedMedia INSTANCE = new UnsupportedMedia();

    private UnsupportedMedia() {
    }

    @Override
    public String toString() {
        return "UnsupportedMedia";
    }
}
