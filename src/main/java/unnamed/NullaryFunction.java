/*
 * A function of no arguments, as the row composables' callers (LazyTask, StreamingJob,
 * MultiValueRegistry) name their click and focus actions: kotlin's Function0 under that name.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface NullaryFunction extends Function0<Object> {
}
