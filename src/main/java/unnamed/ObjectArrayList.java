/*
 * Immutable list over the first count slots of an array it keeps by reference rather than copying.
 * EMPTY is one shared zero-length instance.
 */
package unnamed;

import java.util.Objects;

public final class ObjectArrayList extends ImmutableListBase {
    public static final ObjectArrayList EMPTY = new ObjectArrayList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int count;

    /**
     * count must not exceed internalArray.length, and the array must not change afterwards, since
     * every read goes straight to it.
     */
    public ObjectArrayList(int count, Object[] internalArray) {
        this.elements = internalArray;
        this.count = count;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final int internalArrayEnd() {
        return this.count;
    }

    @Override
    public final int copyIntoArray(Object[] target) {
        Object[] source = this.elements;
        int size = this.count;
        // The target must hold at least count slots, or arraycopy throws.
        System.arraycopy(source, 0, target, 0, size);
        return size;
    }

    @Override
    public final Object get(int index) {
        // The index is checked against count, not the array length, and a null element within
        // range throws NullPointerException.
        NavigationHelpers.checkIndex(index, this.count);
        Object element = this.elements[index];
        Objects.requireNonNull(element);
        return element;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
