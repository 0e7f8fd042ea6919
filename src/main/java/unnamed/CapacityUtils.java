/*
 * R8-outlined static helpers for building maps. Each member stands for one Kotlin
 * standard-library call the compiled code made, and delegates to it.
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class CapacityUtils {
    private CapacityUtils() {
    }

    /** mapOf(vararg pairs): an insertion-ordered map of the pairs, later keys winning. */
    public static <K, V> Map<K, V> toMap(Pair<? extends K, ? extends V>[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mapOf(vararg pairs), given as an array. */
    @SafeVarargs
    public static <K, V> Map<K, V> mapOf(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }

    /** mapCapacity(expectedSize): the HashMap capacity that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
