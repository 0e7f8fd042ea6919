/*
 * R8-outlined static helpers for collections; each member delegates to the kotlin stdlib function
 * it stands for. Anyone may APPEND members (same style, one delegation each).
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class CollectionUtils {
    /** A one-element list (kotlin's listOf(element)), the demo guide's single quality tags. */
    public static List singletonListOf(Object element) {
        return java.util.Collections.singletonList(element);
    }

    private CollectionUtils() {
    }

    /** CollectionsKt.sortedWith: the items in the comparator's order (a stable sort). */
    public static List sortedWith(Iterable items, java.util.Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    /** Iterable.joinToString(separator, prefix, postfix, transform); a null prefix or postfix is the default "". */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...", transform);
    }

    /** List.takeLast(n). */
    public static List takeLast(int n, List items) {
        return CollectionsKt.takeLast(items, n);
    }

    /** List.getOrNull(index). */
    public static Object getOrNull(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** Array.asList() (R8 outline: an empty list for an empty array). */
    public static List asListOrEmpty(Object[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }

    /** Iterable.collectionSizeOrDefault(default): the size of a Collection, else the default. */
    public static int sizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    /** setOf(vararg elements): the distinct elements, in order. */
    public static java.util.Set toSet(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** setOf(vararg elements): a read-only set of the elements in their order. */
    public static java.util.Set setOf(Object[] elements) {
        return kotlin.collections.SetsKt.setOf(elements);
    }

    /** ByteArray.plus(ByteArray): the two arrays one after the other. */
    public static byte[] concat(byte[] first, byte[] second) {
        return kotlin.collections.ArraysKt.plus(first, second);
    }

    /** start until end. */
    public static kotlin.ranges.IntRange range(int start, int end) {
        return kotlin.ranges.RangesKt.until(start, end);
    }

    /** toSet() of any iterable: ListUtils.toSet under the name first-commit callers use here. */
    public static java.util.Set toSet(Iterable elements) {
        return ListUtils.toSet(elements);
    }

    /** toSet() as RecordMatcher reads its default stages: a read-only copy. */
    public static java.util.Set toReadOnlySet(Iterable elements) {
        return java.util.Collections.unmodifiableSet(CollectionsKt.toSet(elements));
    }

    public static List toList(Iterable elements) {
        return ListUtils.toList(elements);
    }

    public static List plus(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static Object lastOrNull(List items) {
        return CollectionsKt.lastOrNull(items);
    }

    public static Object firstOrNull(List items) {
        return ListUtils.firstOrNull(items);
    }

    /** The smallest element, null for none (CollectionsKt.minOrNull). */
    public static Comparable minOrNull(Iterable items) {
        return kotlin.collections.CollectionsKt.minOrNull((Iterable<Comparable>) items);
    }

    /** The largest element, null for none (CollectionsKt.maxOrNull). */
    public static Comparable maxOrNull(Iterable items) {
        return kotlin.collections.CollectionsKt.maxOrNull((Iterable<Comparable>) items);
    }

    /** A new insertion-ordered set of the elements (CollectionsKt.toMutableSet). */
    public static java.util.Set toMutableSet(Iterable items) {
        return kotlin.collections.CollectionsKt.toMutableSet(items);
    }

    public static Object first(List items) {
        return CollectionsKt.first(items);
    }

    public static Object single(List items) {
        return CollectionsKt.single(items);
    }

    public static List takeFirst(Iterable items, int n) {
        return CollectionsKt.take(items, n);
    }

    /** minWithOrNull: the first item in the comparator's order, null when there is none. */
    public static Object bestWith(Iterable items, java.util.Comparator comparator) {
        return CollectionsKt.minWithOrNull(items, comparator);
    }

    /** Kotlin's listOf(array) (the array as a list), under the name HomeScreenContent calls. */
    public static List listOf(Object[] items) {
        return kotlin.collections.ArraysKt.asList(items);
    }

    /** Kotlin's listOfNotNull(array): the non-null elements in order. */
    public static List listOfNotNull(Object[] items) {
        return kotlin.collections.ArraysKt.filterNotNull(items);
    }

    /** The size to presize a collection for: the iterable's size when it is a collection, else the fallback. */
    public static int collectionSizeOrDefault(Iterable items, int fallback) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    /** An index that wrapped past Int.MAX_VALUE (CollectionsKt.throwIndexOverflow: ArithmeticException). */
    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    /** The sum of a collection of Ints (CollectionsKt.sumOfInt), as the match workspace totals its section counts. */
    public static int sumOfInt(Iterable items) {
        return kotlin.collections.CollectionsKt.sumOfInt(items);
    }

    /** Iterable.minus(element): the items without the first occurrence of element. */
    public static List minus(Iterable items, Object element) {
        return kotlin.collections.CollectionsKt.minus(items, element);
    }
}
