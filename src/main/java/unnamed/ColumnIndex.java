/*
 * R8-outlined static helper: Int.coerceIn(min, max). Anyone may APPEND members (same style).
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class ColumnIndex {
    private ColumnIndex() {
    }

    public static int coerceIn(int value, int min, int max) {
        return RangesKt.coerceIn(value, min, max);
    }
}
