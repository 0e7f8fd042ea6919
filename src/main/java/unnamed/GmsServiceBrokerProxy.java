/*
 * Binder proxy for the Google Play services broker interface. getService writes the callbacks and
 * a request into a parcel, sends it synchronously to the remote binder, and surfaces any exception
 * the remote side reports.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements IInterface {
    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void getService(GmsCallbacks gmsCallbacks, d32 request) {
        try {
            Parcel parcelObtain = Parcel.obtain();
            Parcel parcelObtain2 = Parcel.obtain();
            try {
                // The receiver reads in this order: interface token, callback binder, a 1 marking
                // that a request follows, then the request itself.
                parcelObtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                parcelObtain.writeStrongBinder(gmsCallbacks);
                parcelObtain.writeInt(1);
                ParcelHelper.writeRequest(request, parcelObtain, 0);
                this.remote.transact(46, parcelObtain, parcelObtain2, 0);
                // readException rethrows an exception that the remote side wrote into the reply.
                parcelObtain2.readException();
            } finally {
                // Both parcels are recycled whether or not the call failed.
                parcelObtain2.recycle();
                parcelObtain.recycle();
            }
        } catch (Throwable undeclared) {
            // RemoteException and any other failure reach the caller unchanged, even though
            // neither is declared.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
