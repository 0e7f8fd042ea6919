/*
 * A function of one argument, as LazyTask's list row names its focus listener (and other files
 * their lookups): kotlin's Function1 under that name.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface UnaryFunction extends Function1<Object, Object> {
}
