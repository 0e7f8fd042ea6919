/*
 * Outlined first text step of the app's data classes' generated toString: starts a builder with
 * the class label, the first property, the next label, the second property and the next label.
 */
package unnamed;

public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static StringBuilder startBuilder(String a0, String a1, String a2, String a3, String a4) {
        return new StringBuilder(a0).append(a1).append(a2).append(a3).append(a4);
    }
}
