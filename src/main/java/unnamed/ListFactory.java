/*
 * The R8-outlined collection helpers the screens, the guide matcher (RecordMatcher) and the
 * bundles reach through ListFactory, each forwarding to kotlin.collections: listOf (of an array,
 * or of one element), listOfSingle and singletonListOf (a one-element list), listOfNotNull (the
 * array's non-null elements), asListOrEmpty (the array as a list), sizeOrDefault /
 * collectionSizeOrDefault (a collection's size, else the default: the capacity of a list built
 * from any iterable) and throwCountOverflow (the error a count past Int.MAX_VALUE raises).
 */
package unnamed;

import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ListFactory {
    private ListFactory() {
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> singletonListOf(T element) {
        return CollectionsKt.listOf(element);
    }

    public static <T> List<T> listOfNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    public static <T> List<T> asListOrEmpty(T[] elements) {
        return elements == null ? CollectionsKt.emptyList() : ArraysKt.asList(elements);
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}
