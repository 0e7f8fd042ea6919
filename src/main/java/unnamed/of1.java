/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: t is Kotlin's empty map (kotlin.collections.EmptyMap, as MapsKt.emptyMap() gives it).
 */
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class of1 {
    public static final Map t = MapsKt.emptyMap();

    private of1() {
    }
}
