/*
 * Outlined hash step of the generated hashCode of the app's data classes: an int field's step,
 * (acc + v) * m (WorkspaceRowItem's memberCount).
 */
package unnamed;

public final class HashHelpers {
    private HashHelpers() {
    }

    public static int hashInt(int v, int acc, int m) {
        return (acc + Integer.hashCode(v)) * m;
    }
}
