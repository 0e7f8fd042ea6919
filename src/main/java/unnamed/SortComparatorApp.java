/*
 * The app's kinds of the SortComparator bag, under the class name their callers use. SortComparator.java
 * stays out of the build (compose-ui's own comparators merged in: FocusableChildrenComparator, the
 * semantics bounds orders); the workspace's two orders it also held are SortingComparator's kinds 4 and 5,
 * the same bodies: lane counts (map entries) by count, highest first, and (source, SuggestionRow) pairs
 * by the row's sort group. Only those kinds are constructed by app code, so only they are taken
 * (package-private: the file keeps the App name beside the bag's own).
 */
package unnamed;

import java.util.Comparator;

final class SortComparator implements Comparator {
    public final byte kind;
    private final SortingComparator order;

    public SortComparator(byte kind) {
        if (kind != 4 && kind != 5) {
            throw new IllegalArgumentException("SortComparator kind " + kind + ": only the app's kinds 4 and 5 are here");
        }
        this.kind = kind;
        this.order = new SortingComparator(kind);
    }

    @Override
    public final int compare(Object first, Object second) {
        return order.compare(first, second);
    }
}
