/*
 * The settings' "VPN sub-page done" event (ActionDispatcher2 kind 5 sends it to the VPN view model
 * as the navigator closes the sub-page): the view model's ClearAction, which cancels a running
 * sign-in and closes the provider dialog.
 */
package unnamed;

public final class VpnDoneAction {
    private VpnDoneAction() {
    }

    public static final ClearAction INSTANCE = ClearAction.INSTANCE;
}
