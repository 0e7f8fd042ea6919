/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: L(array) is listOf(array) (ArraysKt.asList), N(item) is listOf(item), b0() is
 * throwIndexOverflow().
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class ji0 {
    private ji0() {
    }

    public static List L(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static <T> List<T> N(T item) {
        return CollectionsKt.listOf(item);
    }

    /** Kotlin's index overflow throw (an indexed loop past Int.MAX_VALUE). */
    public static void b0() {
        CollectionsKt.throwIndexOverflow();
    }
}
