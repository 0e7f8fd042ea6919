/*
 * Adapts one lifecycle-event callback to three kinds of receiver, chosen by the byte kind. Kind 0
 * forwards to a LifecycleListener and then to an optional chained callback. Kind 1 acts only on
 * ON_START, registering itself with a ThemeState and then dispatching an EventWrapper. The
 * one-argument constructor sets kind 2, which runs reflective-style handler lists looked up from a
 * shared CallbackInfoCache by the target's class.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class LifecycleObserverAdapter implements LifecycleEventCallback {
    public final Object delegate;
    /**
     * Kind 0 expects target to be a LifecycleListener and delegate an optional
     * LifecycleEventCallback. Kind 1 expects a ThemeState and an EventWrapper. Any other value
     * expects a CallbackInfo delegate.
     */
    public final byte kind;
    public final Object target;

    // Dispatches to the callbacks resolved for the target's class.
    public LifecycleObserverAdapter(Object target) {
        this.kind = 2;
        this.target = target;
        CallbackInfoCache cache = CallbackInfoCache.INSTANCE;
        Class cls = target.getClass();
        CallbackInfo callbackInfo = (CallbackInfo) cache.callbackMap.get(cls);
        // A class missing from callbackMap gets its info built by createInfo.
        this.delegate = callbackInfo == null ? cache.createInfo(cls, null) : callbackInfo;
    }

    public LifecycleObserverAdapter(Object receiver, Object obj, byte b) {
        this.kind = b;
        this.target = receiver;
        this.delegate = obj;
    }

    @Override
    public final void onStateChanged(ThemeProvider themeProvider, LifecycleEvent lifecycleEvent) {
        byte b = this.kind;
        Object obj = this.target;
        Object obj2 = this.delegate;
        switch (b) {
            case 0:
                LifecycleListener lifecycleListener = (LifecycleListener) obj;
                switch (lifecycleEvent) {
                    case ON_CREATE:
                    // ON_CREATE and ON_PAUSE skip the listener, but still fall through to the
                    // chained delegate below.
                    case ON_PAUSE:
                        break;
                    case ON_START:
                        lifecycleListener.onStart(themeProvider);
                        break;
                    case ON_RESUME:
                        lifecycleListener.onResume(themeProvider);
                        break;
                    case ON_STOP:
                        lifecycleListener.onStop(themeProvider);
                        break;
                    case ON_DESTROY:
                        lifecycleListener.onDestroy(themeProvider);
                        break;
                    case ON_ANY:
                        // ON_ANY is reported as an illegal event and returns before the delegate,
                        // so the delegate never sees it.
                        IllegalStateReporter.report("ON_ANY must not been send by anybody");
                        return;
                    default:
                        IllegalStateKt.throwIllegalState();
                        return;
                }
                LifecycleEventCallback lifecycleObserver = (LifecycleEventCallback) obj2;
                if (lifecycleObserver != null) {
                    lifecycleObserver.onStateChanged(themeProvider, lifecycleEvent);
                    return;
                }
                return;
            case 1:
                // Every event other than ON_START is ignored.
                if (lifecycleEvent == LifecycleEvent.ON_START) {
                    ((ThemeState) obj).register(this);
                    ((EventWrapper) obj2).dispatch();
                    return;
                }
                return;
            default:
                HashMap hashMap = ((CallbackInfo) obj2).callbacks;
                // Handlers registered for the exact event run first, then the ON_ANY handlers.
                // Both get the real event and the target.
                CallbackInfo.dispatchEvent((List) hashMap.get(lifecycleEvent), themeProvider, lifecycleEvent, obj);
                CallbackInfo.dispatchEvent((List) hashMap.get(LifecycleEvent.ON_ANY), themeProvider, lifecycleEvent, obj);
                return;
        }
    }
}
