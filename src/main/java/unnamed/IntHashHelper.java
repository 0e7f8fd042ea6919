/*
 * Outlined steps of the generated hashCode of the app's data classes: a hash step adds the hash
 * of one property to the running result and multiplies by the factor (31).
 */
package unnamed;

public final class IntHashHelper {
    private IntHashHelper() {
    }

    public static int hashInt(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }
}
