/*
 * R8-outlined string-building steps: each member appends its pieces, in the order of the printed
 * text, to the builder it is given.
 */
package unnamed;

public final class StringAppends {
    private StringAppends() {
    }

    public static void append4(StringBuilder builder, String a0, String a1, String a2, String a3) {
        builder.append(a0).append(a1).append(a2).append(a3);
    }

    public static void appendLong(StringBuilder builder, String before, long value, String after) {
        builder.append(before).append(value).append(after);
    }
}
