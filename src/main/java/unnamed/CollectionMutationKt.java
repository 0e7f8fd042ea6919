/* R8-outlined CollectionsKt.addAll(collection, elements) under SearchIndexBuilder's name. */
package unnamed;

import java.util.Collection;

public final class CollectionMutationKt {
    private CollectionMutationKt() {
    }

    /** The same under PlaybackSettingsBuilder's name. */
    public static boolean addAll(Collection target, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }

    public static boolean addAllTo(Collection target, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }

    /** MutableCollection.addAll(elements), under the merger's name. */
    public static boolean addAllInto(Collection target, Iterable elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }
}
