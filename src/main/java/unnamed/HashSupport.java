/*
 * Outlined steps of the generated hashCode and toString of the app's data classes. A hash step
 * adds the hash of one property to the running result and multiplies by the factor (31), so a
 * chain of steps gives the data-class hash; a text step appends its pieces, in the order of the
 * printed text, to a builder or returns the finished text.
 */
package unnamed;

public final class HashSupport {
    private HashSupport() {
    }


    public static int mixInt(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }
}
