/*
 * Draws one settings sub-screen, chosen by the ordinal of the SettingsScreen value held in
 * settingsStateFlow. The constructor only captures view models, repositories, navigation objects
 * and four f94 state holders; j reads the matching holder on each call and passes its value, an
 * event callback and the shared navigator to one content function. Each branch opens a0 calls with
 * fixed integer keys and closes them with the same number of p(false) calls. A callback is rebuilt
 * only when h or f reports a change, or when the value read back with O() is the bn0.a marker.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.State;

public final class SettingsScreenContent2 implements o02 {
    public final PlaybackSettingsState deviceRepository;
    public final PlaybackSettingsViewModel playbackSettingsViewModel;
    public final StringState navigator;
    /**
     * Passed unchanged to DevicesContent in case 3; no other branch reads it.
     */
    public final long deviceId;
    public final DevicesViewModel devicesViewModel;
    public final ThemeState parentalRepository;
    public final PinViewModel parentalViewModel;
    /**
     * Its listeners field is read as an ApiClient in the VPN branch; a null value skips
     * rememberEffect.
     */
    public final SettingsDispatcher bottomSheetState;
    public final VpnViewModel vpnViewModel;
    public final VpnNavigator vpnNavigator;
    public final String languageTag;
    /**
     * Holds a SettingsScreen whose ordinal picks the switch branch; it is read again on every j
     * call.
     */
    public final MutableState settingsStateFlow;
    public final MutableState devicesStateFlow;
    public final MutableState parentalStateFlow;
    public final MutableState vpnStateFlow;

    public SettingsScreenContent2(final PlaybackSettingsState $deviceRepository, final PlaybackSettingsViewModel $playbackSettingsViewModel, final StringState $navigator, final long $deviceId, final DevicesViewModel $devicesViewModel, final ThemeState $parentalRepository, final PinViewModel $parentalViewModel, final SettingsDispatcher $bottomSheetState, final VpnViewModel $vpnViewModel, final VpnNavigator $vpnNavigator, final String $languageTag, final MutableState $settingsStateFlow, final MutableState $devicesStateFlow, final MutableState $parentalStateFlow, final MutableState $vpnStateFlow) {
        this.deviceRepository = $deviceRepository;
        this.playbackSettingsViewModel = $playbackSettingsViewModel;
        this.navigator = $navigator;
        this.deviceId = $deviceId;
        this.devicesViewModel = $devicesViewModel;
        this.parentalRepository = $parentalRepository;
        this.parentalViewModel = $parentalViewModel;
        this.bottomSheetState = $bottomSheetState;
        this.vpnViewModel = $vpnViewModel;
        this.vpnNavigator = $vpnNavigator;
        this.languageTag = $languageTag;
        this.settingsStateFlow = $settingsStateFlow;
        this.devicesStateFlow = $devicesStateFlow;
        this.parentalStateFlow = $parentalStateFlow;
        this.vpnStateFlow = $vpnStateFlow;
    }

    /**
     * p1 must be a tv, $composer a j12 and $changed an Integer, or the casts throw. it.getClass()
     * throws NullPointerException early when p1 is null. The result is always cd7.a, whichever
     * branch ran.
     */
    @Override
    public final Object j(final Object p1, final Object $composer, final Object $changed) {
        final BoxScope it = (BoxScope)p1;
        final Composer $composer2 = (Composer)$composer;
        final int $dirty = (Integer)$changed;
        it.getClass();
        // The second argument is false only when bit 0x10 is set and bit 0x1 is clear: $dirty 0x10
        // gives false, while 0x11 or 0 give true. When R returns false, U() runs instead and no
        // screen is drawn.
        if ($composer2.shouldExecute(($dirty & 0x11) != 0x10, $dirty & 0x1)) {
            // Ordinal 0 and any value above 6 fall to default.
            final int ordinal = ((SettingsScreen)this.settingsStateFlow.getValue()).ordinal();
            final StringState $navigator = this.navigator;
            // A value read with O() that equals this marker means nothing is stored yet, so a new
            // callback is built.
            final Object empty = Composer.Companion.getEmpty();
            switch (ordinal) {
                case 1: {
                    $composer2.startReplaceGroup(1803319397);
                    final PlaybackSettingsState deviceRepository = this.deviceRepository;
                    PlaybackSettingsViewModel playbackSettingsViewModel;
                    // Both objects must be non-null for the playback section to appear. If either
                    // is null, key 68437937 is opened instead and nothing is drawn.
                    if (deviceRepository != null && (playbackSettingsViewModel = this.playbackSettingsViewModel) != null) {
                        $composer2.startReplaceGroup(1803320761);
                        final boolean changed = $composer2.changedInstance(playbackSettingsViewModel);
                        Object onEvent = $composer2.rememberedValue();
                        // The ProfileSource over playbackSettingsViewModel.onEvent is rebuilt only
                        // on a change or when nothing is stored yet. Otherwise the stored object
                        // is passed again.
                        if (changed || onEvent == empty) {
                            final ProfileSource reference = new ProfileSource(1, playbackSettingsViewModel, PlaybackSettingsViewModel.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/PlaybackSettingsEvent;)V", 0, (byte)5);
                            $composer2.updateRememberedValue(reference);
                            onEvent = reference;
                        }
                        // The flag is true from API 30 up, so SDK_INT 29 passes false.
                        SettingsSections.selectedOptionSection(deviceRepository, (zz1)(y02)onEvent, Build.VERSION.SDK_INT >= 30, $navigator, $composer2, 0);
                    }
                    else {
                        $composer2.startReplaceGroup(68437937);
                    }
                    // These two closes match the outer a0 and whichever inner a0 ran. Dropping one
                    // leaves the calls unbalanced.
                    $composer2.endReplaceGroup();
                    $composer2.endReplaceGroup();
                    break;
                }
                case 2: {
                    $composer2.startReplaceGroup(68828630);
                    // The bottom-sheet effect runs only when av2.q holds for the navigator text
                    // and "vpn-setup" and the VPN state's source is a StreamSource.
                    // VpnSetupContent below is drawn in this branch either way.
                    final boolean onVpnSetup = Intrinsics.areEqual($navigator.getText(), "vpn-setup");
                    final State vpnState = this.vpnStateFlow;
                    if (onVpnSetup && ((VpnState)vpnState.getValue()).getDialog() instanceof ProviderSignIn) {
                        $composer2.startReplaceGroup(1803339952);
                        // A null ApiClient opens key 68963665 and skips rememberEffect, so both
                        // paths make the same number of a0 and p calls.
                        final ApiClient apiClient = (ApiClient)this.bottomSheetState.listeners;
                        if (apiClient == null) {
                            $composer2.startReplaceGroup(68963665);
                        }
                        else {
                            $composer2.startReplaceGroup(68963666);
                            CompanionEffects.rememberEffect(apiClient, $composer2, 0);
                        }
                        $composer2.endReplaceGroup();
                        $composer2.endReplaceGroup();
                    }
                    else {
                        $composer2.startReplaceGroup(69015281);
                        $composer2.endReplaceGroup();
                    }
                    // The holder is read again here, so the content gets its value at this point,
                    // not the one tested above.
                    final VpnState state = (VpnState)vpnState.getValue();
                    final VpnViewModel vpnViewModel = this.vpnViewModel;
                    final boolean changed = $composer2.changedInstance(vpnViewModel);
                    Object onEvent = $composer2.rememberedValue();
                    if (changed || onEvent == empty) {
                        final ProfileSource reference = new ProfileSource(1, vpnViewModel, VpnViewModel.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/VpnEvent;)V", 0, (byte)8);
                        $composer2.updateRememberedValue(reference);
                        onEvent = reference;
                    }
                    AppUtils3.VpnSetupContent(state, (zz1)(y02)onEvent, $navigator, this.vpnNavigator, $composer2, 0);
                    $composer2.endReplaceGroup();
                    break;
                }
                case 3: {
                    $composer2.startReplaceGroup(1803324581);
                    final DevicesUiState state = (DevicesUiState)this.devicesStateFlow.getValue();
                    final DevicesViewModel devicesViewModel = this.devicesViewModel;
                    final boolean changed = $composer2.changedInstance(devicesViewModel);
                    Object onEvent = $composer2.rememberedValue();
                    if (changed || onEvent == empty) {
                        final ProfileSource reference = new ProfileSource(1, devicesViewModel, DevicesViewModel.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/DevicesEvent;)V", 0, (byte)6);
                        $composer2.updateRememberedValue(reference);
                        onEvent = reference;
                    }
                    final zz1 onDevicesEvent = (zz1)(y02)onEvent;
                    final ThemeState parentalRepository = this.parentalRepository;
                    // The single | makes both h calls run even when the first is true. The
                    // SuspendAction is rebuilt when either parentalRepository or devicesViewModel
                    // changes.
                    final boolean actionChanged = $composer2.changedInstance(parentalRepository) | $composer2.changedInstance(devicesViewModel);
                    Object action = $composer2.rememberedValue();
                    if (actionChanged || action == empty) {
                        action = new DevicesAction(parentalRepository, devicesViewModel, null, (byte)8);
                        $composer2.updateRememberedValue(action);
                    }
                    final zz1 onAction = (zz1)action;
                    SettingsSections.DevicesContent(state, this.deviceId, onDevicesEvent, $navigator, onAction, $composer2, 0);
                    $composer2.endReplaceGroup();
                    break;
                }
                // Ordinals 4 and 5 share one path and draw the same ParentalScreen.
                case 4:
                case 5: {
                    $composer2.startReplaceGroup(1803332479);
                    final ParentalState state = (ParentalState)this.parentalStateFlow.getValue();
                    final PinViewModel parentalViewModel = this.parentalViewModel;
                    final boolean changed = $composer2.changedInstance(parentalViewModel);
                    Object onEvent = $composer2.rememberedValue();
                    if (changed || onEvent == empty) {
                        final ProfileSource reference = new ProfileSource(1, parentalViewModel, PinViewModel.class, "onEvent", "onEvent(Lcom/tordavex/core/presentation/vm/ParentalEvent;)V", 0, (byte)7);
                        $composer2.updateRememberedValue(reference);
                        onEvent = reference;
                    }
                    ParentalComposables.ParentalScreen(state, (zz1)(y02)onEvent, $navigator, $composer2, 0);
                    $composer2.endReplaceGroup();
                    break;
                }
                case 6:
                    $composer2.startReplaceGroup(1803346205);
                    // The language row appears only when av2.q holds for the navigator text and
                    // "language"; otherwise key 69568817 opens an empty group.
                    if (Intrinsics.areEqual($navigator.getText(), "language")) {
                        $composer2.startReplaceGroup(69190183);
                        // The value from j(re3.a) is cast to Activity; when it is null, debuggable
                        // is false.
                        final Context context = (Activity)$composer2.consume(re3.a);
                        // ApplicationInfo.FLAG_DEBUGGABLE
                        final boolean debuggable = context != null && (context.getApplicationInfo().flags & 2) != 0;
                        final boolean contextChanged = $composer2.changedInstance(context);
                        Object onSelect = $composer2.rememberedValue();
                        if (contextChanged || onSelect == empty) {
                            onSelect = new LanguageChoice(context, (byte)4);
                            $composer2.updateRememberedValue(onSelect);
                        }
                        final zz1 onLanguageSelected = (zz1)onSelect;
                        // This callback is keyed on f($navigator) rather than h and wraps
                        // navigator.close. It is rebuilt only on a change or when nothing is
                        // stored yet.
                        final boolean navigatorChanged = $composer2.changed($navigator);
                        Object onClose = $composer2.rememberedValue();
                        if (navigatorChanged || onClose == empty) {
                            final ProfileSource close = new ProfileSource(0, $navigator, StringState.class, "close", "close()V", 0, (byte)15);
                            $composer2.updateRememberedValue(close);
                            onClose = close;
                        }
                        final xz1 onDismiss = (xz1)(y02)onClose;
                        ComposeUtils2.LanguageSettingsRow(this.languageTag, debuggable, onLanguageSelected, onDismiss, $composer2, 0);
                        $composer2.endReplaceGroup();
                    }
                    else {
                        $composer2.startReplaceGroup(69568817);
                        $composer2.endReplaceGroup();
                    }
                    $composer2.endReplaceGroup();
                    break;
                // Unhandled ordinals still open and close one group, so every path makes matching
                // calls.
                default:
                    $composer2.startReplaceGroup(1803360277);
                    $composer2.endReplaceGroup();
                    break;
            }
        }
        else {
            $composer2.skipToGroupEnd();
        }
        return cd7.a;
    }
}
