/*
 * No values: the empty list a query parameter named without "=" is appended with
 * (SettingsScreens2.appendQueryPair; kotlin's emptyList()).
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EmptyValues {
    private EmptyValues() {
    }

    public static final List<String> INSTANCE = CollectionsKt.emptyList();
}
