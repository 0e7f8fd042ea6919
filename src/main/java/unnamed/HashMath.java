/*
 * Outlined steps of the generated hashCode of the app's data classes. A hash step adds the hash of
 * one property to the running result and multiplies by the factor (31).
 */
package unnamed;

public final class HashMath {
    private HashMath() {
    }

    public static int combineInt(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }

    public static int hashInt(int v, int acc, int m) {
        return (acc + Integer.hashCode(v)) * m;
    }
}
