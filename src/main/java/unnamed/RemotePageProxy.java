/*
 * Client-side binder proxy that requests a PageHandle from a remote service in four ways. Each
 * method takes a request parcel from obtainData, writes the caller's RemoteInterface first and
 * then its own arguments, sends it through transact under its own transaction code, and converts
 * the strong binder in the reply into a PageHandle.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RemotePageProxy extends ProxyBase {
   public RemotePageProxy(IBinder binder, String descriptor, byte dummy) {
      super(binder, descriptor, dummy);
   }

   public final PageHandle queryPage(RemoteInterface remote, String name, int mode) throws RemoteException {
      // Arguments are written in the order the receiving side reads them for this transaction
      // code; reordering them breaks the call.
      Parcel parcel = this.obtainData();
      ParcelWriter.writeInterface(parcel, remote);
      parcel.writeString(name);
      parcel.writeInt(mode);
      // transact returns the reply parcel, so from here parcel refers to the reply, which is
      // recycled once the binder is read.
      parcel = this.transact(parcel, 2);
      IBinder binder = parcel.readStrongBinder();
      PageHandle handle = RemoteInterface.asPageHandle(binder);
      parcel.recycle();
      return handle;
   }

   public final PageHandle queryPageByKey(RemoteInterface remote, String key, int mode) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelWriter.writeInterface(parcel, remote);
      parcel.writeString(key);
      parcel.writeInt(mode);
      parcel = this.transact(parcel, 4);
      IBinder binder = parcel.readStrongBinder();
      PageHandle handle = RemoteInterface.asPageHandle(binder);
      parcel.recycle();
      return handle;
   }

   public final PageHandle queryPageFlagged(RemoteInterface remote, String name, boolean flag, long value) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelWriter.writeInterface(parcel, remote);
      parcel.writeString(name);
      // The boolean is sent as an int, 1 for true and 0 for false.
      parcel.writeInt(flag ? 1 : 0);
      parcel.writeLong(value);
      parcel = this.transact(parcel, 7);
      IBinder binder = parcel.readStrongBinder();
      PageHandle handle = RemoteInterface.asPageHandle(binder);
      parcel.recycle();
      return handle;
   }

   public final PageHandle queryPageWithSource(RemoteInterface remote, String name, int mode, RemoteInterface source) throws RemoteException {
      Parcel parcel = this.obtainData();
      ParcelWriter.writeInterface(parcel, remote);
      parcel.writeString(name);
      parcel.writeInt(mode);
      ParcelWriter.writeInterface(parcel, source);
      parcel = this.transact(parcel, 8);
      IBinder binder = parcel.readStrongBinder();
      PageHandle handle = RemoteInterface.asPageHandle(binder);
      parcel.recycle();
      return handle;
   }
}
