/*
 * The thumbnail's packed size under the raw name NowNextCard builds it by (44 by 25, lm5.d): an
 * ImageTint, the size ArtworkDefaults.titleText takes.
 */
package unnamed;

public final class la1 extends ImageTint {
    public la1(long px) {
        super(px);
    }
}
