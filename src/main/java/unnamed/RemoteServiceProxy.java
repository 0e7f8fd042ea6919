/*
 * Passes a binder, a descriptor string and a mode byte unchanged to ProxyBase and adds no
 * behaviour of its own.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteServiceProxy extends ProxyBase {
    public RemoteServiceProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
