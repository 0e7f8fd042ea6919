/*
 * Outlined steps of the generated toString and equals of the app's data classes: a text step
 * returns the finished text or the builder it started, in the order of the printed text.
 */
package unnamed;

public final class ObjectMethods {
    private ObjectMethods() {
    }

    public static String wrapInt(Object a0, Object a1, Object a2) {
        return new StringBuilder(String.valueOf(a1)).append(a0).append(a2).toString();
    }

    /** One step of a data class hashCode: (acc + v) * m, e.g. combineHash(2, 31, 31) = 1023. */
    public static int combineHash(int v, int acc, int m) {
        return (acc + Integer.hashCode(v)) * m;
    }

    /** Starts a toString: a builder holding a0, a1, a2, a3, a4 in that order. */
    public static StringBuilder startBuilder(String a0, int a1, String a2, int a3, String a4) {
        return new StringBuilder(a0).append(a1).append(a2).append(a3).append(a4);
    }
}
