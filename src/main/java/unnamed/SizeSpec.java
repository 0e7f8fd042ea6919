/*
 * A width and height in dp: ChannelPlayerOverlay's fitted video size.
 */
package unnamed;

public final class SizeSpec {
    public final float width;
    public final float height;

    public SizeSpec(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
