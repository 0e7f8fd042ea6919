/*
 * Outlined first step of the generated toString of the app's data classes: starts the text with
 * the opening piece, then the first property's value and the label of the next property.
 */
package unnamed;

public final class StringBuilderUtils {
    private StringBuilderUtils() {
    }

    /** New builder holding before + value + after, e.g. "Cached(fetchedAt=" + 5 + ", fromMs=". */
    public static StringBuilder newBuilder(Object value, Object before, Object after) {
        return new StringBuilder().append(before).append(value).append(after);
    }
}
