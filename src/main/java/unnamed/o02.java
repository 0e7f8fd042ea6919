/*
 * A composable lambda with a receiver scope (kotlin's Function3 as R8 renamed it, its invoke named j),
 * as SettingsScreenContent2 implements it; invoke forwards to j.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface o02 extends Function3<Object, Object, Object, Object> {
    Object j(Object scope, Object composer, Object changed);

    @Override
    default Object invoke(Object scope, Object composer, Object changed) {
        return j(scope, composer, changed);
    }
}
