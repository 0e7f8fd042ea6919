/*
 * Holds a map in a volatile field that starts as of1.t; get looks up the key in whichever map is
 * current at that moment.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CurrentMapHolder {
    private volatile Object current = of1.t;

    static {
        AtomicReferenceFieldUpdater.newUpdater(CurrentMapHolder.class, Object.class, "current");
    }

    public final Object get(Object key) {
        return ((Map) this.current).get(key);
    }


}
