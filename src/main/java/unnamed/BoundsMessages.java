/*
 * R8-outlined piece of a bounds-check message: appends the size and the begin index, each after
 * the label the caller gives, leaving the builder ready for the end index.
 */
package unnamed;

public final class BoundsMessages {
    private BoundsMessages() {
    }

    /** Appends size, beginLabel, beginIndex, endLabel; the builder already holds "size=". */
    public static void appendIndices(int size, int beginIndex, String beginLabel, String endLabel, StringBuilder builder) {
        builder.append(size).append(beginLabel).append(beginIndex).append(endLabel);
    }
}
