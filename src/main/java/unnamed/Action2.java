/*
 * The two-argument lambda type R8 merged composable bodies (composer, changed) and one-argument
 * suspend lambdas (value, continuation) into: Kotlin's Function2. Implementers give invoke(a, b).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Action2 extends Function2<Object, Object, Object> {
}
