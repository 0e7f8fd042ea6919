/*
 * ChannelGrouper's count of the guide names its channels are matched to (kind 5), SuggestionWorkspace's counts of
 * its rows' confidences (7) and first lanes (8): each element is its own key.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import kotlin.collections.Grouping;

public final class CategoryKeySelector implements Grouping {
    public final List items;
    public final byte kind;

    public CategoryKeySelector(List items, byte kind) {
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Iterator sourceIterator() {
        return items.iterator();
    }

    @Override
    public Object keyOf(Object element) {
        if (kind == 5 || kind == 7 || kind == 8) {
            return element;
        }
        // Other kinds (ParcelUtils 4, SuggestionWorkspace 7 and 8) key other rows; no caller of theirs is in the build.
        throw new IllegalArgumentException("grouping kind " + kind);
    }
}
