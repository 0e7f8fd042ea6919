/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

public final class StringHelpers {
    private StringHelpers() {
    }

    public static String closeWith(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String finishWith(StringBuilder a0, Object a1, Object a2, Object a3) {
        return a0.append(a1).append(a2).append(a3).toString();
    }

    public static StringBuilder builderOf(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder startBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a1)).append(a2).append(a3).append(a0).append(a4);
    }

    public static int mixLong(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static void appendPairs(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    /** Two values' texts joined (BoundFunctionRef's engine label). */
    public static String concat(Object a0, Object a1) {
        return String.valueOf(a0) + a1;
    }

    public static String concat(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }

    public static int hashWith(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    /** String.toIntOrNull(): null when the text is not a decimal number. */
    public static Integer toIntOrNull(String text) {
        return kotlin.text.StringsKt.toIntOrNull(text);
    }

    /** String.startsWith(prefix, ignoreCase) of the standard library. */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return kotlin.text.StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
