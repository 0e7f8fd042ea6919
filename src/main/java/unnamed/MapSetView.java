/*
 * Set view over one of several map-like backing objects, chosen by kind: 0 is an IndexedMap, 1 a
 * SortedArrayMap, 2 a SortedMetadata walked through ViewIterator, and any other value a
 * CompactMap. Size and iteration always come from the backing object. Only kind 1 adds, removes
 * and clears directly against its map, and contains has its own handling for kinds 1 and 3. Every
 * other call falls back to AbstractSet, which works through iterator and size.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public class MapSetView extends AbstractSet {
    public final byte kind;
    public final Object target;

    public MapSetView(Object target, byte kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
    @Override
    public boolean add(Object value) {
        // For kind 1 the value must be a Map.Entry with a Comparable key, and it is stored only
        // when the map does not already hold that key with an equal value; other kinds use
        // AbstractSet.add, which throws UnsupportedOperationException.
        switch (kind) {
            case 1:
                Map.Entry entry = (Map.Entry) value;
                if (!contains(entry)) {
                    SortedArrayMap m = (SortedArrayMap) target;
                    m.putEntry(
                            (Comparable) entry.getKey(),
                            entry.getValue());
                    return true;
                }
                return false;
            default:
                return super.add(value);
        }
    }

    @Override
    public void clear() {
        // Kind 1 clears its map in one call, while the fallback removes elements one at a time
        // through the iterator.
        switch (kind) {
            case 1:
                ((SortedArrayMap) target).clear();
                break;
            default:
                super.clear();
                break;
        }
    }

    @Override
    public boolean contains(Object value) {
        switch (kind) {
            case 1:
                Map.Entry entry = (Map.Entry) value;
                // The entry is present when the map's value for its key equals the entry's value
                // under Objects.equals.
                if (!Objects.equals(
                        ((SortedArrayMap) target).get(entry.getKey()),
                        entry.getValue())) {
                    return false;
                }
                return true;
            case 3:
                entry = (Map.Entry) value;
                Object key = entry.getKey();
                Object found = ((CompactMap) target).get(key);
                if (!Objects.equals(entry.getValue(), found)) {
                    return false;
                }
                return true;
            default:
                return super.contains(value);
        }
    }

    @Override
    public Iterator iterator() {
        switch (kind) {
            case 0:
                return new IndexedMapIterator((IndexedMap) target);
            case 1:
                return new EntryListIterator((SortedArrayMap) target);
            case 2:
                // The kind 2 iterator is given the view itself rather than the backing object.
                return new ViewIterator(this, (byte) 0);
            default:
                return new CompactMapIterator((CompactMap) target);
        }
    }

    @Override
    public boolean remove(Object value) {
        switch (kind) {
            case 1:
                Map.Entry entry = (Map.Entry) value;
                // Removal goes by key only after contains confirms a matching value, so an entry
                // with the right key but a different value leaves the map unchanged and returns
                // false.
                if (contains(entry)) {
                    SortedArrayMap m = (SortedArrayMap) target;
                    m.remove(entry.getKey());
                    return true;
                }
                return false;
            default:
                return super.remove(value);
        }
    }

    @Override
    public final int size() {
        switch (kind) {
            case 0:
                return ((IndexedMap) target).entryCount;
            case 1:
                return ((SortedArrayMap) target).size();
            case 2:
                // For kind 2 the size is the metadata's distinct count.
                return ((SortedMetadata) target).distinctCount;
            default:
                return ((CompactMap) target).count;
        }
    }
}
