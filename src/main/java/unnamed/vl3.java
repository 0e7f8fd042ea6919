/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: b0(pairs) is MapsKt.mapOf (the player overlay's digit-key table); a0(size) is the
 * capacity a hash map needs for that many entries (MapsKt.mapCapacity); Z(key, map) the key's value,
 * which must be there (MapsKt.getValue).
 */
package unnamed;

import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class vl3 {
    private vl3() {
    }

    public static Map b0(Pair[] pairs) {
        return MapsKt.mapOf(pairs);
    }

    public static int a0(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    public static Object Z(Object key, Map map) {
        return MapsKt.getValue(map, key);
    }
}
