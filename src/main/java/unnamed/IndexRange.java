/*
 * The closed int range first..last that the compiled code iterated (Kotlin's IntRange, here
 * from AppUtils.lastIndexRange = a list's indices); empty when last < first.
 */
package unnamed;

import java.util.Iterator;

public class IndexRange implements Iterable<Integer> {
    public final int first;
    public final int last;

    public IndexRange(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IndexIterator(first, last);
    }
}
