/*
 * R8-outlined null-safe equality of the app's data classes (Intrinsics.areEqual): both null, or
 * equal.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class EqualityHelpers {
    private EqualityHelpers() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
