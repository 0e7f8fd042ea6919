/*
 * Pairs a list of items with a string label, storing both without copying them or checking for
 * null.
 */
package unnamed;

import java.util.List;

public final class LabeledList {
    public final List items;
    public final String label;

    public LabeledList(List list, String str) {
        this.items = list;
        this.label = str;
    }
}
