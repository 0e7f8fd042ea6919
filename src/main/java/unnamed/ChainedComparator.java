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

    /**
     * SuggestionWorkspace's row order (kind 8): the first comparator (sort groups), then the pairs'
     * sources by the workspace's rank within the row's sort group.
     */
    public ChainedComparator(Comparator first, SuggestionWorkspace workspace, byte kind) {
        this(first, (a, b) -> {
            kotlin.Pair pa = (kotlin.Pair) a;
            kotlin.Pair pb = (kotlin.Pair) b;
            SortGroup group = ((SuggestionRow) pa.getSecond()).sortGroup;
            return Long.compare(workspace.rankFor((SourceEntry) pa.getFirst(), group), workspace.rankFor((SourceEntry) pb.getFirst(), group));
        });
    }

    @Override
    public int compare(Object a, Object b) {
        int result = first.compare(a, b);
        return result != 0 ? result : second.compare(a, b);
    }
}
