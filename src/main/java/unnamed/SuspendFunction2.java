/*
 * The type of suspend lambdas with one argument (the receiver or value, then the continuation):
 * Kotlin's Function2 as the compiler lowers `suspend (T) -> R`, so an implementer (a SuspendLambdaBase
 * subclass) passes to coroutine builders, LaunchedEffect and collectors. Implementers give
 * invoke(Object, Object).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction2 extends Function2<Object, Object, Object> {
}
