/*
 * Exposes a list as an ItemSource; iteration walks the list itself, and unwrapValue maps a Pair2
 * holding a StationRow to its sourceId.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class EntryIterable implements kotlin.collections.Grouping {

    public final List items;

    public EntryIterable(List list) {
        items = list;
    }

    @Override
    public Object keyOf(Object value) {
        return ((StationRow) ((kotlin.Pair) value).getFirst()).sourceId;
    }

    @Override
    public Iterator sourceIterator() {
        return this.items.iterator();
    }
}
