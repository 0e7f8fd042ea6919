/*
 * Answers whether the active network is connected. A missing service, a SecurityException or no
 * active network all give false.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class ConnectivityChecker extends ServiceComponent {
    public static final byte[] EMPTY_BYTES = new byte[0];

    @Override
    public final boolean initializeInternal() {
        // Returns false to the base class's initialization path.
        return false;
    }

    public final boolean isNetworkConnected() {
        // The component must pass the base class's initialization check before it uses the host
        // context.
        checkInitialized();
        ConnectivityManager systemService = (ConnectivityManager) ((SessionWrapper) host).context.getSystemService("connectivity");
        NetworkInfo info = null;
        if (systemService != null) {
            try {
                info = systemService.getActiveNetworkInfo();
            } catch (SecurityException e) {
                // without permission the network state counts as unknown
            }
        }
        return info != null && info.isConnected();
    }

    public ConnectivityChecker(SessionWrapper session) {
        super(session, 0);
    }
}
