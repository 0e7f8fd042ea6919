/*
 * Groups an owner, an executor for delivering callbacks, and a weakly held listener. Holding this
 * object does not keep the listener reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;

public final class CallbackHolder {
    public final WeakReference listenerRef;
    public final CallbackOwner owner;

    public final Executor callbackExecutor;

    public CallbackHolder(CallbackOwner owner, CallbackListener listener, Executor executor) {
        this.owner = owner;
        this.listenerRef = new WeakReference<>(listener);
        this.callbackExecutor = executor;
    }
}
