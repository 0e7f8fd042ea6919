/*
 * Iterates a List in two cursor conventions chosen by kind. For kind 0, cursor is the index of the
 * element last returned by next, starting one before startIndex. For kind 1, cursor is the index
 * next will return, starting at startIndex. Each method turns its operation into list.get, add,
 * remove or set at the matching index, changing the list in place.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class SwitchableListIterator implements ListIterator, wy2 {

    public final byte kind;
    public final List list;
    public int cursor;

    public SwitchableListIterator(List list, int startIndex, byte kind) {
        this.kind = kind;
        // Example with list [a, b, c] and startIndex 1: kind 1 sets cursor to 1 and kind 0 to 0,
        // and in both cases the first next returns b.
        switch (kind) {
            case 1:
                this.list = list;
                this.cursor = startIndex;
                break;

            default:
                this.list = list;
                this.cursor = startIndex - 1;
                break;
        }
    }

    @Override
    public final void add(Object element) {
        byte b = this.kind;
        List list = this.list;
        switch (b) {
            case 0:
                // Inserts after the current element and makes the new element current, so next
                // continues with the one that followed it.
                list.add(++cursor, element);
                break;

            default:
                // Inserts before the next element and steps over the insert, so next still returns
                // the element it would have returned.
                list.add(cursor, element);
                cursor++;
                break;
        }
    }

    @Override
    public final boolean hasNext() {
        boolean z = false;
        byte b = this.kind;
        List list = this.list;
        switch (b) {
            case 0:
                // cursor + 1 must be a valid index; with [a, b, c] and cursor 2 there is no next.
                if (cursor < list.size() - 1) {
                    z = true;
                }
                return z;

            default:
                if (cursor < list.size()) {
                    z = true;
                }
                return z;
        }
    }

    @Override
    public final boolean hasPrevious() {
        byte b = this.kind;
        switch (b) {
            case 0:
                // cursor itself is what previous returns, so index 0 still counts.
                if (cursor >= 0) {
                    return true;
                } else {
                    return false;
                }
            default:
                if (cursor > 0) {
                    return true;
                } else {
                    return false;
                }
        }
    }

    @Override
    public final Object next() {
        byte b = this.kind;
        List list = this.list;
        switch (b) {
            case 0:
                return list.get(++cursor);
            default:
                return list.get(cursor++);
        }
    }

    @Override
    public final int nextIndex() {
        switch (this.kind) {
            case 0:
                return cursor + 1;
            default:
                return cursor;
        }
    }

    @Override
    public final Object previous() {
        byte b = this.kind;
        List list = this.list;
        switch (b) {
            case 0:
                return list.get(cursor--);
            default:
                return list.get(--cursor);
        }
    }

    @Override
    public final int previousIndex() {
        switch (this.kind) {
            case 0:
                return cursor;
            default:
                return cursor - 1;
        }
    }

    @Override
    public final void remove() {
        byte b = this.kind;
        List list = this.list;
        switch (b) {
            case 0:
                // Removes the current element and moves cursor back so the following next reads
                // the element that slid into its place.
                list.remove(cursor);
                cursor--;
                break;

            default:
                list.remove(--cursor);
                break;
        }
    }

    @Override
    public final void set(Object element) {
        byte b = this.kind;
        List list = this.list;
        switch (b) {
            case 0:
                list.set(cursor, element);
                break;

            default:
                list.set(cursor - 1, element);
                break;
        }
    }
}
