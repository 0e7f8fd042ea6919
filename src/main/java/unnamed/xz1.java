/*
 * A raw R8 name the lowered code still uses: the no-argument lambda type (Kotlin's Function0) under
 * its shrunk method name c(). Implementers give c(); invoke() forwards to it, so an xz1 passes as
 * a () -> Any? (a click action, a settings row's onClick).
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface xz1 extends Function0<Object> {
    Object c();

    @Override
    default Object invoke() {
        return c();
    }
}
