/* R8-outlined CollectionsKt.addAll(collection, elements). */
package unnamed;

import java.util.Collection;

/**
 * Hands every element of the iterable to Kotlin's addAll on the target collection.
 */
public final class ListExt {
    private ListExt() {
    }

    /**
     * Returns true only when the target collection changed.
     */
    public static boolean addAllTo(Collection target, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }
}
