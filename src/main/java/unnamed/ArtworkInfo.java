/*
 * A card's thumbnail as the now/next card reads it (NowNextCard kind 0, PageItem.artwork()): the
 * image's address, the colour behind it (ARGB) and the text shown while it has no image.
 */
package unnamed;

public final class ArtworkInfo {
    public final String imageUrl;
    public final long colorValue;
    public final String placeholder;

    public ArtworkInfo(String imageUrl, long colorValue, String placeholder) {
        this.imageUrl = imageUrl;
        this.colorValue = colorValue;
        this.placeholder = placeholder;
    }
}
