/*
 * A growable int buffer whose first size entries are live. build copies exactly those entries into
 * a new value.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayBuilder extends CharSequenceBase {
    public int[] values;
    public int size;

    @Override
    public Object build() {
        return new IntArrayValue(Arrays.copyOf(values, size));
    }

    @Override
    public void ensureCapacity(int required) {
        // Grows to the larger of required and double the current length. Example: length 4 and
        // required 5 grow the array to 8.
        if (values.length < required) {
            int newCap = values.length * 2;
            if (required < newCap) {
                required = newCap;
            }
            values = Arrays.copyOf(values, required);
        }
    }

    @Override
    public int size() {
        return size;
    }
}
