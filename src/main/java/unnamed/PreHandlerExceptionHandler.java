/*
 * Passes an uncaught exception on to the pre-handler returned by Thread's static
 * getUncaughtExceptionPreHandler, but only on Android API levels 26 and 27; on other levels it
 * does nothing. The reflective lookup runs once, and its outcome is cached in _preHandler,
 * including a null outcome when no usable method exists.
 */
package unnamed;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerExceptionHandler extends CoroutineDispatcherBase implements UncaughtHandler {

    /**
     * Holding this means "not looked up yet", because null is itself a valid cached result. The
     * field is volatile so other threads see the cached Method, though two threads may both run
     * the lookup and store the same outcome.
     */
    private volatile Object _preHandler = this;

    public PreHandlerExceptionHandler() {
        super(CompositionKeys.DEFAULT_KEY);
    }

    @Override
    public final void uncaughtException(CallerContext context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int sdkInt = Build.VERSION.SDK_INT;
        if (26 <= sdkInt && sdkInt < 28) {
            Method method;
            Object preHandler = this._preHandler;
            // The lookup result is cached; the field holds this object until it was looked up
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    Method m = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class<?>[]) null);
                    // Only a public static method is accepted. Any lookup failure caches null, so
                    // the lookup is not retried.
                    method = (Modifier.isPublic(m.getModifiers()) && Modifier.isStatic(m.getModifiers())) ? m : null;
                } catch (Throwable ignored) {
                    method = null;
                }
                this._preHandler = method;
            }
            Object result = method != null ? method.invoke(null, (Object[]) null) : null;
            // The static method is invoked with no receiver, and its result is used only if it is
            // an UncaughtExceptionHandler.
            Thread.UncaughtExceptionHandler handler = (result instanceof Thread.UncaughtExceptionHandler) ? (Thread.UncaughtExceptionHandler) result : null;
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
