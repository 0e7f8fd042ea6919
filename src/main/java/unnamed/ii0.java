/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: D0(items, separator, prefix, postfix, transform, defaults) is joinToString (CollectionsKt),
 * U0 take(count), r0 toList(), F0 lastOrNull(), A0 union(other), w0 first(), E0 last().
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ii0 {
    private ii0() {
    }

    /** y0(items): firstOrNull() (StreamImportTask kind 0: the server's first address). */
    public static Object y0(List items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static String D0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, separator, prefix != null ? prefix : "", postfix != null ? postfix : "", -1, "...", transform);
    }

    public static List U0(Iterable items, int count) {
        return CollectionsKt.take(items, count);
    }

    public static <T> List<T> r0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    public static <T> T F0(List<? extends T> items) {
        return CollectionsKt.lastOrNull(items);
    }

    /** contains (CollectionsKt.contains). */
    public static boolean q0(Iterable items, Object item) {
        return kotlin.collections.CollectionsKt.contains(items, item);
    }

    /** getOrNull(index) (CollectionsKt.getOrNull): null past either end. */
    public static Object z0(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    /** w0(items): first() (CarouselItemContent: the library's first item, a section's first entry). */
    public static Object w0(List items) {
        return CollectionsKt.first(items);
    }

    /** E0(items): last() (CarouselItemContent: the match list's last entry, which hands focus on down). */
    public static Object E0(List items) {
        return CollectionsKt.last(items);
    }

    /** union (CollectionsKt.union): the items of both, in first-seen order. */
    public static java.util.Set A0(Iterable items, Iterable other) {
        return CollectionsKt.union(items, other);
    }
}
