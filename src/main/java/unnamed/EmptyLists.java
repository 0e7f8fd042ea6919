/*
 * The empty list the settings root starts its items from (kotlin's emptyList()).
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyLists {
    private EmptyLists() {
    }

    public static final List items = CollectionsKt.emptyList();
}
