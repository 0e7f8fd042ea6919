/*
 * Outlined steps of the generated hashCode, toString and parameter null checks of the app's data
 * classes. A hash step adds the hash of one property to the running result and multiplies by the
 * factor (31); a text step appends its pieces, in the order of the printed text; a check step
 * throws NullPointerException for a null argument.
 */
package unnamed;

public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static int mixString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int addIntHash(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static void checkAllNotNull(Object a0, Object a1, Object a2) {
        java.util.Objects.requireNonNull(a0);
        java.util.Objects.requireNonNull(a1);
        java.util.Objects.requireNonNull(a2);
    }

    public static String finishWithBoolean(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String appendAndClose(StringBuilder a0, Object a1, Object a2, Object a3) {
        return a0.append(a1).append(a2).append(a3).toString();
    }

    public static void appendInts(Object a0, Object a1, Object a2, Object a3, StringBuilder a4) {
        a4.append(a0).append(a2).append(a1).append(a3);
    }

    public static int hashLong(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static StringBuilder beginToString(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a1)).append(a2).append(a3).append(a0).append(a4);
    }

    public static String concat(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static void requireAllNonNull(Object... values) {
        for (Object value : values) {
            value.getClass();
        }
    }

    public static int hashAppendString(int acc, int m, String s) {
        return (acc + (s == null ? 0 : s.hashCode())) * m;
    }

    public static int hashAppend(Object v, int acc, int m) {
        return (acc + (v == null ? 0 : v.hashCode())) * m;
    }

    public static void appendField(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static String endToString(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    /** TraktUiState.hashCode: one boolean step. */
    public static int combineHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    /** TraktUiState.toString: appends a1, a2, a3, a4. */
    public static void appendFlags(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    /** TraktUiState.toString: appends a1, a2 and returns the text. */
    public static String appendTail(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }
}
