/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

public final class HashBuilder {
    private HashBuilder() {
    }

    public static String appendBooleanField(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String closeWithFlag(StringBuilder a0, Object a1, Object a2) {
        return a0.append(a1).append(a2).toString();
    }

    public static String concatFields(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static int addList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int addString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int mixString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static void requireNonEmpty(Object a0, Object a1, Object a2) {
        java.util.Objects.requireNonNull(a0);
        java.util.Objects.requireNonNull(a1);
        java.util.Objects.requireNonNull(a2);
    }

    public static int mixHash(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static String appendRest(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        return a0.append(a1).append(a2).append(a3).append(a4).toString();
    }

    public static int hashBoolean(int acc, int m, boolean v) {
        return (acc + Boolean.hashCode(v)) * m;
    }

    public static String appendLast(StringBuilder sb, Object a1, Object a2) {
        return sb.append(a1).append(a2).toString();
    }

    /** Data-class hash step for a list property: (acc + list hash) * m. */
    public static int hashList(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashString(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static void appendTwoInts(int a0, int a1, Object a2, Object a3, StringBuilder sb) {
        sb.append(a0).append(a2).append(a1).append(a3);
    }

    /** The same step under PhoneAiState's name: a0, a2, a1, a3. */
    public static void appendPair(int a0, int a1, Object a2, Object a3, StringBuilder sb) {
        appendTwoInts(a0, a1, a2, a3, sb);
    }
}
