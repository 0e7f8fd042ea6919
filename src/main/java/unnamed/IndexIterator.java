/*
 * Iterator over an IndexRange (Kotlin's IntProgressionIterator, step 1): hasNextValue is the
 * field the compiled code reads in place of hasNext(), nextInt() returns the next index.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class IndexIterator implements Iterator<Integer> {
    public boolean hasNextValue;
    private final int last;
    private int next;

    public IndexIterator(int first, int last) {
        this.last = last;
        this.next = first;
        this.hasNextValue = first <= last;
    }

    public int nextInt() {
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        int value = next;
        if (value == last) {
            hasNextValue = false;
        } else {
            next = value + 1;
        }
        return value;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }

    @Override
    public Integer next() {
        return nextInt();
    }
}
