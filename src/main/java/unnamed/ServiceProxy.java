/*
 * Hands the binder, interface string and byte to ProxyBase, typed as a PageHandle.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceProxy extends ProxyBase implements PageHandle {
    public ServiceProxy(IBinder val, String iface, byte arg) {
        super(val, iface, arg);
    }
}
