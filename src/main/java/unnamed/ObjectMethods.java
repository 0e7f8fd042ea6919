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
}
