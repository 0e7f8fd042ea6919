/*
 * withTimeoutOrNull as StatusChecker's compiled state machines call it: the block (a suspend
 * CoroutineScope.() -> T) and the caller's continuation passed by hand; null when the time ran out.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.TimeoutKt;

public final class Timeouts {
    /** The tags every grouped channel carries besides its own (ActionCoroutine kind 2): the tree names none. */
    public static final java.util.Set defaultTags = java.util.Collections.emptySet();

    private Timeouts() {
    }

    public static Object withTimeout(long timeMillis, Object block, Continuation continuation) {
        return TimeoutKt.withTimeoutOrNull(timeMillis, (Function2) block, continuation);
    }
}
