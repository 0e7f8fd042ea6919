/*
 * Outlined steps of the generated toString of the app's data classes: a text step appends its
 * pieces, in the order of the printed text, to a new builder.
 */
package unnamed;

public final class CodeHelpers {
    private CodeHelpers() {
    }

    public static StringBuilder builderOf(Object a0, Object a1, Object a2, Object a3, Object a4) {
        return new StringBuilder(String.valueOf(a0)).append(a1).append(a2).append(a3).append(a4);
    }
}
