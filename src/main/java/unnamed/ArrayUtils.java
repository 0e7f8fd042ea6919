/*
 * R8-outlined static helper: IntArray.contains(element). Anyone may APPEND members (same style).
 */
package unnamed;

import kotlin.collections.ArraysKt;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static boolean contains(int element, int[] array) {
        return ArraysKt.contains(array, element);
    }

    /** The array's elements as a set, in array order (kotlin's ArraysKt.toSet). */
    public static java.util.Set toSet(Object[] array) {
        return ArraysKt.toSet(array);
    }

    /** The elements as a read-only set, in array order (kotlin's SetsKt.setOf(vararg)). */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }
}
