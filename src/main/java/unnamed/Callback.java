/*
 * A one-argument callback of the settings screens (kotlin's Function1 as R8 left it typed): view
 * model initializers given the creation extras, a tab chosen, a text changed, a key pressed.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface Callback extends Function1 {
}
