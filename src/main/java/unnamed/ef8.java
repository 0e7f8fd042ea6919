/*
 * Wraps an IBinder, descriptor and variant through i48; e passes d's result to F and may throw
 * RemoteException.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ef8 extends i48 implements ff8 {

    @Override
    public final void e() throws RemoteException {
        F(d());
    }

    public ef8(final IBinder binder, final String descriptor, final byte variant) {
        super(binder, descriptor, variant);
    }
}
