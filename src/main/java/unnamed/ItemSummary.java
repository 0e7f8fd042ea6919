package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Pairs a list of MediaTrack items with metadata, and builds keyParts once in the constructor.
 * keyParts holds the list of track ids in item order, then the metadata's primary, secondary and
 * tertiary values. Both arguments must be non-null, and every item must be a MediaTrack.
 */
public final class ItemSummary {
    public final SummaryMetadata metadata;
    public final List items;
    public final List keyParts;

    public ItemSummary(List items, SummaryMetadata metadata) {
        items.getClass();
        metadata.getClass();
        this.items = items;
        this.metadata = metadata;
        // Sizes the id list from items, so it needs no regrowth.
        ArrayList ids = new ArrayList<>(AppUtils.sizeOrDefault(items, 10));
        Iterator it = items.iterator();
        while (it.hasNext()) {
            ids.add(((MediaTrack) it.next()).id);
        }
        SummaryMetadata current = this.metadata;
        this.keyParts = AppUtils.asListOrEmpty(new Object[]{ids, current.primary, current.secondary, current.tertiary});
    }
}
