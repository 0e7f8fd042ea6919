/*
 * A key on the player banner's row of choices moved to the choice at index (KeyEventHandler keeps it).
 */
package unnamed;

public final class IndexResult implements KeyResult {
    public final int index;

    public IndexResult(int index) {
        this.index = index;
    }
}
