/*
 * A name the lowered code still uses for Kotlin's map helpers, kept as a holder so those lines stay as
 * written: getValue(key, map) is MapsKt.getValue(map, key) (the value, or NoSuchElementException when
 * the key is absent).
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class MapUtils {
    private MapUtils() {
    }

    public static Object getValue(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }
}
