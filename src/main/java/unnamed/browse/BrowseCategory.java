/*
 * A tile of the browse hub's "What to watch" row (BrowseScreenContent): its label and, unless the
 * row is compact, the count on its badge (null: none). Another class than the grid's BrowseCategory
 * (BrowseParts.kt's typealias of MovieCategory), hence its own package, imported by its one reader.
 */
package unnamed.browse;

import unnamed.TextResource;

public final class BrowseCategory {
    public final TextResource label;
    public final Integer badgeCount;
    /** What the tile stands for (the hub's own key: a catalogue kind's name). */
    public final String key;

    public BrowseCategory(String key, TextResource label, Integer badgeCount) {
        this.key = key;
        this.label = label;
        this.badgeCount = badgeCount;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BrowseCategory && ((BrowseCategory) other).key.equals(key)
                && ((BrowseCategory) other).label.equals(label) && java.util.Objects.equals(((BrowseCategory) other).badgeCount, badgeCount);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(key, label, badgeCount);
    }
}
