/*
 * The decoded video's size as an engine reports it: pixel aspect ratio (width over height of one
 * pixel), width and height in pixels. The player screen fits the picture by
 * width * pixelRatio / height.
 */
package unnamed;

public final class AspectRatioSpec {
    public final float pixelRatio;
    public final int width;
    public final int height;

    public AspectRatioSpec(float pixelRatio, int width, int height) {
        this.pixelRatio = pixelRatio;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AspectRatioSpec)) {
            return false;
        }
        AspectRatioSpec spec = (AspectRatioSpec) other;
        return Float.compare(this.pixelRatio, spec.pixelRatio) == 0 && this.width == spec.width && this.height == spec.height;
    }

    @Override
    public int hashCode() {
        return (Float.hashCode(this.pixelRatio) * 31 + this.width) * 31 + this.height;
    }

    @Override
    public String toString() {
        return "AspectRatioSpec(pixelRatio=" + this.pixelRatio + ", width=" + this.width + ", height=" + this.height + ")";
    }
}
