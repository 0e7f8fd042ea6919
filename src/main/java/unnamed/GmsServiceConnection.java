/*
 * Passes bound-service callbacks to the client ur by posting messages to its handler y. A null
 * binder reports failure. A live binder is stored as the w58 broker in B under lock A. A
 * disconnect clears B before posting.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class GmsServiceConnection implements ServiceConnection {
    public final ur owner;
    public final int clientId;

    public GmsServiceConnection(ur client, int clientId) {
        this.owner = client;
        this.clientId = clientId;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ur baseClient = this.owner;
        // With no binder, the client's state G is read under lock z. State 3 sets N and posts
        // message 5; any other state posts 4. Both carry P.get() and 16.
        if (binder == null) {
            byte state;
            synchronized (baseClient.z) {
                state = baseClient.G;
            }
            int what;
            if (state == 3) {
                baseClient.N = true;
                what = 5;
            } else {
                what = 4;
            }
            Handler handler = baseClient.y;
            handler.sendMessage(handler.obtainMessage(what, baseClient.P.get(), 16));
            return;
        }
        synchronized (baseClient.A) {
            // A w58 returned by queryLocalInterface is used as it is; any other binder is wrapped
            // in a new w58.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (localInterface != null && (localInterface instanceof w58)) {
                baseClient.B = (w58) localInterface;
            } else {
                baseClient.B = new w58(binder);
            }
        }
        ur baseClient2 = this.owner;
        int id = this.clientId;
        ih8 connectResult = new ih8(baseClient2, 0, null);
        Handler handler2 = baseClient2.y;
        // Message 7 carries clientId and an ih8 result built for this client.
        handler2.sendMessage(handler2.obtainMessage(7, id, -1, connectResult));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        ur baseClient = this.owner;
        synchronized (baseClient.A) {
            // Clearing B happens under the same lock A that guards its assignment in
            // onServiceConnected.
            baseClient.B = null;
        }
        ur baseClient2 = this.owner;
        int id = this.clientId;
        Handler handler = baseClient2.y;
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
