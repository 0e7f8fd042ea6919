/*
 * The composable lambda type with two arguments besides the composer and its changed flags
 * (a lazy list's item body: scope, index or item, composer, changed): Kotlin's Function4, as a
 * ComposableLambda of that arity is called. Implementers give invoke(a, b, composer, changed).
 */
package unnamed;

import kotlin.jvm.functions.Function4;

public interface ComposableContent extends Function4<Object, Object, Object, Object, Object> {
}
