/*
 * R8 holder of the coroutine intrinsics' COROUTINE_SUSPENDED marker, which a compiled state machine
 * returns when it suspends.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class CoroutineMarker {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();

    private CoroutineMarker() {
    }
}
