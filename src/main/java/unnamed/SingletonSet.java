/*
 * An immutable one-element collection. Its size is always 1, contains and hashCode defer to the
 * element's own equals and hashCode, and iteration, the list view and array copies all yield that
 * single element.
 */
package unnamed;

import java.util.Iterator;

public final class SingletonSet extends ImmutableCollection {
    public final transient Object element;

    public SingletonSet(Object element) {
        super();
        // Throws a NullPointerException for a null element, so later equals, hashCode and toString
        // calls can rely on an element being present.
        element.getClass();
        this.element = element;
    }

    @Override
    public final ImmutableList createAsList() {
        return ImmutableList.of(this.element);
    }

    @Override
    public final int copyIntoArray(int offset, Object[] array) {
        // The array must have room at offset. The returned next free index is offset plus one,
        // e.g. 3 gives 4.
        array[offset] = this.element;
        return offset + 1;
    }

    @Override
    public final boolean contains(Object other) {
        return this.element.equals(other);
    }

    @Override
    public final boolean isPartialView() {
        // Never a view over a larger collection.
        return false;
    }

    @Override
    public final UnmodifiableIterator unmodifiableIterator() {
        return new SingletonIterator(this.element);
    }

    @Override
    public final int hashCode() {
        return this.element.hashCode();
    }

    @Override
    public final Iterator iterator() {
        return this.unmodifiableIterator();
    }

    @Override
    public final int size() {
        return 1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append('[');
        builder.append(this.element.toString());
        builder.append(']');
        return builder.toString();
    }
}
