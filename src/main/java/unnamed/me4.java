/*
 * A raw R8 name the lowered code still uses (the renamer left it), kept as a holder so those lines
 * stay as written: n(builder, a, b, c, d) is the outlined end of a string concatenation: the four pieces
 * appended in order, then toString; e(acc, m, v) is a data class's hash step for a Boolean field
 * (HashBuilder.hashBoolean: (acc + v's hash) * m); v(a, b, c) is a data class constructor's
 * outlined null checks of three parameters (ProgrammeHit); c(acc, m, v) its hash step for a String
 * field (HashBuilder.mixString); l(a, b) the outlined concatenation of two strings (a focus or item key:
 * a prefix and an id).
 */
package unnamed;

public final class me4 {
    private me4() {
    }

    public static String n(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d).toString();
    }

    public static int e(int acc, int m, boolean v) {
        return HashBuilder.hashBoolean(acc, m, v);
    }

    public static void v(Object a, Object b, Object c) {
        HashBuilder.requireNonEmpty(a, b, c);
    }

    public static int c(int acc, int m, Object v) {
        return HashBuilder.mixString(acc, m, v);
    }

    public static String l(String a, String b) {
        return a + b;
    }
}
