/*
 * A tile's size as the artwork tiles take it (ArtworkDefaults.titleText's contentSize; SportsCardKt's
 * channel logo tile, DpSize 44 x 25): a DpSize, packed as DpSize packs it (width's float bits high,
 * height's low), boxed.
 */
package unnamed;

public class ImageTint {
    public final long px;

    public ImageTint(long px) {
        this.px = px;
    }

    public static float getWidth(long px) {
        return Float.intBitsToFloat((int) (px >>> 32));
    }

    public static float getHeight(long px) {
        return Float.intBitsToFloat((int) px);
    }
}
