/*
 * Outlined steps of the generated hashCode, toString and parameter null checks of the app's data
 * classes. A hash step adds the hash of one property to the running result and multiplies by the
 * factor (31); a text step appends its pieces, in the order of the printed text; a check step
 * throws NullPointerException for a null argument.
 */
package unnamed;

public final class DataClassUtils {
    private DataClassUtils() {
    }

    public static int addStringHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixLongHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int addBooleanHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static void requireNonNullAll(Object a0, Object a1, Object a2, Object a3) {
        java.util.Objects.requireNonNull(a0);
        java.util.Objects.requireNonNull(a1);
        java.util.Objects.requireNonNull(a2);
        java.util.Objects.requireNonNull(a3);
    }

    public static void appendField(StringBuilder a0, Object a1, Object a2, Object a3) {
        a0.append(a1).append(a2).append(a3);
    }

    public static String appendLastField(StringBuilder a0, Object a1, Object a2, Object a3) {
        return a0.append(a1).append(a2).append(a3).toString();
    }

    public static void appendBooleanPair(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static String appendBooleanAndClose(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }
}
