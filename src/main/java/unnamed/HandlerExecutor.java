/*
 * Holds a lock object, a four-thread pool whose threads come from kg8, and a volatile Handler
 * slot. createHandler builds a Handler for a given looper.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HandlerExecutor extends pt4 {
    public final Object lock;
    public final ExecutorService executor;
    public volatile Handler mainHandler;

    public HandlerExecutor() {
        super();
        this.lock = new Object();
        this.executor = Executors.newFixedThreadPool(4, new kg8());
    }

    /**
     * From API 28 up, zh.a builds the Handler. Below that, Handler's three-argument constructor is
     * called by reflection with a null callback and true. Any reflection failure falls back to new
     * Handler(looper).
     */
    public static Handler createHandler(final Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return zh.a(looper);
        }
        try {
            return (Handler)Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(looper, null, Boolean.TRUE);
        }
        catch (IllegalAccessException | InstantiationException | NoSuchMethodException ex) {}
        catch (InvocationTargetException ex2) {}
        return new Handler(looper);
    }
}
