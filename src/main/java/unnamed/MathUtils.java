/*
 * Number helpers the R8 bag under this name gave its callers: coerceIn is Kotlin's
 * (kotlin.ranges), a value held between a minimum and a maximum.
 */
package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    public static float coerceIn(float value, float min, float max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
