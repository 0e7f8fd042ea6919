/*
 * R8-outlined static helper: Intrinsics.areEqual. Anyone may APPEND members (same style).
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AvUtils {
    private AvUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
