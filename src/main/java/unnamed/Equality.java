/*
 * Outlined steps of the generated toString and equals of the app's data classes: a text step
 * returns the finished text or the builder it started, in the order of the printed text.
 */
package unnamed;

public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object a0, Object a1) {
        return kotlin.jvm.internal.Intrinsics.areEqual(a0, a1);
    }
}
