/*
 * kotlin's emptyList() under the name of its class (kotlin.collections.EmptyList.INSTANCE), as the
 * profile editor's first state holds it.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyList {
    private EmptyList() {
    }

    public static final List INSTANCE = CollectionsKt.emptyList();
}
