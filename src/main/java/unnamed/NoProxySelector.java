/*
 * ProxySelector singleton that sends every request direct. select returns a one-element list of
 * Proxy.NO_PROXY, and connectFailed ignores failures.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    public final List select(URI uri) {
        if (uri != null) {
            return AppUtils.singletonListOf(Proxy.NO_PROXY);
        }
        // A null uri goes to IllegalStateReporter. If that returns, select gives null.
        IllegalStateReporter.report("uri must not be null");
        return null;
    }
}
