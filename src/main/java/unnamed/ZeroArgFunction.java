/*
 * A no-argument function under the name the match workspace screens' restart block (SuspendAction)
 * types their help action by: kotlin's Function0.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface ZeroArgFunction extends Function0<Object> {
}
