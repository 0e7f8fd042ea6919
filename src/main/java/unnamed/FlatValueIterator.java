/*
 * Flattens a map of keys to collections into one stream of values, walking each entry's collection
 * in turn. next moves to the next map entry only when the current collection's values run out, and
 * it keeps that entry's collection for remove. remove deletes through the value iterator, drops
 * the map entry once its collection is empty, and decrements the owner's shared size count, so the
 * map and the count stay in step.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class FlatValueIterator implements Iterator {
    public final ValueMultimap owner;
    public final Iterator entryIterator;
    public Object currentKey;
    public Collection currentCollection;
    public Iterator valueIterator;

    public FlatValueIterator(ValueMultimap owner) {
        this.owner = owner;
        this.entryIterator = owner.map.entrySet().iterator();
        this.currentKey = null;
        this.currentCollection = null;
        // Starts from an empty iterator so the first next() call advances to the first map entry.
        this.valueIterator = EmptyIterator.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        return this.entryIterator.hasNext() || this.valueIterator.hasNext();
    }

    @Override
    public final Object next() {
        // An exhausted value iterator means this entry's values are done; pull the next entry,
        // which throws when no entries remain.
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            Collection collection = this.currentCollection = (Collection) entry.getValue();
            this.valueIterator = collection.iterator();
        }

        return this.valueIterator.next();
    }

    @Override
    public final void remove() {
        this.valueIterator.remove();

        // Collection of the most recent value; requireNonNull fails if remove is called before any
        // next().
        Collection collection = this.currentCollection;
        Objects.requireNonNull(collection);

        // Removing the map entry once its collection empties keeps emptied collections out of
        // owner.map.
        if (collection.isEmpty()) {
            this.entryIterator.remove();
        }

        // Owner's size counts values, not keys, so it drops by one on every removal.
        this.owner.size--;
    }
}
