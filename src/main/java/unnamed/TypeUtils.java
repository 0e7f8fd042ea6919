/*
 * The kind code of a plain value, as R8 left the kind enum unboxed to an int (ordinal + 1, 0 for
 * none): 1 Boolean, 2 String, 3 Long, 4 Double, 0 anything else. SortingComparator kind 7 orders
 * mixed values by this code first and only then by the values themselves, in the same order.
 */
package unnamed;

public final class TypeUtils {
    private TypeUtils() {
    }

    public static int typeOf(Object value) {
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof String) {
            return 2;
        }
        if (value instanceof Long) {
            return 3;
        }
        if (value instanceof Double) {
            return 4;
        }
        return 0;
    }
}
