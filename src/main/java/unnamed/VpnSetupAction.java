/*
 * The settings' "open the VPN setup" event (ActionDispatcher2 kind 3 sends it to the VPN view model
 * as the navigator turns to "vpn-setup"): the view model's ResetAction, which opens the provider
 * list (VpnViewModel: dialog = ProviderPicker).
 */
package unnamed;

public final class VpnSetupAction {
    private VpnSetupAction() {
    }

    public static final ResetAction INSTANCE = ResetAction.INSTANCE;
}
