/*
 * A raw R8 name the lowered code still uses: the two-argument lambda type (Kotlin's Function2)
 * under its shrunk method name k(a, b): a composable body (composer, changed flags) or a suspend
 * lambda (value, continuation). Implementers give k; invoke forwards to it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface n02 extends Function2<Object, Object, Object> {
    Object k(Object first, Object second);

    @Override
    default Object invoke(Object first, Object second) {
        return k(first, second);
    }
}
