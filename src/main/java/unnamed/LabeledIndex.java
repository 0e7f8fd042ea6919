/*
 * An immutable item that pairs a string label with an int index, both set once in the constructor.
 */
package unnamed;

public final class LabeledIndex extends ItemBase {
    public final String label;
    public final int index;

    public LabeledIndex(String str, int i) {
        this.label = str;
        this.index = i;
    }
}
