/*
 * A logo box's size as the player banner (ChannelCardContent) hands it to ArtworkDefaults.logo: a
 * width and height in dp packed as a DpSize (TokenSplitter.packSize), the size LayoutBox holds.
 */
package unnamed;

public final class ArtworkSize {
    public final long size;

    public ArtworkSize(long size) {
        this.size = size;
    }
}
