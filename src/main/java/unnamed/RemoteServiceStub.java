/*
 * Base for a Binder service object. The constructor registers the object as the local interface
 * for its descriptor, and onTransact checks the caller's interface token on user codes before
 * passing each code to dispatchTransaction.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class RemoteServiceStub extends Binder implements IInterface {

    public RemoteServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 0xFFFFFF) {
            // Codes above the user range are offered to Binder itself first
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            // Parcel.enforceInterface throws SecurityException when the token written by the
            // caller differs from this descriptor.
            data.enforceInterface(getInterfaceDescriptor());
        }

        // System codes that Binder did not handle also arrive here, without the token check.
        return dispatchTransaction(code, data, reply);
    }

    /**
     * Return true when the code was handled.
     */
    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply);
}
