/*
 * Growable buffer of long values, where size counts the used slots and values is the backing
 * array. values must be assigned before ensureCapacity, which reads its length. toArray copies
 * only the first size elements.
 */
package unnamed;

import java.util.Arrays;

public final class LongList extends CharSequenceBase {

    public long[] values;
    public int size;

    public LongList() {
    }

    @Override
    public Object toArray() {
        return Arrays.copyOf(this.values, this.size);
    }

    @Override
    public void ensureCapacity(int capacity) {
        long[] values = this.values;
        if (values.length < capacity) {
            // Growth takes the larger of double the length and the request. For example, length 4
            // grows to 8 for a request of 5 and to 20 for a request of 20; from length 0 the
            // request always wins.
            int doubled = values.length * 2;
            if (capacity >= doubled) {
                doubled = capacity;
            }

            this.values = Arrays.copyOf(values, doubled);
        }
    }

    @Override
    public int size() {
        return this.size;
    }
}
