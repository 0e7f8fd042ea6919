/*
 * ChannelGrouper's counted groupings over a list, keyed by kind: 0 each element itself (a genre),
 * 4 a (StationRow, ChannelRecord) pair's group key, 5 a ScheduleFeed's edition (its display name).
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.Grouping;

public final class EntityFlowProvider implements Grouping {
    public final List items;
    public final byte kind;

    public EntityFlowProvider(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Iterator sourceIterator() {
        return items.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        switch (kind) {
            case 4:
                return ((ChannelRecord) ((Pair) element).getSecond()).groupKey;
            case 5:
                return ((ScheduleFeed) element).getProgrammeId();
            case 0:
                return element;
            default:
                throw new IllegalArgumentException("grouping kind " + kind);
        }
    }
}
