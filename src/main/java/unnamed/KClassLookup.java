/*
 * R8-outlined Reflection.getOrCreateKotlinClass: the KClass of a view model class (the settings
 * root's view model lookups).
 */
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class KClassLookup {
    private KClassLookup() {
    }

    public static KClass of(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }
}
