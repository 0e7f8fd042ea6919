/*
 * Holds the Context and an sb pool built from it with kind 2 and false. The other fields start at
 * their defaults: false, zero or null.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AppServiceHost {

    public final Context context;
    public boolean enabled;
    public boolean ready;
    public short count;
    public byte mode;
    public ServiceHost timer;
    public Handler handler;
    public sb pool;

    public AppServiceHost(Context context) {
        this.context = context;
        pool = new sb(context, (byte) 2, false);

    }

}
