/*
 * R8-outlined static helpers of the app. Each member stands for one Kotlin standard-library call
 * the compiled code made, and delegates to it.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class AppUtils {
    private AppUtils() {
    }

    /** listOf(vararg): a list view of the array, or the empty list for no elements. */
    public static <T> List<T> asListOrEmpty(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOfNotNull(vararg): the non-null elements in order. */
    public static <T> List<T> nonNullListOf(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /** collectionSizeOrDefault: the size of a collection, else the default. */
    public static int sizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    /** The app's locale wrap of a base context (VersoApp.attachBaseContext): see LocaleContexts. */
    public static android.content.Context wrap(android.content.Context context) {
        return LocaleContexts.wrap(context);
    }

    /** listOf(element): an immutable one-element list. */
    public static <T> List<T> listOfSingle(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg): a list view of the array, or the empty list for no elements. */
    public static <T> List<T> listOf(T[] elements) {
        return CollectionsKt.listOf(elements);
    }

    /** listOfNotNull(vararg): the non-null elements in order. */
    public static <T> List<T> listOfNotNull(T[] elements) {
        return ArraysKt.filterNotNull(elements);
    }

    /** collectionSizeOrDefault: the size of a collection, else the default. */
    public static int collectionSizeOrDefault(Iterable<?> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }
}
