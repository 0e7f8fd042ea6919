/*
 * Outlined steps of the generated toString and equals of the app's data classes: a text step
 * returns the finished text or the builder it started, in the order of the printed text.
 */
package unnamed;

public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder start(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    /** Appends first, between, second and after (two int fields of a toString in a row). */
    public static void appendPair(int first, int second, String between, String after, StringBuilder sb) {
        sb.append(first).append(between).append(second).append(after);
    }
}
