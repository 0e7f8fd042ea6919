/*
 * A failure cause (FailureCause): the stream came up without a video picture.
 */
package unnamed;

public final class NoVideo implements FailureCause {
    public static final NoVideo INSTANCE = new NoVideo();

    private NoVideo() {
    }

    @Override
    public String toString() {
        return "NoVideo";
    }
}
