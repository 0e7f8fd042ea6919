/*
 * A single zero-length int array, created once at class load and shared.
 */
package unnamed;

public abstract class EmptyIntHolder {
    public static final int[] EMPTY_INTS;

    static {
        new g84(0);
        EMPTY_INTS = new int[0];
    }
}
