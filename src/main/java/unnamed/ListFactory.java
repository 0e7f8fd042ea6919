/* R8-outlined collection helpers under RecordMatcher's name (CollectionsKt's). */
package unnamed;

public final class ListFactory {
    private ListFactory() {
    }

    public static int sizeOrDefault(Iterable elements, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    public static void throwCountOverflow() {
        kotlin.collections.CollectionsKt.throwCountOverflow();
    }
}
