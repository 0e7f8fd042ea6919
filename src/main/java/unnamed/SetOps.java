/*
 * Outlined set steps: a copy of a set with one element added, or with one element removed.
 */
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class SetOps {
    private SetOps() {
    }

    /** A new set holding the elements of set and item. */
    public static <T> Set<T> addItem(Set<? extends T> set, T item) {
        return SetsKt.plus(set, item);
    }

    /** A new set holding the elements of set except item. */
    public static <T> Set<T> removeItem(Set<? extends T> set, T item) {
        return SetsKt.minus(set, item);
    }

    /** The elements of either set, the first's first (CollectionsKt.union). */
    public static java.util.Set union(java.util.Set first, java.util.Set second) {
        return kotlin.collections.CollectionsKt.union(first, second);
    }

    /** The same over any second collection (SuggestionWorkspace's guide keys). */
    public static java.util.Set union(java.util.Set first, Iterable second) {
        return kotlin.collections.CollectionsKt.union(first, second);
    }

    /** A new set holding the elements of set and item (SetsKt.plus), under the name SourceViewModel calls. */
    public static <T> Set<T> plus(Set<? extends T> set, T item) {
        return SetsKt.plus(set, item);
    }
}
