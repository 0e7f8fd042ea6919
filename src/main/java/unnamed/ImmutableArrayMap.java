/*
 * Immutable map from String keys to MapView values, stored in two flat arrays rather than
 * per-entry objects: one Object array holds the entry objects followed by each key's run of
 * values, and an int array marks where each run ends. The merging constructor assumes both inputs
 * keep entries in ascending key order and each run in KeyComparators.BY_KEY order, and its output
 * keeps both orders. Every entry's value is a MapView over this map's own arrays, so merging
 * copies values but never views. hashCode and toString are computed once and cached.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImmutableArrayMap extends AbstractMap {
    public static final SortingComparator FACTORY = new SortingComparator((byte) 8);
    /**
     * Built with index -1 rather than an entry index; entrySet returns this one instance every
     * time.
     */
    public final MapView entrySetView = new MapView(this, -1);
    public Integer cachedHash = null;
    public String cachedString = null;
    // The first offsets[0] slots hold the entries; the values of all keys follow them.
    public final Object[] values;
    // offsets[0] is the entry count; offsets[k + 1] is where the values of entry k end.
    public final int[] offsets;

    /**
     * Merges two maps in one linear pass, sizing the arrays for the worst case of all keys
     * distinct and compacting afterwards. Example: map1 {a:[1,2]} and map2 {a:[2,3], b:[4]} give
     * entryCount 3 and capacity (1+2)+(2+3)=8; key a gets 1,2,3 at slots 3..5, b gets 4 at slot 6,
     * and compaction moves the four values to slots 2..5 with offsets {2,5,6}.
     */
    public ImmutableArrayMap(ImmutableArrayMap map1, ImmutableArrayMap map2) {
        int entryCount = map1.size() + map2.size();
        // Indexing offsets by size() gives the end of each source's last run, which is that
        // source's total used slots, entries included.
        int capacity = map1.offsets[map1.size()] + map2.offsets[map2.size()];
        int offsetsLength = entryCount + 1;
        Object[] slots = new Object[capacity];
        int[] bounds = new int[offsetsLength];
        bounds[0] = entryCount;
        Map.Entry entry1 = map1.entryAt(0);
        Map.Entry entry2 = map2.entryAt(0);
        int index2 = 0;
        int index1 = 0;
        int entryIndex = 0;
        // Values start right after the reserved entry slots, so offsets[0], the count, is also
        // where entry 0's run begins.
        int valueEnd = entryCount;
        // entryAt returns null once an index passes the entry count, so null marks an exhausted
        // source; the loop runs until both are exhausted.
        merge:
        while (entry1 != null || entry2 != null) {
            int nextEntryIndex = entryIndex + 1;
            if (entry1 != null) {
                if (entry2 != null) {
                    int comparison = ((String) entry1.getKey()).compareTo((String) entry2.getKey());
                    if (comparison == 0) {
                        index2++;
                        index1++;
                        String key = (String) entry1.getKey();
                        slots[entryIndex] = new AbstractMap.SimpleImmutableEntry<>(key, new MapView(this, entryIndex));
                        MapView value1 = (MapView) entry1.getValue();
                        MapView value2 = (MapView) entry2.getValue();
                        int position1 = 0;
                        int position2 = 0;
                        // Merge both sorted value runs; on equal values the second map's value is kept.
                        while (true) {
                            if (position1 >= value1.end() - value1.start() && position2 >= value2.end() - value2.start()) {
                                bounds[nextEntryIndex] = valueEnd;
                                entry1 = map1.entryAt(index1);
                                entry2 = map2.entryAt(index2);
                                entryIndex = nextEntryIndex;
                                // The shared-key entry is already finished, so the outer loop
                                // continues without reaching the entryIndex update at its bottom.
                                continue merge;
                            }
                            int order;
                            if (position1 == value1.end() - value1.start()) {
                                order = 1;
                            } else if (position2 == value2.end() - value2.start()) {
                                order = -1;
                            } else {
                                Object first = value1.map.values[value1.start() + position1];
                                Object second = value2.map.values[value2.start() + position2];
                                order = KeyComparators.BY_KEY.compare(first, second);
                            }
                            Object merged;
                            if (order < 0) {
                                merged = value1.map.values[value1.start() + position1];
                                position1++;
                            } else {
                                merged = value2.map.values[value2.start() + position2];
                                position2++;
                                if (order == 0) {
                                    position1++;
                                }
                            }
                            slots[valueEnd] = merged;
                            valueEnd++;
                        }
                    }
                    if (comparison >= 0) {
                        index2++;
                        valueEnd = copyEntry(entry2, entryIndex, valueEnd, slots, bounds);
                        entry2 = map2.entryAt(index2);
                    } else {
                        index1++;
                        valueEnd = copyEntry(entry1, entryIndex, valueEnd, slots, bounds);
                        entry1 = map1.entryAt(index1);
                    }
                } else {
                    index1++;
                    valueEnd = copyEntry(entry1, entryIndex, valueEnd, slots, bounds);
                    entry1 = map1.entryAt(index1);
                }
            } else {
                index2++;
                valueEnd = copyEntry(entry2, entryIndex, valueEnd, slots, bounds);
                entry2 = map2.entryAt(index2);
            }
            entryIndex = nextEntryIndex;
        }
        // Shared keys leave reserved entry slots unused; move the values down over them.
        int reservedEntries = bounds[0];
        // Each shared key fills one reserved slot fewer, so this gap equals the number of shared
        // keys.
        int unusedEntries = reservedEntries - entryIndex;
        if (unusedEntries != 0) {
            // Shifting every bound, offsets[0] included, keeps offsets[0] equal to the real entry
            // count and to the start of the first run.
            for (int k = 0; k <= entryIndex; k++) {
                bounds[k] -= unusedEntries;
            }
            int usedLength = bounds[entryIndex];
            int valueCount = usedLength - entryIndex;
            Object[] compacted;
            // A new array is made only when the waste is large; otherwise the values move down in
            // place, which System.arraycopy handles for overlapping ranges, and slots past
            // usedLength keep stale contents outside every run.
            if (needsCompaction(capacity, usedLength)) {
                compacted = new Object[usedLength];
                System.arraycopy(slots, 0, compacted, 0, entryIndex);
            } else {
                compacted = slots;
            }
            System.arraycopy(slots, reservedEntries, compacted, entryIndex, valueCount);
            slots = compacted;
        }
        this.values = slots;
        int usedOffsets = bounds[0] + 1;
        this.offsets = needsCompaction(offsetsLength, usedOffsets) ? Arrays.copyOf(bounds, usedOffsets) : bounds;
    }

    /**
     * True when length i exceeds 16 and the used count i2 is below 90% of it: 40 with 30 used
     * gives 360 > 300, so copy; 40 with 37 used gives 360 > 370, false, so keep.
     */
    public static boolean needsCompaction(int i, int i2) {
        return i > 16 && i * 9 > i2 * 10;
    }

    /**
     * Copies the source run to valueEnd, writes a new entry whose MapView points at this map, and
     * records and returns the run's end as the next free value slot.
     */
    public final int copyEntry(Map.Entry entry, int entryIndex, int valueEnd, Object[] slots, int[] bounds) {
        MapView mapView = (MapView) entry.getValue();
        int count = mapView.end() - mapView.start();
        System.arraycopy(mapView.map.values, mapView.start(), slots, valueEnd, count);
        slots[entryIndex] = new AbstractMap.SimpleImmutableEntry<>((String) entry.getKey(), new MapView(this, entryIndex));
        int newEnd = valueEnd + count;
        bounds[entryIndex + 1] = newEnd;
        return newEnd;
    }

    public final Map.Entry entryAt(int i) {
        if (i < this.offsets[0]) {
            return (Map.Entry) this.values[i];
        }
        return null;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return this.entrySetView;
    }

    public final int hashCode() {
        // Computed once through AbstractMap; nothing in this class writes the arrays after
        // construction, so the cached value stays valid.
        Integer num = this.cachedHash;
        if (num == null) {
            num = Integer.valueOf(super.hashCode());
            this.cachedHash = num;
        }
        return num.intValue();
    }

    public final String toString() {
        String str = this.cachedString;
        if (str == null) {
            str = super.toString();
            this.cachedString = str;
        }
        return str;
    }

    /**
     * Builds the empty map: both loops see an empty list, values gets a zero-length array and
     * offsets is {0}, meaning no entries.
     */
    public ImmutableArrayMap() {
        List list = Collections.EMPTY_LIST;
        Iterator it = list.iterator();
        if (it.hasNext()) {
            it.next().getClass();
            ClassCastsKt.throwClassCast();
            throw null;
        }
        int size = list.size();
        Object[] objArr = new Object[size];
        Iterator it2 = list.iterator();
        if (it2.hasNext()) {
            it2.next().getClass();
            ClassCastsKt.throwClassCast();
            throw null;
        }
        int[] iArr = {0};
        this.values = needsCompaction(size, 0) ? Arrays.copyOf(objArr, 0) : objArr;
        this.offsets = iArr;
    }
}
