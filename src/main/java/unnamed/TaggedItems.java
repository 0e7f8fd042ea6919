/*
 * Immutable holder of a label, a read-only view of an item list and an enabled flag.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class TaggedItems {
    public final String label;
    public final List items;
    public final boolean enabled;

    public TaggedItems(String label, List items, boolean enabled) {
        this.label = label;
        // The view reflects later changes made through the caller's own list reference.
        this.items = Collections.unmodifiableList(items);
        this.enabled = enabled;
    }

    public Object getSelf() {
        return this;
    }
}
