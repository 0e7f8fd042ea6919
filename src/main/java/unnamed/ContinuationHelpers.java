/*
 * R8-outlined coroutine helpers of SettingsScreens2.yieldNow (kotlinx.coroutines' yield()):
 * intercepted is kotlin.coroutines.intrinsics' Continuation.intercepted(), isDispatchNeeded the
 * dispatcher's own check for the context (kotlinx.coroutines' safeIsDispatchNeeded).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ContinuationHelpers {
    private ContinuationHelpers() {
    }

    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }

    public static boolean isDispatchNeeded(CoroutineDispatcher dispatcher, CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }
}
