/*
 * Iterates all entries of an m86, first the entries held by index in its list t, then those of its
 * map u. The entry-set iterator for u is created only on first need. remove deletes the entry last
 * returned from whichever of the two holds it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryListIterator implements Iterator {

    public final m86 owner;
    public int index;
    public Iterator entryIterator;
    public boolean nextCalled;

    public EntryListIterator(m86 owner) {
        this.owner = owner;
        // Starts one before the list so the first next reads index 0.
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        if (this.entryIterator == null) {
            m86 map = this.owner;
            this.entryIterator = map.u.entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        if (this.index + 1 < this.owner.t.size()) {
            return true;
        }
        // An empty u answers false without creating the entry-set iterator.
        boolean has = !this.owner.u.isEmpty() &&
                getEntryIterator().hasNext();
        return has;
    }

    @Override
    public final Object next() {
        this.nextCalled = true;
        int i = this.index + 1;
        this.index = i;
        if (i < this.owner.t.size()) {
            m86 map = this.owner;
            return (Map.Entry) map.t.get(this.index);
        }
        return (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (this.nextCalled) {
            this.nextCalled = false;
            int i = m86.y;
            m86 map = this.owner;
            map.b();
            // After removing index i from t the index drops to i - 1, so the following next reads
            // the entry that moved into position i.
            if (this.index < this.owner.t.size()) {
                int i2 = this.index;
                this.index = i2 - 1;
                m86 map2 = this.owner;
                map2.h(i2);
                return;
            }
            getEntryIterator().remove();
            return;
        }
        IllegalStateReporter.report("remove() was called before next()");
    }
}
