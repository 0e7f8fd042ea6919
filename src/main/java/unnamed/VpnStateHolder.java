/*
 * The VPN banner's state (HomeScreenContent's vpnBanner, shown on the Home tab): the line it shows about
 * the VPN connection, or null while there is nothing to say.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class VpnStateHolder {
    public final StateFlow<String> status;

    public VpnStateHolder(StateFlow<String> status) {
        this.status = status;
    }
}
