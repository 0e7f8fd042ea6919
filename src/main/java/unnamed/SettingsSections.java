/*
 * The settings root's sections under the names SettingsScreenContent and SettingsScreenContent2 call
 * them by, for those whose first-commit bodies sit in files that can't land (ProviderSettingsScreens'
 * ProvidersContent, AppUtils2's account section and devices page, PlayerUi's profiles, the VPN section
 * BinaryTableEncoder names) or whose callback type differs (the player's option sheet takes the
 * sub-page's zz1): each forwards to the page written from the first commit's components that already
 * does it, with the holder the shell provides (SettingsDispatcher.LOCAL): the providers and guides
 * (ProviderScreens.providersPage), SettingsHome's rows for the account's devices with premium and the
 * profiles, the VPN's rows (VpnPage) and PlaybackSettingsBuilder's option sheet.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.tordavex.direct.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsSections {
    private SettingsSections() {
    }

    static SettingsDispatcher holder(Composer composer) {
        return (SettingsDispatcher) composer.consume(SettingsDispatcher.LOCAL);
    }

    /** The Providers tab: the providers and guides page over the shell session's providers model. */
    public static void ProvidersContent(ProvidersUiState providers, GuidesUiState guides, long accent, ActionCallback3 dispatch, String returnKey, String syncTime,
            Boolean guideBusy, ToastHost companion, Composer composer, int changed) {
        SettingsActions actions = (SettingsActions) dispatch;
        ProviderScreens.providersPage(actions.holder.graph.shellSession.getValue().getProviders(), actions.navigator, Modifier.Companion, composer);
    }

    /** The Player tab's sub-page: the open setting's option sheet (PlaybackSettingsBuilder.selectedOptionSection). */
    public static void selectedOptionSection(PlaybackSettingsState state, zz1 onEvent, boolean api30, StringState navigator, Composer composer, int changed) {
        PlaybackSettingsBuilder.selectedOptionSection(state, (ActionCallback3) onEvent, api30, navigator, composer, changed);
    }

    /** The Account tab: the account's devices and its pairing code, Trakt's row (opening its page), then premium. */
    public static void AccountSettingsSection(DevicesUiState devices, TraktUiState trakt, long accent, StringState navigator, String returnKey, Action openTrakt,
            Action openPaywall, ActionCallback3 onEvent, Composer composer, int changed) {
        // SettingsScreenContent passes NavigationAction 1 (Dest$TraktSettings) first and 2 (the paywall) second.
        accountRows(trakt, openTrakt, composer);
    }

    /** The Account tab's devices page: the same rows. */
    public static void DevicesContent(DevicesUiState state, long accent, zz1 onEvent, StringState navigator, zz1 onAction, Composer composer, int changed) {
        accountRows(null, null, composer);
    }

    private static void accountRows(TraktUiState trakt, Action openTrakt, Composer composer) {
        composer.startReplaceGroup(-1418296022);
        SettingsDispatcher holder = holder(composer);
        SettingsHome.openColumn(Modifier.Companion, composer);
        SettingsHome.account(SettingsHome.model(holder.graph, composer), holder.planProvider, trakt, openTrakt, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The Profiles tab: the profiles on this TV, each opened in the profile editor by onProfile (ProfilesAction), and adding one. */
    public static void showProfiles(ProfilesState profiles, StringState navigator, String returnKey, ActionCallback3 onEvent, ActionCallback3 onProfile,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1418296023);
        SettingsDispatcher holder = holder(composer);
        SettingsHome.openColumn(Modifier.Companion, composer);
        SettingsHome.profiles(SettingsHome.model(holder.graph, composer), holder.planProvider, onProfile, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The Parental controls tab and its sub-page: "Change PIN" and the PIN pad. */
    static void parentalRows(Composer composer) {
        composer.startReplaceGroup(-1418296024);
        SettingsDispatcher holder = holder(composer);
        SettingsHome.openColumn(Modifier.Companion, composer);
        SettingsHome.parental(SettingsHome.model(holder.graph, composer), holder.graph, composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** The VPN tab: the VPN's page (SettingsHome's VPN rows: VpnPage, with its open sub-page). */
    public static void VpnSettingsContent(VpnState state, long accent, ActionCallback3 onEvent, StringState navigator, Action getPremium, Composer composer, int changed) {
        composer.startReplaceGroup(-1418296025);
        SettingsDispatcher holder = holder(composer);
        SettingsHome.openColumn(Modifier.Companion, composer);
        SettingsHome.vpn(SettingsHome.model(holder.graph, composer), composer);
        composer.endNode();
        composer.endReplaceGroup();
    }

    /**
     * The sync lock dialog's panel (SettingsRecoveryContent kind 2): while this install's vault waits for its key, "Unlock sync"
     * with what it is for, asking the page for the key (AccountDialogEvent.UNLOCK_SYNC to onAction); once unlocked, "Unlocked".
     */
    public static void LockPanel(Modifier2 state, ActionCallback3 onAction, Modifier modifier, Composer composer, int changed) {
        if (state.lockState == VaultState.UNLOCKED) {
            composer.startReplaceGroup(-1418296026);
            StatusViews.TextLine(0, 2, 0L, composer, StringResources_androidKt.stringResource(R.string.settings_parental_unlocked, composer, 0));
        } else {
            composer.startReplaceGroup(-1418296027);
            Function0 unlock = () -> {
                onAction.invoke(AccountDialogEvent.UNLOCK_SYNC);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_account_unlock_sync, composer, 0), unlock, modifier,
                    StringResources_androidKt.stringResource(R.string.settings_account_unlock_sync_sub, composer, 0), null, null, false, false, null, null, null,
                    composer, 0, 0, 2032);
        }
        composer.endReplaceGroup();
    }
}
