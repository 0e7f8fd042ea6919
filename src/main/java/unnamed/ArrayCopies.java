/*
 * R8-outlined kotlin.collections' Array.copyInto(destination, destinationOffset, startIndex,
 * endIndex) as the settings root's array helpers call it: copyRange(destinationOffset, startIndex,
 * endIndex, source, destination), and copyRangeDefault(destinationOffset, endIndex, defaults, source,
 * destination) with copyInto's defaults (from the start of the source).
 */
package unnamed;

public final class ArrayCopies {
    private ArrayCopies() {
    }

    public static void copyRange(int destinationOffset, int startIndex, int endIndex, Object[] source, Object[] destination) {
        System.arraycopy(source, startIndex, destination, destinationOffset, endIndex - startIndex);
    }

    public static void copyRangeDefault(int destinationOffset, int endIndex, int defaults, Object[] source, Object[] destination) {
        copyRange(destinationOffset, 0, endIndex, source, destination);
    }
}
