/*
 * Immutable holder of two ClickAction values plus EntryMeta, read through the KeyedEntry getters.
 * The constructor takes value before meta.
 */
package unnamed;

public final class KeyValueEntry implements KeyedEntry {
    public final ClickAction key;
    public final EntryMeta meta;
    public final ClickAction value;

    public KeyValueEntry(ClickAction key, ClickAction value, EntryMeta meta) {
        this.key = key;
        this.value = value;
        this.meta = meta;
    }

    @Override
    public final ClickAction getKey() {
        return this.key;
    }

    @Override
    public final ClickAction getValue() {
        return this.value;
    }
}
