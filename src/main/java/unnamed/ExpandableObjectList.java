package unnamed;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

/**
 * Array-backed list whose capacity may exceed its size. Slots 0 to size-1 of elements hold the
 * items, and the array grows to 1.5 times plus one when full. Mutating methods call ensureMutable
 * first and increment modCount. Indexed reads go through checkIndex, which reports bad indexes
 * through IllegalStateReporter. EMPTY_LIST uses a zero-length array and is immutable. subList
 * copies into a new mutable list.
 */
public final class ExpandableObjectList extends MutabilityAwareList implements RandomAccess, Serializable {
    public static final Object[] EMPTY_ARRAY;
    public static final ExpandableObjectList EMPTY_LIST;
    public Object[] elements;
    public int size;

    static {
        Object[] empty = new Object[0];
        EMPTY_ARRAY = empty;
        EMPTY_LIST = new ExpandableObjectList(empty, 0, false);
    }

    public ExpandableObjectList(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int index, Object obj) {
        ensureMutable();
        // index may equal size, which inserts at the end.
        if (index >= 0 && index <= this.size) {
            int count = this.size;
            Object[] current = this.elements;
            if (count < current.length) {
                // Spare capacity exists, so the tail shifts right by one in place to open slot
                // index.
                System.arraycopy(current, index, current, index + 1, count - index);
            } else {
                // Grows to 1.5 times plus one; for example, 4 slots become 7 and 0 slots become 1.
                // The head and tail are copied around the gap at index, so only one copy of the
                // data is made.
                Object[] grown = new Object[(current.length * 3) / 2 + 1];
                System.arraycopy(current, 0, grown, 0, index);
                System.arraycopy(this.elements, index, grown, index + 1, this.size - index);
                this.elements = grown;
            }
            this.elements[index] = obj;
            this.size++;
            this.modCount++;
            return;
        }
        IllegalStateReporter.fail(MessageFormatter.formatIndex(this.size, index, (byte) 13, "Index:", ", Size:"));
    }

    public final void checkIndex(int index) {
        if (index >= 0 && index < this.size) {
            return;
        }
        IllegalStateReporter.fail(MessageFormatter.formatIndex(this.size, index, (byte) 13, "Index:", ", Size:"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {

            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        // Lists without random access fall back to the superclass comparison instead of indexed
        // get.
        if (!(obj instanceof RandomAccess)) {
            return super.equals(obj);
        }
        List list = (List) obj;
        int count = this.size;
        if (count != list.size()) {
            return false;
        }
        // For the same class, the backing arrays are compared directly, skipping get and its
        // bounds check. The size check above keeps both loops within range.
        if (list instanceof ExpandableObjectList) {
            ExpandableObjectList objectList = (ExpandableObjectList) obj;
            for (int i = 0; i < count; i++) {
                if (!this.elements[i].equals(objectList.elements[i])) {

                    return false;
                }
            }
            return true;
        }
        for (int i = 0; i < count; i++) {
            if (!this.elements[i].equals(list.get(i))) {

                return false;
            }
        }
        return true;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    @Override
    public final int hashCode() {
        int count = this.size;
        int hash = 1;
        for (int i = 0; i < count; i++) {
            // Uses the same formula as List.hashCode for non-null elements; for example, the list
            // [a] gives 31 + a.hashCode().
            hash = (hash * 31) + this.elements[i].hashCode();
        }
        return hash;
    }

    @Override
    public final ResizableList subList(int capacity) {
        // capacity must be at least size or the call fails. A zero capacity, possible only when
        // the list is empty, reuses EMPTY_ARRAY instead of copying.
        if (capacity >= this.size) {
            Object[] copyOf = capacity == 0 ? EMPTY_ARRAY : Arrays.copyOf(this.elements, capacity);
            return new ExpandableObjectList(copyOf, this.size, true);
        }
        IllegalStateThrower.fail();
        return null;
    }

    @Override
    public final Object remove(int index) {
        ensureMutable();
        checkIndex(index);
        Object[] current = this.elements;
        Object removed = current[index];
        int count = this.size;
        // Removing the last element needs no shift; otherwise the tail moves left by one slot.
        if (index < count - 1) {
            System.arraycopy(current, index + 1, current, index, (count - index) - 1);
        }
        this.size--;
        this.modCount++;
        return removed;
    }

    @Override
    public final Object set(int index, Object obj) {
        ensureMutable();
        checkIndex(index);
        Object[] current = this.elements;
        Object previous = current[index];
        // set replaces in place, so size stays the same and only modCount changes.
        current[index] = obj;
        this.modCount++;
        return previous;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object obj) {
        ensureMutable();
        int count = this.size;
        Object[] current = this.elements;
        // When the array is full it grows to 1.5 times plus one; for example, 10 slots become 16.
        if (count == current.length) {
            this.elements = Arrays.copyOf(current, ((current.length * 3) / 2) + 1);
        }
        Object[] target = this.elements;
        int position = this.size;
        this.size = position + 1;
        target[position] = obj;
        this.modCount++;
        return true;
    }
}
