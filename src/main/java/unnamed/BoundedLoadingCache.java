/*
 * Access-ordered map that loads missing values through ValueLoader and holds at most ten entries,
 * passing each evicted value to ValueReleaser.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BoundedLoadingCache extends LinkedHashMap {
    public final ValueLoader loader;
    public final ValueReleaser releaser;

    public BoundedLoadingCache(ValueLoader loader, ValueReleaser releaser) {
        super(10, 0.75f, true);
        this.loader = loader;
        this.releaser = releaser;
    }

    /**
     * A stored null counts as missing and is loaded again. The lookup, the load and the put all
     * run under one lock.
     */
    @Override
    public final Object get(Object obj) {
        Object obj2;
        synchronized (this) {
            obj2 = super.get(obj);
            if (obj2 == null) {
                obj2 = this.loader.load(obj);
                put(obj, obj2);
            }
        }
        return obj2;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        // put calls this after inserting, so adding an eleventh entry evicts the least recently
        // accessed one.
        boolean z = super.size() > 10;
        if (z) {
            this.releaser.release(entry.getValue());
        }
        return z;
    }
}
