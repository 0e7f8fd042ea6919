/*
 * Holds one untyped ConcurrentHashMap, which is public, created empty and never replaced.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class KeyedCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap();

}
