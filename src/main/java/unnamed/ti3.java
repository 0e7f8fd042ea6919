/*
 * Builds the main-thread coroutine dispatcher once, when the class loads, and stores it in a. The
 * factory list is a fixed single MainFactory rather than a service-loader lookup.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class ti3 {

    public static final MainDispatcherImpl a;

    static {
        int ignored = vu6.a;
        Object obj = null;
        MainDispatcherImpl dispatcher = null;
        String s = null;
        try {
            // A SecurityException while reading the property is ignored and leaves s null.
            s = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException e) {
        }
        if (s != null) {
            Boolean.parseBoolean(s);
        }
        Iterator it2;
        try {
            it2 = Arrays.asList(new MainFactory[]{new MainFactory()}).iterator();
        } catch (Throwable th) {
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
        Iterator filter = MessageBuilder.O(MessageBuilder.I(it2)).iterator();
        // The first factory is kept; any further ones are only iterated past.
        if (filter.hasNext()) {
            obj = filter.next();
            if (filter.hasNext()) {
                ((MainFactory) obj).getClass();
                do {
                    ((MainFactory) filter.next()).getClass();
                } while (filter.hasNext());
            }
        }

        // Without a factory, or without a main Looper, IllegalStateReporter.n reports the problem
        // and a is left null if that call returns.
        if ((MainFactory) obj != null) {
            Looper looper = Looper.getMainLooper();
            if (looper != null) {
                dispatcher = new MainDispatcherImpl(HandlerContextFactory.a(looper));
            } else {
                IllegalStateReporter.n("The main looper is not available");
            }
        } else {
            IllegalStateReporter.n("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
        }
        a = dispatcher;
    }

}
