/*
 * A name the lowered code still uses for Kotlin's collection helpers, kept as a holder so those lines
 * stay as written: plus(first, second) is CollectionsKt.plus (the first's elements, then the second's)
 * as the ArrayList the callers keep.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static ArrayList plus(Collection first, Iterable second) {
        return new ArrayList(CollectionsKt.plus(first, second));
    }

    /** Iterable.toSet(): the distinct elements in first-seen order. */
    public static java.util.Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    /** Iterable.toList(). */
    public static java.util.List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }
}
