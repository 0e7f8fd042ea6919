/*
 * Coroutine body that reads a boolean state and, if it is true, calls aw1.a on the requester and
 * then b() on the callback. invoke builds a fresh copy bound to the given continuation and runs
 * its body at once; create copies the captured requester, callback and state. Both mode values run
 * the same steps.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.State;

public final class RefreshContinuation extends SuspendLambdaBase implements SuspendFunction2 {
    /**
     * Carried into every copy made by create: 0 stays 0 and any other value becomes 1.
     */
    public final byte mode;
    public final aw1 requester;
    public final AttachCallback callback;
    public final MutableState enabled;

    public RefreshContinuation(aw1 requester, AttachCallback callback, MutableState enabled, Continuation continuation, byte mode) {
        super(2, continuation);
        this.mode = mode;
        this.requester = requester;
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte mode = this.mode;
        Unit unit = cd7.a;
        CoroutineScope coroutineScope2 = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (mode) {
            case 0:
                ((RefreshContinuation) create(continuation, coroutineScope2)).invokeSuspend(unit);
                break;
            default:
                ((RefreshContinuation) create(continuation, coroutineScope2)).invokeSuspend(unit);
                break;
        }
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        MutableState enabled = this.enabled;
        switch (this.mode) {
            case 0:
                return new RefreshContinuation(this.requester, this.callback, enabled, continuation, (byte) 0);
            default:
                return new RefreshContinuation(this.requester, this.callback, enabled, continuation, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        byte mode = this.mode;
        Unit unit = cd7.a;
        AttachCallback callback = this.callback;
        aw1 requester = this.requester;
        // The state is read when the body runs, not when the lambda was built.
        State state = this.enabled;
        switch (mode) {
            case 0:
                p05.x(obj);
                if (((Boolean) state.getValue()).booleanValue()) {
                    aw1.a(requester);
                    // A null callback is skipped; a non-null one must be a WeakCallbackBridge or
                    // the cast throws.
                    if (callback != null) {
                        ((WeakCallbackBridge) callback).b();
                    }
                }
                return unit;
            default:
                p05.x(obj);
                if (((Boolean) state.getValue()).booleanValue()) {
                    aw1.a(requester);
                    if (callback != null) {
                        ((WeakCallbackBridge) callback).b();
                    }
                }
                return unit;
        }
    }
}
