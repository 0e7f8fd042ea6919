/*
 * The size a sports card's channel logo tile takes (SportsCardKt: DpSize 44 x 25, packed as DpSize packs it),
 * handed to the tile (SportsArtwork.titleText).
 */
package unnamed;

public final class ImageTint {
    public final long size;

    public ImageTint(long size) {
        this.size = size;
    }

    public float width() {
        return Float.intBitsToFloat((int) (size >>> 32));
    }

    public float height() {
        return Float.intBitsToFloat((int) size);
    }
}
