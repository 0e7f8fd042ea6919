/*
 * Exposes a list as an ItemSource; iteration walks the list itself, and unwrapValue maps a Pair2
 * holding a StationRow to its sourceId.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class EntryIterable implements ItemSource {

    public final List items;

    public EntryIterable(List list) {
        items = list;
    }

    @Override
    public Object unwrapValue(Object value) {
        return ((StationRow) ((Pair2) value).value).sourceId;
    }

    @Override
    public Iterator iterator() {
        return this.items.iterator();
    }
}
