/*
 * Outlined hash step of the app's data classes' generated hashCode: adds the hash of one int
 * property to the running result and multiplies by the factor (31).
 */
package unnamed;

public final class ValueHelpers {
    private ValueHelpers() {
    }

    public static int hashInt(int v, int acc, int m) {
        return (acc + Integer.hashCode(v)) * m;
    }
}
