/*
 * R8-outlined string concatenation steps (the text pieces of a message joined in order). Anyone
 * may APPEND members (same style, one step each).
 */
package unnamed;

public final class StringJoin {
    private StringJoin() {
    }

    public static String concat3(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).toString();
    }
}
