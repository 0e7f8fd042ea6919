/*
 * Outlined steps of the generated hashCode, toString and parameter null checks of the app's data
 * classes. A hash step adds the hash of one property to the running result and multiplies by the
 * factor (31); a text step appends its pieces, in the order of the printed text; a check step
 * throws NullPointerException for a null argument.
 */
package unnamed;

public final class ToStringHelper {
    private ToStringHelper() {
    }

    public static StringBuilder begin(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }

    public static void appendPair(StringBuilder a0, Object a1, Object a2, Object a3, Object a4) {
        a0.append(a1).append(a2).append(a3).append(a4);
    }
}
