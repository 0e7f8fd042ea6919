/*
 * R8-outlined throw of a bounds failure: the end index completes the message in the builder and
 * an ArrayIndexOutOfBoundsException carrying it is thrown ("size=4 beginIndex=0 endIndex=9").
 */
package unnamed;

public final class IndexErrors {
    private IndexErrors() {
    }

    public static void throwIndexError(int endIndex, StringBuilder builder) {
        builder.append(endIndex);
        throw new ArrayIndexOutOfBoundsException(builder.toString());
    }
}
