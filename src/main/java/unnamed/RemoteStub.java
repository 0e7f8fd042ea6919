/*
 * A base Binder that routes incoming transactions according to a mode fixed at construction. Built
 * with a descriptor, it registers itself under that descriptor and forwards checked calls to
 * handleTransaction, which subclasses override. Built without one, it acts as a ClientStub and
 * decodes a fixed set of callback codes itself, most of which only consume their parcelables.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class RemoteStub extends Binder implements IInterface {
    // 0: built-in client callback handling, 1: delegates to handleTransaction.
    public final byte mode;

    /**
     * attachInterface registers this object under the descriptor. queryLocalInterface in the same
     * process then returns it directly, and enforceInterface checks incoming calls against it.
     */
    public RemoteStub(String descriptor) {
        this.mode = (byte) 1;
        attachInterface(this, descriptor);
    }

    /**
     * Default handling for mode 1: it refuses every code by returning false. Subclasses override
     * it to serve their own codes.
     */
    public boolean handleTransaction(int code, Parcel data, Parcel reply) {
        return false;
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (this.mode) {
            case 0:
                // Codes above the user range go to Binder first; the rest must carry this interface's token.
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                // stub is used only by code 8, which needs its handler.
                ClientStub stub = (ClientStub) this;
                boolean z = false;
                switch (code) {
                    // Codes 3, 4, 6, 7 and 9 read their arguments to consume the parcel, then
                    // reply with no exception, and take no further action.
                    case 3:
                        ParcelUtils.readParcelable(data, ConnectionInfo.CREATOR);
                        ParcelUtils.readParcelable(data, ResultInfo.CREATOR);
                        ParcelUtils.finishRead(data);
                        z = true;
                        break;
                    case 4:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.finishRead(data);
                        z = true;
                        break;
                    case 5:
                    default:
                        // Code 5 and unknown codes return false without writing a reply.
                        return false;
                    case 6:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.finishRead(data);
                        z = true;
                        break;
                    case 7:
                        ParcelUtils.readParcelable(data, Status.CREATOR);
                        ParcelUtils.readParcelable(data, GoogleSignInAccount.CREATOR);
                        ParcelUtils.finishRead(data);
                        z = true;
                        break;
                    case 8:
                        ParcelableStateHolder state = (ParcelableStateHolder) ParcelUtils.readParcelable(data, ParcelableStateHolder.CREATOR);
                        ParcelUtils.finishRead(data);
                        // Only code 8 acts. It posts the decoded state to the stub's handler, so
                        // ReplyTask runs on that handler's thread instead of the binder thread.
                        stub.handler.post(new ReplyTask((byte) 10, stub, state, false));
                        z = true;
                        break;
                    case 9:
                        ParcelUtils.readParcelable(data, StringListParcelable.CREATOR);
                        ParcelUtils.finishRead(data);
                        z = true;
                        break;
                }
                if (z) {
                    reply.writeNoException();
                }
                return true;
            default:
                if (code <= 16777215) {
                    data.enforceInterface(getInterfaceDescriptor());
                } else if (super.onTransact(code, data, reply, flags)) {
                    return true;
                }
                return handleTransaction(code, data, reply);
        }
    }

    /**
     * Selects mode 0, whose transaction handling casts this to ClientStub, so only ClientStub
     * subclasses can use this constructor; it also registers no descriptor.
     */
    public RemoteStub() {
        this.mode = (byte) 0;
    }
}
