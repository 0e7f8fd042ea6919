/*
 * Compares ContentItem objects by the int that keySelector derives from each item's key. Orders 0
 * and 1 sort ascending, and order 2 and any higher value swap the operands to sort descending.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;

public final class ExtractedKeyComparator implements Comparator {

    public ExtractedKeyComparator(EntryKeyRule keySelector, byte order) {
        this.order = order;
        this.keySelector = keySelector;
    }

    public final byte order;
    public final EntryKeyRule keySelector;

    @Override
    public int compare(Object a, Object b) {
        switch (this.order) {
            case 0: {
                // Arguments that are not ContentItem fail with ClassCastException.
                Map.Entry it = (Map.Entry) a;
                Map.Entry it2 = (Map.Entry) b;
                // Integer.compareTo cannot overflow the way a subtraction could; keys mapping to 3
                // and 5 give a negative result here, while order 2 gives a positive one, so 5
                // comes first.
                return ((Comparable) Integer.valueOf(this.keySelector.selectKey(it.getKey()))).compareTo((Object) Integer.valueOf(this.keySelector.selectKey(it2.getKey())));
            }

            case 1: {
                Map.Entry it = (Map.Entry) a;
                Map.Entry it2 = (Map.Entry) b;
                return ((Comparable) Integer.valueOf(this.keySelector.selectKey(it.getKey()))).compareTo((Object) Integer.valueOf(this.keySelector.selectKey(it2.getKey())));
            }
            case 2: {
                Map.Entry it = (Map.Entry) b;
                Map.Entry it2 = (Map.Entry) a;
                return ((Comparable) Integer.valueOf(this.keySelector.selectKey(it.getKey()))).compareTo((Object) Integer.valueOf(this.keySelector.selectKey(it2.getKey())));
            }
            default: {
                Map.Entry it = (Map.Entry) b;
                Map.Entry it2 = (Map.Entry) a;
                return ((Comparable) Integer.valueOf(this.keySelector.selectKey(it.getKey()))).compareTo((Object) Integer.valueOf(this.keySelector.selectKey(it2.getKey())));
            }
        }
    }
}
