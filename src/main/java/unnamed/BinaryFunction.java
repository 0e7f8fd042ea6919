/*
 * The two-argument function the compiled suspend lambdas implement (kotlin's Function2: the
 * launching scope or value and the completion).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
}
