/*
 * The settings' "VPN sub-page left" event (ActionDispatcher2 kinds 0 and 1 send it to the VPN view
 * model as the navigator closes the sub-page): the view model's SetupAction, which reloads the
 * kill-switch and auto-reconnect toggles from their stored settings, so the page shows what was
 * saved (the tree names it nowhere else; the other events of the page are Reset, Refresh and Clear).
 */
package unnamed;

public final class VpnNoop {
    private VpnNoop() {
    }

    public static final SetupAction INSTANCE = SetupAction.INSTANCE;
}
