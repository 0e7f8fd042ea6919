/*
 * Kotlin's runtime checks as the value classes call them: areEqual is kotlin's Intrinsics.areEqual
 * (null-safe equals), which data-class equals compares fields with.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class RuntimeUtils {
    private RuntimeUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
