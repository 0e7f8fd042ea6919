/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: G(set, items) is a set plus the items (SetsKt.plus).
 */
package unnamed;

import java.util.Set;
import kotlin.collections.SetsKt;

public final class b26 {
    private b26() {
    }

    public static Set G(Set set, Iterable items) {
        return SetsKt.plus(set, items);
    }
}
