/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

public final class DataClassSupport {
    private DataClassSupport() {
    }

    public static StringBuilder startToString(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static int hashLong(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixLong(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static void appendPair(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static StringBuilder startBuilder(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendTwoValues(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendIntPair(Object a0, Object a1, Object a2, Object a3, StringBuilder a4) {
        a4.append(a2).append(a0).append(a3).append(a1);
    }

    public static void appendLongValue(StringBuilder a0, Object a1, Object a2, Object a3) {
        a0.append(a1).append(a2).append(a3);
    }

    public static int addLongHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int addStringHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static String finishWithInt(Object a0, Object a1, StringBuilder a2) {
        return a2.append(a0).append(a1).toString();
    }

    public static int mixInt(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static void appendPair(Object a0, Object a1, Object a2, Object a3, StringBuilder a4) {
        a4.append(a0).append(a2).append(a1).append(a3);
    }

    public static int addBooleanHash(int acc, int m, boolean v) {
        return (acc + Boolean.hashCode(v)) * m;
    }

    public static int addListHash(int acc, int m, java.util.List v) {
        return (acc + v.hashCode()) * m;
    }

    public static void appendBooleanPair(StringBuilder a0, boolean a1, String a2, boolean a3, String a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }

    public static String finishWithBoolean(StringBuilder a0, boolean a1, String a2) {
        return a0.append(a1).append(a2).toString();
    }
}
