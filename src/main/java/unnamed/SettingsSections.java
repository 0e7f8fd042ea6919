/*
 * The settings root's sections under the names SettingsScreenContent and SettingsScreenContent2 call
 * them by, for those whose first-commit bodies sit in files that can't land (ProviderSettingsScreens'
 * ProvidersContent, AppUtils2's account section and devices page, PlayerUi's profiles, the VPN section
 * BinaryTableEncoder names) or whose callback type differs (the player's option sheet takes the
 * sub-page's zz1): each forwards to the page written from the first commit's components that already
 * does it, with the holder the shell provides (SettingsDispatcher.LOCAL): the providers and guides
 * (ProviderScreens.providersPage, with the phone companion's card beside it), SettingsHome's rows for the account's devices with premium and the
 * profiles, the VPN's rows (VpnPage) and PlaybackSettingsBuilder's option sheet.
 */
package unnamed;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import com.tordavex.direct.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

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
        // Beside the page's column, the phone companion's card when there is a companion (ProvidersContent's network section,
        // NetworkSettingsSection: an outer row, the column weighted, the card 22 lower).
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(20.0F), Alignment.Companion.getTop(), composer, 54),
                Modifier.Companion);
        ProviderScreens.providersPage(actions.holder.graph.shellSession.getValue().getProviders(), actions.navigator,
                ComposeBridges.layoutWeight(1.0F, true), composer);
        if (companion != null) {
            composer.startReplaceGroup(-1418296028);
            companionCard(companion, (ChannelProcessor) actions.holder.listeners, composer);
        } else {
            composer.startReplaceGroup(-1418296029);
        }
        composer.endReplaceGroup();
        composer.endNode();
    }

    /**
     * The phone companion's card (UiBlockLambda kind 11): its switch row (a surface row: "Add or edit providers on your phone" and
     * the switch, LambdaDispatcher kind 11; its click the network section's, DispatchLambda kind 9's refresh branch: SetEnabledTask
     * with the inverse of the manager's enabled flag on its executor), why; running, the QR code of the address a phone opens and
     * the address, or "Phone connected" once a phone is; then the note. The card's other states (no network, starting) are not the
     * manager's.
     */
    private static void companionCard(ToastHost companion, ChannelProcessor client, Composer composer) {
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getStart(), composer, 54),
                ComposeBridges.padding(ComposeBridges.width(Modifier.Companion, 300.0F), 0.0F, 22.0F, 48.0F, 0.0F, 0));
        Function0 toggle = () -> {
            boolean enabled = client.stateHolder.stateFlow.getValue().enabled;
            client.executor.execute(new SetEnabledTask(client, !enabled, (byte) 1));
            return Unit.INSTANCE;
        };
        String title = StringResources_androidKt.stringResource(R.string.settings_providers_phone, composer, 0);
        Function4 row = ComposeOutlines.rememberComposableLambda(-1418296032, (Function4<Object, Object, Object, Object, Object>) (scope, focused, c, ignored) -> {
            Composer inner = (Composer) c;
            DesignNodes.open(inner, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(), inner, 54),
                    ComposeBridges.paddingSymmetric(Modifier.Companion, 10.0F, 8.0F, 0));
            TextLabel.Text(title, TextStyles.body, ComposeBridges.layoutWeight(1.0F, true), ColorTheme.primaryText, 2, null, inner, 0, 32);
            SettingsComponents.StatusIcon(companion.enabled, (Boolean) focused, inner, 0);
            inner.endNode();
            return Unit.INSTANCE;
        }, composer);
        SurfaceRow.Surface(toggle, SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Direction.Fill, SurfaceColor.DEFAULT, SettingsComponents.overlayColor, false, null,
                null, row, composer, 0, 224);
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_providers_phone_sub, composer, 0), TextStyles.caption, null,
                ColorTheme.highlight, 0, null, composer, 0, 52);
        if (companion.status == PartnerStatusKind.RUNNING && companion.url != null) {
            composer.startReplaceGroup(-1418296030);
            QrCodes.qrCode(companion.url, null, 120.0F, StringResources_androidKt.stringResource(R.string.settings_providers_phone_qr, composer, 0), composer, 384, 2);
            String connection = companion.phones > 0 ? StringResources_androidKt.stringResource(R.string.settings_providers_phone_connected, composer, 0)
                    : StringResources_androidKt.stringResource(R.string.settings_providers_or_open, new Object[]{companion.url}, composer, 0);
            TextLabel.Text(connection, TextStyles.caption, null, ColorTheme.secondaryText, 0, null, composer, 0, 52);
        } else {
            composer.startReplaceGroup(-1418296031);
        }
        composer.endReplaceGroup();
        TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_providers_phone_note, composer, 0), TextStyles.caption, null,
                ColorTheme.primaryText, 0, null, composer, 0, 52);
        composer.endNode();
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

    /** The Parental controls tab and its sub-page: "Lock now" while unlocked, "Change PIN" and the PIN pad. */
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
