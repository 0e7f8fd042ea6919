/*
 * Names the lowered sports merge uses for Kotlin's range helpers: rangeOf(a, b) the span a..b,
 * atLeast(v, min) Int.coerceAtLeast.
 */
package unnamed;

public final class RangeHelpers {
    private RangeHelpers() {
    }

    public static SessionWindow rangeOf(long start, long end) {
        return new SessionWindow(start, end);
    }

    public static int atLeast(int value, int minimum) {
        return Math.max(value, minimum);
    }
}
