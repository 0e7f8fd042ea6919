/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

public final class StringJoiner {
    private StringJoiner() {
    }

    public static String appendAndBuild(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static StringBuilder appendTwo(Object a0, Object a1, Object a2, Object a3, StringBuilder a4) {
        return a4.append(a2).append(a0).append(a3).append(a1);
    }

    public static StringBuilder begin(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a1)).append(a2).append(a3).append(a0).append(a4);
    }

    public static StringBuilder builderOf(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder startFields(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder startFieldsWithInt(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a1)).append(a2).append(a3).append(a0).append(a4);
    }

    public static int combineLong(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static StringBuilder newBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendTo(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }
}
