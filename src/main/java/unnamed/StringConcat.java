/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    public static StringBuilder builderOf(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder builder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder builderOf(Object a0, Object a1, Object a2, Object a3) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3);
    }

    public static String appendAll(StringBuilder builder, Object a0, Object a1, Object a2) {
        return builder.append(a0).append(a1).append(a2).toString();
    }
}
