/*
 * R8 outlines of data-class toString steps: start a builder with the first pieces, append more.
 */
package unnamed;

public final class StringBuilderHelpers {
    private StringBuilderHelpers() {
    }

    public static StringBuilder builderOf(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendAll(StringBuilder sb, Object a1, Object a2, Object a3, Object a4) {
        sb.append(a1).append(a2).append(a3).append(a4);
    }
}
