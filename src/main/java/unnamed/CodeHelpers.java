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

    /** A long field's hash step: (acc + Long.hashCode(v)) * m (WorkspaceRowItem's brandColor). */
    public static int hashLong(int acc, int m, long v) {
        return (acc + Long.hashCode(v)) * m;
    }

    /** Appends four pieces to the builder, in the order of the printed text. */
    public static void appendAll(StringBuilder builder, String a0, String a1, String a2, String a3) {
        builder.append(a0).append(a1).append(a2).append(a3);
    }
}
