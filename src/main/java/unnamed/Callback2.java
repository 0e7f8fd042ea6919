/*
 * The two-argument callback type (a composable body taking its composer and changed flags, a
 * visitor, an effect): Kotlin's Function2.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Callback2 extends Function2<Object, Object, Object> {
}
