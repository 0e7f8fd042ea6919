/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: L(array) is listOf(array) (ArraysKt.asList), N(item) is listOf(item), b0() is
 * throwIndexOverflow(), M(array) listOfNotNull(array), e(label, modifier, highlighted, ...) the status
 * chip (StatusChip.chip), t(iterable, fallback) the size to presize a collection for (its size when it is
 * a collection, else the fallback: CollectionsKt.collectionSizeOrDefault).
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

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

    public static List M(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }

    /** The status chip (default bits: 2 modifier, 4 highlighted). */
    public static void e(String label, Modifier modifier, boolean highlighted, Composer composer, int changed, int defaults) {
        StatusChip.chip(label, modifier, highlighted, false, composer, changed & 0x3fe, defaults | 8);
    }

    public static int t(Iterable items, int fallback) {
        return CollectionsKt.collectionSizeOrDefault(items, fallback);
    }

    /** Modifier.focusRequester(requester). */
    public static Modifier o(Modifier modifier, androidx.compose.ui.focus.FocusRequester requester) {
        return androidx.compose.ui.focus.FocusRequesterModifierKt.focusRequester(modifier, requester);
    }
}
