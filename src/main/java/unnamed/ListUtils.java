/*
 * R8-outlined static helpers for lists. Each member stands for one Kotlin standard-library call
 * the compiled code made, and delegates to it.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    /** listOf(vararg). */
    /** CollectionsKt.contains(iterable, element); a null collection contains nothing. */
    public static <T> boolean contains(Iterable<? extends T> elements, T element) {
        return elements != null && CollectionsKt.contains(elements, element);
    }

    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOf(element): an immutable one-element list. */
    public static <T> List<T> singletonList(T element) {
        return Collections.singletonList(element);
    }

    /** Collection.plus(Iterable): a new list of both, in order. */
    public static <T> List<T> plus(Collection<? extends T> first, Iterable<? extends T> second) {
        return CollectionsKt.plus(first, second);
    }

    /** Iterable.toList(). */
    /** The same plus under PlaybackSettingsBuilder's name. */
    public static <T> List<T> concat(Collection<? extends T> first, Iterable<? extends T> second) {
        return plus(first, second);
    }

    public static <T> List<T> toList(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }

    /** getOrNull(index): the element at index, or null when the index lies outside the list (arguments as the callers pass them). */
    public static <T> T getOrNull(int index, List<? extends T> list) {
        return CollectionsKt.getOrNull(list, index);
    }

    /** firstOrNull(): the first element, or null for an empty list. */
    public static <T> T firstOrNull(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * joinToString(separator, prefix, postfix, transform) with the $default mask: a set bit takes
     * the Kotlin default for that parameter (1 separator ", ", 2 prefix "", 4 postfix "",
     * 32 transform null; limit and truncated always keep their defaults -1 and "...").
     */
    public static <T> String joinToString(Iterable<? extends T> elements, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return CollectionsKt.joinToString(elements, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    /** Iterable.toMutableSet() (a LinkedHashSet keeping first-seen order). */
    public static <T> java.util.Set<T> toMutableSet(Iterable<? extends T> elements) {
        return CollectionsKt.toMutableSet(elements);
    }

    /** windowed(size, step, partialWindows): the windows of size elements, step apart, as lists. */
    public static java.util.ArrayList windowed(Iterable items, int size, int step, boolean partialWindows) {
        return new java.util.ArrayList(CollectionsKt.windowed(items, size, step, partialWindows));
    }

    /** Iterable.drop(n): all but the first n elements. */
    public static <T> List<T> drop(Iterable<? extends T> elements, int n) {
        return (List<T>) CollectionsKt.drop(elements, n);
    }

    /** Iterable.take(n): the first n elements. */
    public static <T> List<T> take(Iterable<? extends T> elements, int n) {
        return (List<T>) CollectionsKt.take(elements, n);
    }

    /** Iterable.sorted(): a new list in natural order. */
    public static List sorted(Iterable elements) {
        return CollectionsKt.sorted(elements);
    }

    /** List.first(): the first element (throws on an empty list). */
    public static <T> T first(List<? extends T> list) {
        return CollectionsKt.first(list);
    }

    /** Iterable.maxOrNull(): the largest element, or null when there is none. */
    public static <T extends Comparable<? super T>> T maxOrNull(Iterable<? extends T> elements) {
        T max = null;
        for (T element : elements) {
            if (max == null || element.compareTo(max) > 0) max = element;
        }
        return max;
    }

    /** List.singleOrNull(): the only element, or null when the list is empty or holds more. */
    public static <T> T singleOrNull(List<? extends T> list) {
        return CollectionsKt.singleOrNull(list);
    }

    public static int[] toIntArray(Collection<Integer> elements) {
        return CollectionsKt.toIntArray(elements);
    }

    public static java.util.Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }

    public static List sortedWith(Iterable elements, java.util.Comparator comparator) {
        return CollectionsKt.sortedWith(elements, comparator);
    }

    /** toMutableList: a mutable copy. */
    public static <T> List<T> toMutableCopy(java.util.Collection<? extends T> elements) {
        return kotlin.collections.CollectionsKt.toMutableList(elements);
    }

    /** distinct: the elements without repeats, first occurrence kept. */
    public static <T> List<T> distinct(Iterable<? extends T> elements) {
        return CollectionsKt.distinct(elements);
    }

    /** chunked(size, step, partialWindows) as the recovery dialogs call it: windowed (lists of size, step apart), in a list. */
    public static java.util.ArrayList chunked(Iterable items, int size, int step, boolean partialWindows) {
        return windowed(items, size, step, partialWindows);
    }

    /** chunked(size): the elements in lists of at most size, in order. */
    public static <T> List<List<T>> chunked(Iterable<? extends T> elements, int size) {
        return CollectionsKt.chunked(elements, size);
    }

    /** CallRateTracker's window: the calls of the last ten minutes before now (times in ms), in their order. */
    public static List retainRecent(List times, long now) {
        List kept = new java.util.ArrayList();
        for (Object time : times) {
            if (now - ((Number) time).longValue() < 600000L) {
                kept.add(time);
            }
        }
        return kept;
    }

    /** The list's last element (CollectionsKt.last: a NoSuchElementException when empty). */
    public static Object lastElement(List items) {
        return kotlin.collections.CollectionsKt.last(items);
    }

    /** maxWithOrNull: the greatest element by the comparator (the first of equals), or null when there is none. */
    @SuppressWarnings("unchecked")
    public static Object bestOrNull(Iterable items, java.util.Comparator comparator) {
        return CollectionsKt.maxWithOrNull(items, comparator);
    }

    /** firstOrNull() as DispatchAction's kind 1 calls it: the first element, or null for an empty list. */
    public static <T> T firstElement(List<? extends T> list) {
        return CollectionsKt.firstOrNull(list);
    }

    /** The elements of the nested lists, in order (an element that is no collection stands for itself). */
    public static List flatten(List items) {
        java.util.ArrayList out = new java.util.ArrayList();
        for (Object item : items) {
            if (item instanceof Iterable) {
                CollectionsKt.addAll(out, (Iterable) item);
            } else {
                out.add(item);
            }
        }
        return out;
    }

    /** List.last(). */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    /** List.lastOrNull(). */
    public static Object lastOrNull(List list) {
        return CollectionsKt.lastOrNull(list);
    }

    /** The same as AppUtils.collectionSizeOrDefault, under the name AccountQueries calls. */
    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return AppUtils.collectionSizeOrDefault(elements, defaultSize);
    }

    /** Iterable<Int>.sum(). */
    public static int sum(Iterable numbers) {
        int total = 0;
        for (Object n : numbers) {
            total += ((Number) n).intValue();
        }
        return total;
    }

    /** list + element (CollectionsKt.plus): a new list, the given one unchanged. */
    public static <T> List<T> append(Collection<? extends T> elements, T element) {
        return CollectionsKt.plus(elements, element);
    }

    /** listOf(element): a one-element list (FilterCatalog's requested category put before the others). */
    public static <T> List<T> listOf(T element) {
        return CollectionsKt.listOf(element);
    }
}
