/*
 * A raw R8 name the lowered code still uses: the one-argument lambda type (Kotlin's Function1)
 * under its shrunk method name b(x). Implementers give b(x); invoke(x) forwards to it, so a zz1
 * passes as a (T) -> Any? (an event sink, a collector).
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface zz1 extends Function1<Object, Object> {
    Object b(Object value);

    @Override
    default Object invoke(Object value) {
        return b(value);
    }
}
