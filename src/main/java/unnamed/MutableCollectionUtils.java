/*
 * A name the lowered code uses for Kotlin's MutableCollection.addAll(elements), kept as a holder so
 * those lines stay as written.
 */
package unnamed;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class MutableCollectionUtils {
    private MutableCollectionUtils() {
    }

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }
}
