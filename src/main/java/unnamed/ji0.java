/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: L(array) is listOf(array) (ArraysKt.asList), N(item) is listOf(item),
 * M(array) listOfNotNull(array), e(label, modifier, highlighted, ...) the status chip (StatusChip.chip).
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

    public static List N(Object item) {
        return CollectionsKt.listOf(item);
    }

    public static List M(Object[] items) {
        return ArraysKt.filterNotNull(items);
    }

    /** The status chip (default bits: 2 modifier, 4 highlighted). */
    public static void e(String label, Modifier modifier, boolean highlighted, Composer composer, int changed, int defaults) {
        StatusChip.chip(label, modifier, highlighted, false, composer, changed & 0x3fe, defaults | 8);
    }
}
