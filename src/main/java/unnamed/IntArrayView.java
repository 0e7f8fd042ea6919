/*
 * Fixed-size List of boxed Integers backed by the slice [start, end) of an int array. Reads and
 * writes go straight to that array, so set is visible to anyone holding the array or another view
 * of it. Searches are linear scans over the slice, with found positions shifted back by start.
 * subList returns another view over the same array. Against another view, equality compares
 * element by element; against other lists it uses AbstractList.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {

    public final int[] values;
    public final int start;
    public final int end;

    /**
     * No range checks are made here. Callers must pass 0 <= start <= end <= values.length, and
     * toString also needs start < end.
     */
    public IntArrayView(int[] values, int start, int end) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object o) {
        // Any argument that is not an Integer, including null, is never contained.
        if (!(o instanceof Integer)) {
            return false;
        }
        int iIntValue = ((Integer) o).intValue();
        int i = this.start;
        int i2 = this.end;
        while (true) {
            if (i >= i2) {
                i = -1;
                break;
            }
            if (this.values[i] == iIntValue) {
                break;
            }
            i++;
        }
        return i != -1;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof IntArrayView)) {
            // For other objects AbstractList's equals is used, so a view can still equal another
            // list with the same values in order.
            return super.equals(other);
        }
        IntArrayView intArrayView = (IntArrayView) other;
        int size = size();
        if (intArrayView.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            if (this.values[this.start + i] != intArrayView.values[intArrayView.start + i]) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against the slice length before being shifted by start.
        Dates.checkElementIndex(index, size());
        return this.values[this.start + index];
    }

    @Override
    public final int hashCode() {
        int i = 1;
        for (int i2 = this.start; i2 < this.end; i2++) {
            // This is the List.hashCode formula, since an Integer's hash is its value. For
            // example, [1, 2] gives (31 + 1) * 31 + 2 = 994.
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int iIntValue = ((Integer) element).intValue();
        int i = this.start;
        int i2 = this.end;
        while (true) {
            if (i >= i2) {
                i = -1;
                break;
            }
            if (this.values[i] == iIntValue) {
                break;
            }
            i++;
        }
        // The scan index is absolute in the array, and subtracting start converts it back. For
        // example, start 3 and a match at array index 5 returns 2.
        if (i >= 0) {
            return i - this.start;
        }
        return -1;
    }

    @Override
    public final boolean isEmpty() {
        // Always false: subList hands out the shared empty list instead of building an empty view.
        return false;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Integer)) {
            return -1;
        }
        int iIntValue = ((Integer) element).intValue();
        int i = this.end - 1;
        int i2 = this.start;
        while (true) {
            if (i < i2) {
                i = -1;
                break;
            }
            if (this.values[i] == iIntValue) {
                break;
            }
            i--;
        }
        if (i >= 0) {
            return i - this.start;
        }
        return -1;
    }

    @Override
    public final Object set(int index, Object element) {
        // The cast throws for a non-Integer element, and a null element fails when it is unboxed.
        // The old value is returned boxed.
        Integer integer = (Integer) element;
        Dates.checkElementIndex(index, size());
        int i = this.start + index;
        int[] iArr = this.values;
        int i2 = iArr[i];
        iArr[i] = integer;
        return Integer.valueOf(i2);
    }

    @Override
    public final int size() {
        return this.end - this.start;
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        Dates.checkPositionIndexes(fromIndex, toIndex, size());
        // Equal bounds return Collections.EMPTY_LIST. Other bounds are offset by start, so a
        // sublist of a sublist still addresses the original array.
        if (fromIndex == toIndex) {
            return Collections.EMPTY_LIST;
        }
        int i = this.start;
        return new IntArrayView(this.values, fromIndex + i, toIndex + i);
    }

    @Override
    public final String toString() {
        // The capacity allows about five characters per element. The first element is appended
        // before the loop so that separators fall only between elements.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int[] iArr = this.values;
        int i = this.start;
        sb.append(iArr[i]);
        while (true) {
            i++;
            if (i >= this.end) {
                sb.append(']');
                return sb.toString();
            }
            sb.append(", ");
            sb.append(iArr[i]);
        }
    }
}
