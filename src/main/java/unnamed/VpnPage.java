/*
 * The VPN rows of the Settings tab (SettingsHome draws them under its "VPN" row) while the first
 * commit's VPN section (SettingsScreenContent's VpnSettingsContent, absent) and its overlay
 * (SettingsScreenContent2) are out. Over VpnPageModel: with an account, its provider with the VPN's
 * state (Off, On, Connecting..., the connected server's city, or why it is down, the premium refusal
 * among them) as an on/off switch, the location (Fastest server or the chosen country) opening the
 * location list, Another VPN opening the provider list, and "Sign out and remove"; without one, the
 * provider list at once. Under them the open sub-page, AppUtils3.VpnSetupContent. The rows send the
 * settings' VPN events (VpnSetupAction, VpnLocationAction) to the view model and set the navigator
 * as ActionDispatcher2 does. Written lowered, like the screens beside it.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VpnPage {
    private VpnPage() {
    }

    /**
     * SettingsItem's defaults bits for a row with a title, a click and a caption. A row whose caption
     * or colour comes and goes passes it (null or not) with the same bits on every pass.
     */
    private static final int ROW = 2036;

    public static void show(VpnPageModel model, Composer composer) {
        composer.startReplaceGroup(-1744310201);
        VpnState state = ComposeOutlines.collectAsState(model.getState(), composer, 0).getValue();
        StringState navigator = model.navigator;
        zz1 onEvent = model.onEvent;
        VpnServiceStatus status = state.getStatus();
        if (status == VpnServiceStatus.Idle.INSTANCE) {
            // Nothing set up: the model opens the provider list.
            composer.startReplaceGroup(-1744310202);
        } else {
            composer.startReplaceGroup(-1744310203);
            VpnProvider provider = providerOf(status);
            boolean on = !(status instanceof VpnServiceStatus.Disabled);
            Function0<Unit> toggle = () -> {
                onEvent.b(new SetEnabled(!on));
                return Unit.INSTANCE;
            };
            boolean down = status instanceof VpnServiceStatus.Failed;
            SettingsComponents.SettingsItem(ResourceStrings.getProviderName(provider), toggle, null, VpnPageModel.statusLine(status), null, on, false, false,
                    null, down ? ComposeBridges.boxedColor(SettingsComponents.warningColor) : null, null, composer, 0, 0, ROW & ~32 & ~512);
            Function0<Unit> location = () -> {
                onEvent.b(VpnLocationAction.INSTANCE);
                navigator.setText("vpn-location");
                return Unit.INSTANCE;
            };
            boolean automatic = state.getLocation() instanceof com.tordavex.core.vpn.LocationChoice$Automatic;
            SettingsComponents.SettingsItem(ResourceStrings.getLocationLabel(state.getLocation()), location, null,
                    automatic ? ComposeOutlines.stringResource(R.string.settings_vpn_auto_sub, composer) : null, null, null, false, false, null, null, null,
                    composer, 0, 0, ROW);
            Function0<Unit> another = () -> {
                onEvent.b(VpnSetupAction.INSTANCE);
                navigator.setText("vpn-setup");
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(ComposeOutlines.stringResource(R.string.settings_vpn_another, composer), another, null, null, null, null,
                    false, false, null, null, null, composer, 0, 0, ROW | 8);
            Function0<Unit> signOut = () -> {
                model.signOut();
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(ComposeOutlines.stringResource(R.string.settings_pd_sign_out_remove, composer), signOut, null, null, null,
                    null, false, false, null, null, null, composer, 0, 0, ROW | 8);
        }
        composer.endReplaceGroup();
        AppUtils3.VpnSetupContent(state, onEvent, navigator, composer, 0);
        composer.endReplaceGroup();
    }

    private static VpnProvider providerOf(VpnServiceStatus status) {
        if (status instanceof VpnServiceStatus.Enabled) {
            return ((VpnServiceStatus.Enabled) status).getProvider();
        } else if (status instanceof VpnServiceStatus.Disabled) {
            return ((VpnServiceStatus.Disabled) status).getProvider();
        } else if (status instanceof VpnServiceStatus.Connecting) {
            return ((VpnServiceStatus.Connecting) status).getProvider();
        } else if (status instanceof VpnServiceStatus.Connected) {
            return ((VpnServiceStatus.Connected) status).getProvider();
        }
        return ((VpnServiceStatus.Failed) status).getProvider();
    }
}
