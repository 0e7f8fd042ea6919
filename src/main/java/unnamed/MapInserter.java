/*
 * Outlined steps of the generated hashCode of the app's data classes. A hash step adds the hash of
 * one property to the running result and multiplies by the factor (31).
 */
package unnamed;

public final class MapInserter {
    private MapInserter() {
    }

    public static int combineObject(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineBoolean(int acc, int m, Object v) {
        return (acc + v.hashCode()) * m;
    }

    public static int combineMap(Object v, int acc, int m) {
        return (acc + v.hashCode()) * m;
    }
}
