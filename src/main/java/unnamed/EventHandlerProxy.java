/*
 * Binder proxy that passes the given IBinder and an interface descriptor string to ProxyBase and
 * adds nothing else.
 */
package unnamed;

import android.os.IBinder;

public final class EventHandlerProxy extends ProxyBase implements ProxyHandler {
    public EventHandlerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.measurement.api.internal.IEventHandlerProxy", (byte) 2);
    }
}
