/*
 * The settings' "open the VPN location" event (ActionDispatcher2 kind 4 sends it to the VPN view
 * model as the navigator turns to "vpn-location"): the view model's RefreshAction, which reloads the
 * server list the location page groups by country.
 */
package unnamed;

public final class VpnLocationAction {
    private VpnLocationAction() {
    }

    public static final RefreshAction INSTANCE = RefreshAction.INSTANCE;
}
