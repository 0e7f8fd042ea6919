/*
 * kotlin's Comparator.then(other) as CategoryFilter builds it: the first comparator decides, the second
 * breaks its ties.
 */
package unnamed;

import java.util.Comparator;

public final class ChainedComparator implements Comparator<Object> {
    public final Comparator<Object> first;
    public final Comparator<Object> second;

    @SuppressWarnings("unchecked")
    public ChainedComparator(Comparator first, Comparator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        return result != 0 ? result : second.compare(a, b);
    }
}
