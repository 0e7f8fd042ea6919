/*
 * R8-outlined static helpers for maps. Each member stands for one Kotlin standard-library call
 * the compiled code made, and delegates to it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MapCapacity {
    private MapCapacity() {
    }

    /** mapOf(vararg pairs). */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** The initial hash-map capacity that holds the given number of entries. */
    public static int capacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** Map.plus(Map): a new insertion-ordered map, the second map's entries winning. */
    public static <K, V> LinkedHashMap<K, V> plus(Map<? extends K, ? extends V> first, Map<? extends K, ? extends V> second) {
        return (LinkedHashMap<K, V>) MapsKt.plus(first, second);
    }

    /** mapCapacity(expectedSize) under RecordMatcher's name. */
    public static int capacityFor(int expectedSize) {
        return capacity(expectedSize);
    }
}
