/*
 * ChannelGrouper's first sort keys: 25 orders an edition's feeds (indexed (StationRow,
 * ChannelRecord) pairs) best quality rank first; 24 orders editions (name to feed count) most fed
 * first. ThenComparator 29/28/27 break the ties.
 */
package unnamed;

import java.util.Comparator;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.IndexedValue;

public final class SortKeySelector implements Comparator {
    public final byte kind;

    public SortKeySelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        if (kind == 25) {
            return Integer.compare(rank(b), rank(a));
        }
        if (kind != 24) {
            throw new IllegalArgumentException("sort kind " + kind);
        }
        return Integer.compare(((Number) ((Map.Entry) b).getValue()).intValue(), ((Number) ((Map.Entry) a).getValue()).intValue());
    }

    private static int rank(Object indexed) {
        return ((ChannelRecord) ((Pair) ((IndexedValue) indexed).getValue()).getSecond()).rank;
    }
}
