/*
 * The rows of the Settings tab's sections that the settings root (SettingsScreens2.SettingsContent,
 * its tabs drawn by SettingsScreenContent) hands to the pages written from the first commit's
 * components (SettingsSections forwards each tab to its rows here), over SettingsHomeModel, in a
 * scrolling column of the first commit's SettingsComponents rows. Profiles: the profiles on this TV (the active
 * one "Watching now", the main one "Main profile", a kids one "Kids", a blank name "Me"; choosing one makes it active
 * through the shell's profile switch; "Edit <name>" opens it in the profile editor), "Add a profile" and "Kids profile" with Premium (else the premium
 * offer, "Profiles for everyone at home", which lists the plans), the page's last refusal. Parental controls:
 * "Lock now" once the set PIN has been entered (it locks again), "Change PIN" with its caption once a PIN guards the profiles; open, the PIN pad (PinScreens'
 * KeyButton cells with their DigitLabel, as the profile switch's PIN screen draws them) under "Enter
 * the PIN" while the set PIN is asked for first, with the PIN view model's refusal, and "Done".
 * Account: its devices (this one "This TV"; another chosen offers "Unlink, keep its data" and
 * "Unlink and clear its data"), the outcome, and the link section (LinkSettingsSection: "Your code", a pairing
 * code asked for when the page opens, with its lifetime and where to enter it; a field for another device's code, redeemed on Done),
 * Trakt's row ("Connect Trakt", or "Connected to Trakt": its page);
 * then premium (its name and features, "See Premium" listing the plan provider's plans; the backend's
 * entitlement alone turns it on). The partner (the general section's partner dialog: a code field redeemed by "Enter your code"; once branded,
 * the first commit's partner account row with its renewal); the VPN's rows (VpnPage, the VPN tab's); the update (the app's version until the updater holds a release, then the release's title and
 * message as the update dialog words them; choosing it checks, or installs the held release). The player's settings are
 * the first commit's playback settings (PlaybackSettingsBuilder, the Player tab's). Written lowered, like the screens beside it.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingsHome {
    private SettingsHome() {
    }

    /** SettingsItem's defaults bits for a row with a title, a click and a caption (modifier and the rest left out). */
    private static final int ROW_WITH_CAPTION = 2036;

    /** The page's model, one per section shown (built when the section is first drawn: premium and the lists are read then). */
    static SettingsHomeModel model(AppContainer graph, Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = new SettingsHomeModel(graph);
            composer.updateRememberedValue(remembered);
        }
        return (SettingsHomeModel) remembered;
    }

    /** Opens the section's scrolling column; the caller ends it with endNode(). */
    static void openColumn(Modifier modifier, Composer composer) {
        Modifier column = ComposeBridges.paddingSymmetric(androidx.compose.foundation.ScrollKt.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F),
                ComposeOutlines.rememberScrollState(composer, 0), true, null, false), 48.0F, 8.0F, 0);
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F), Alignment.Companion.getStart(), composer, 54),
                column);
    }

    /** The Profiles tab's rows: the profiles (each with its "Edit <name>" row, the profile editor), adding one (Premium's, else the offer), the last refusal. */
    static void profiles(SettingsHomeModel model, PlanProvider planProvider, ActionCallback3 onProfile, Composer composer) {
        composer.startReplaceGroup(-1511724300);
        List<Profile> profiles = ComposeOutlines.collectAsState(model.profiles, composer, 0).getValue();
        String active = ComposeOutlines.collectAsState(model.activeProfile, composer, 0).getValue();
        int notice = ComposeOutlines.collectAsState(model.notice, composer, 0).getValue();
        SettingsComponents.SectionHeader(0, composer, Modifier.Companion, StringResources_androidKt.stringResource(R.string.settings_profiles_on_this_tv, composer, 0));
        String watching = StringResources_androidKt.stringResource(R.string.settings_profiles_watching, composer, 0);
        String main = StringResources_androidKt.stringResource(R.string.settings_profiles_main, composer, 0);
        String kids = StringResources_androidKt.stringResource(R.string.settings_profiles_kids, composer, 0);
        // A profile without a name is shown as "Me", as the first commit's profiles section (PlayerUi.showProfiles) shows it.
        String me = StringResources_androidKt.stringResource(R.string.settings_profile_me, composer, 0);
        for (Profile profile : profiles) {
            composer.startMovableGroup(-1511724301, profile.key);
            String caption = profile.key.equals(active) ? watching : profile.kind == SyncPriority.KIDS ? kids : "main".equals(profile.key) ? main : null;
            Function0<Unit> choose = () -> {
                model.choose(profile.key);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(profile.name.isEmpty() ? me : profile.name, choose, null, caption, null, null, false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
            // "Edit <name>": the profile opened in the profile editor (Dest$ProfileEdit, ProfilesAction).
            Function0<Unit> edit = () -> {
                onProfile.invoke(profile.key);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_edit_title, new Object[]{profile.name.isEmpty() ? me : profile.name},
                    composer, 0), edit, null, null, null, null, false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
            composer.endMovableGroup();
        }
        // Adding a profile is Premium's (the first commit's profiles section, PlayerUi.showProfiles, offers it only to a subscribed
        // account and the premium offer otherwise, "One profile on the free plan").
        boolean premium = ComposeOutlines.collectAsState(model.premium, composer, 0).getValue();
        if (premium) {
            composer.startReplaceGroup(-1511724327);
            String newName = StringResources_androidKt.stringResource(R.string.settings_profile_new, composer, 0);
            Function0<Unit> add = () -> {
                model.addProfile(newName, false, ((ProfilesAction) onProfile).profiles);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_profiles_add, composer, 0), add, null, null, null, null,
                    false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
            Function0<Unit> addKids = () -> {
                model.addProfile(newName, true, ((ProfilesAction) onProfile).profiles);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_profile_kids, composer, 0), addKids,
                    null, StringResources_androidKt.stringResource(R.string.settings_profile_kids_sub, composer, 0), null, null, false, false, null, null,
                    null, composer, 0, 0, ROW_WITH_CAPTION);
        } else {
            composer.startReplaceGroup(-1511724328);
            Function0<Unit> pitch = () -> {
                model.seePremium(planProvider);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_profiles_pitch, composer, 0), pitch, null,
                    StringResources_androidKt.stringResource(R.string.settings_profiles_sub_free, composer, 0), null, null, false, false, null, null, null,
                    composer, 0, 0, ROW_WITH_CAPTION);
        }
        composer.endReplaceGroup();
        if (notice != 0) {
            composer.startReplaceGroup(-1511724302);
            TextLabel.Text(StringResources_androidKt.stringResource(notice, composer, 0), TextStyles.caption, null, SettingsComponents.warningColor, 2, null,
                    composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1511724303);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** The Parental controls tab's rows: "Lock now" while the set PIN has been entered, "Change PIN" and, open, the PIN pad. */
    static void parental(SettingsHomeModel model, AppContainer graph, Composer composer) {
        composer.startReplaceGroup(-1511724290);
        boolean pinOpen = ComposeOutlines.collectAsState(model.pinOpen, composer, 0).getValue();
        LockState lock = ComposeOutlines.collectAsState(graph.repositories.getParental().getLockState(), composer, 0).getValue();
        ParentalPinState pin = ComposeOutlines.collectAsState(model.pin.getState(), composer, 0).getValue();
        // "Lock now" while a set PIN has been entered (ScreenContent kind 6's first row, ParentalAction 9): the PIN view model's
        // Dismiss, which forgets the unlock, so the PIN is asked again.
        if (lock.getEnabled() && lock.getUnlocked()) {
            composer.startReplaceGroup(-1511724340);
            Function0<Unit> lockNow = () -> {
                model.pin.onAction(PinAction.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_parental_lock_now, composer, 0), lockNow, null, null, null,
                    null, false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
        } else {
            composer.startReplaceGroup(-1511724341);
        }
        composer.endReplaceGroup();
        Function0<Unit> changePin = () -> {
            model.changePin(!pinOpen);
            return Unit.INSTANCE;
        };
        SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_parental_change_pin, composer, 0), changePin, null,
                lock.getEnabled() ? StringResources_androidKt.stringResource(R.string.settings_profiles_enter_pin_sub, composer, 0) : null, null, null,
                false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
        if (pinOpen) {
            composer.startReplaceGroup(-1511724304);
            pinPad(model, pin, composer);
        } else {
            composer.startReplaceGroup(-1511724305);
        }
        composer.endReplaceGroup();
        composer.endReplaceGroup();
    }

    /** The Account tab's rows: the account's devices and the pairing code, Trakt's row, then premium. */
    static void account(SettingsHomeModel model, PlanProvider planProvider, TraktUiState trakt, Action openTrakt, Composer composer) {
        composer.startReplaceGroup(-1511724291);
        DevicesUiState devicesState = ComposeOutlines.collectAsState(model.devices.uiState, composer, 0).getValue();
        accountRows(model, devicesState, composer);
        if (openTrakt != null) {
            composer.startReplaceGroup(-1511724329);
            // Trakt's row: connected (as the section words it) or the offer to connect; it opens Trakt's page (Dest$TraktSettings).
            boolean connected = trakt != null && trakt.phase instanceof ConnectedState;
            Function0<Unit> open = () -> {
                openTrakt.run();
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(connected ? R.string.settings_trakt_connected : R.string.settings_trakt_connect, composer, 0),
                    open, null, StringResources_androidKt.stringResource(connected ? R.string.settings_trakt_connected_sub : R.string.settings_trakt_connect_sub, composer, 0),
                    null, null, false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
        } else {
            composer.startReplaceGroup(-1511724330);
        }
        composer.endReplaceGroup();
        deleteRows(model, devicesState.link, composer);
        premiumRows(model, planProvider, composer);
        composer.endReplaceGroup();
    }

    /**
     * Your data (AppUtils2.AccountSettingsSection's "delete" row, always shown): "Delete my data" opens the delete dialog under
     * it (AppUtils2.DeleteAccountDialog; its body the first commit's SettingsRecoveryContent kind 0: "Keep my data" closes,
     * "Delete" sends AccountDialogEvent.DELETE_ACCOUNT, which deletes the account; then the outcome and Close).
     */
    private static void deleteRows(SettingsHomeModel model, Modifier2 link, Composer composer) {
        boolean open = ComposeOutlines.collectAsState(model.deleteOpen, composer, 0).getValue();
        SettingsComponents.SectionHeader(0, composer, Modifier.Companion, StringResources_androidKt.stringResource(R.string.settings_account_your_data, composer, 0));
        Function0<Unit> toggle = () -> {
            model.openDelete(!open);
            return Unit.INSTANCE;
        };
        // As the section's row: enabled and marked (its two flags given, defaults bits 1848 and the modifier's).
        SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_account_delete_mine, composer, 0), toggle, null, null, null, null,
                true, true, null, null, null, composer, 0, 0, 1852);
        if (open) {
            composer.startReplaceGroup(-1511724339);
            Object onAction = composer.rememberedValue();
            if (onAction == Composer.Companion.getEmpty()) {
                onAction = (ActionCallback3) event -> {
                    if (event == AccountDialogEvent.DELETE_ACCOUNT) {
                        model.deleteAccount();
                    }
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(onAction);
            }
            Action onClose = () -> model.openDelete(false);
            AppUtils2.DeleteAccountDialog(link, (ActionCallback3) onAction, onClose, composer, 0);
        } else {
            composer.startReplaceGroup(-1511724340);
        }
        composer.endReplaceGroup();
    }

    /** The partner's rows (the general section's partner dialog): its account once branded, else the code field. */
    static void partner(SettingsHomeModel model, AppContainer graph, Composer composer) {
        composer.startReplaceGroup(-1511724292);
        PartnerAccount partner = (PartnerAccount) androidx.compose.runtime.SnapshotStateKt.collectAsState(graph.shellTabs.getValue().partnerAccount, null,
                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        partnerRows(model, partner, composer);
        composer.endReplaceGroup();
    }

    /** The update row (the general section's update item). */
    static void update(SettingsHomeModel model, String versionName, Composer composer) {
        composer.startReplaceGroup(-1511724293);
        UpdateState update = ComposeOutlines.collectAsState(model.updateState(), composer, 0).getValue();
        // The update: the app's version until a release is held, then the release in the update dialog's words.
        Function0<Unit> onUpdate = () -> {
            model.update();
            return Unit.INSTANCE;
        };
        UpdateInfo release = update.info;
        SettingsComponents.SettingsItem(release != null ? updateTitle(update, release, composer) : versionName, onUpdate, null,
                release != null ? updateMessage(update, release, composer) : null, null, null, false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
        composer.endReplaceGroup();
    }

    /** The VPN tab's rows: the VPN's page (its provider, state, location, sign-out, and its open sub-page). */
    static void vpn(SettingsHomeModel model, Composer composer) {
        composer.startReplaceGroup(-1511724294);
        VpnPage.show(model.getVpn(), composer);
        composer.endReplaceGroup();
    }

    /**
     * Your account: the account's devices (this one "This TV"; another chosen opens its unlink dialog: ColumnIndex.PickerDialog), the last outcome,
     * and the link section: a pairing code for another device, with where to enter it, and another device's code joined.
     */
    private static void accountRows(SettingsHomeModel model, DevicesUiState state, Composer composer) {
        SettingsComponents.SectionHeader(0, composer, Modifier.Companion, StringResources_androidKt.stringResource(R.string.settings_account_your_account, composer, 0));
        String thisTv = StringResources_androidKt.stringResource(R.string.settings_this_tv, composer, 0);
        for (com.tordavex.core.api.DeviceSummary device : state.devices) {
            composer.startMovableGroup(-1511724312, device.id);
            Function0<Unit> choose = () -> {
                if (!device.current) {
                    model.devices.onEvent(new com.tordavex.core.presentation.vm.DevicesEvent.Choose(device.id));
                }
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(device.name != null ? device.name : "", choose, null, device.current ? thisTv : null, null, null, false, false,
                    null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
            if (device.id.equals(state.chosen)) {
                composer.startReplaceGroup(-1511724313);
                ActionCallback3 onUnlink = mode -> {
                    model.devices.onEvent(new com.tordavex.core.presentation.vm.DevicesEvent.Unlink(device.id, (com.tordavex.core.api.UnlinkMode) mode));
                    return Unit.INSTANCE;
                };
                Action onCancel = () -> model.devices.onEvent(new com.tordavex.core.presentation.vm.DevicesEvent.Choose(device.id));
                ColumnIndex.PickerDialog(state.link, onUnlink, onCancel, composer, 0);
            } else {
                composer.startReplaceGroup(-1511724314);
            }
            composer.endReplaceGroup();
            composer.endMovableGroup();
        }
        if (state.notice != 0) {
            composer.startReplaceGroup(-1511724315);
            TextLabel.Text(StringResources_androidKt.stringResource(state.notice, composer, 0), TextStyles.caption, null, ColorTheme.secondaryText, 2, null,
                    composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1511724316);
        }
        composer.endReplaceGroup();
        // The link section (the first commit's LinkSettingsSection): this TV's code, asked for when the page shows none yet
        // (ActionSuspendLambda kind 6's rule), with its lifetime, then the field for another device's code and how joining went.
        if (state.code == null && state.link.error == null) {
            composer.startReplaceGroup(-1511724317);
            EffectsKt.LaunchedEffect(Unit.INSTANCE, (Function2) (effectScope, continuation) -> {
                model.devices.onEvent(com.tordavex.core.presentation.vm.DevicesEvent.RequestCode.INSTANCE);
                return Unit.INSTANCE;
            }, composer, 6);
        } else {
            composer.startReplaceGroup(-1511724318);
        }
        composer.endReplaceGroup();
        Object onLink = composer.rememberedValue();
        if (onLink == Composer.Companion.getEmpty()) {
            onLink = (ActionCallback3) event -> {
                model.devices.onEvent((com.tordavex.core.presentation.vm.DevicesEvent) event);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onLink);
        }
        new LinkSettingsSection(state.link, (ActionCallback3) onLink, state.code, System.currentTimeMillis())
                .invoke(androidx.compose.foundation.layout.ColumnScopeInstance.INSTANCE, composer, 1);
        unlockRows(model, state.link, composer);
        recoveryRows(model, state.link, composer);
        newRecoveryRows(model, state.link, composer);
    }

    /**
     * Unlock sync: while this install's vault waits for its key (AppUtils2.AccountSettingsSection's "unlock" row, shown while
     * setup waits), "Unlock sync" opens the sync lock dialog under it (ArtworkDefaults.MenuDialog; its body the first commit's
     * SettingsRecoveryContent kind 2: SettingsSections.LockPanel's "Unlock sync" sends AccountDialogEvent.UNLOCK_SYNC, which
     * asks for the recovery key: its field and Done, which redeems it; once unlocked, "Unlocked" and Close).
     */
    private static void unlockRows(SettingsHomeModel model, Modifier2 link, Composer composer) {
        boolean open = ComposeOutlines.collectAsState(model.unlockOpen, composer, 0).getValue();
        if (link.syncLocked || open) {
            composer.startReplaceGroup(-1511724331);
            Function0<Unit> toggle = () -> {
                model.openUnlock(!open);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_account_unlock_sync, composer, 0), toggle, null,
                    StringResources_androidKt.stringResource(R.string.settings_account_unlock_sync_sub, composer, 0), null, null, false, false, null, null, null,
                    composer, 0, 0, ROW_WITH_CAPTION);
            if (open) {
                composer.startReplaceGroup(-1511724332);
                Object onAction = composer.rememberedValue();
                if (onAction == Composer.Companion.getEmpty()) {
                    onAction = (ActionCallback3) event -> {
                        if (event == AccountDialogEvent.UNLOCK_SYNC) {
                            model.askRecoveryKey();
                        }
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onAction);
                }
                Action onClose = () -> model.openUnlock(false);
                ArtworkDefaults.MenuDialog(link, (ActionCallback3) onAction, onClose, composer, 0);
                recoveryEntry(model, composer);
            } else {
                composer.startReplaceGroup(-1511724333);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1511724334);
        }
        composer.endReplaceGroup();
    }

    /** The recovery key's field (once the dialog asked for it), Done redeeming it, and the answer to the last try. */
    private static void recoveryEntry(SettingsHomeModel model, Composer composer) {
        boolean asked = ComposeOutlines.collectAsState(model.unlockEntry, composer, 0).getValue();
        int notice = ComposeOutlines.collectAsState(model.unlockNotice, composer, 0).getValue();
        if (asked) {
            composer.startReplaceGroup(-1511724335);
            String code = ComposeOutlines.collectAsState(model.unlockCode, composer, 0).getValue();
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_recovery_title, composer, 0), TextStyles.caption, null,
                    ColorTheme.secondaryText, 1, null, composer, 0, 36);
            kotlin.jvm.functions.Function1<Object, Unit> onChange = text -> {
                model.unlockCode.setValue((String) text);
                return Unit.INSTANCE;
            };
            Modifier box = ComposeBridges.paddingAll(ComposeBridges.background(ComposeBridges.border(ComposeBridges.width(Modifier.Companion, 460.0F), 1.0F,
                    ColorTheme.outline, ComposeBridges.roundedCornerShape(8.0F)), ColorTheme.deepSurface, ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(code, onChange, androidx.compose.ui.platform.TestTagKt.testTag(box, "field:recovery"),
                    true, false, ComposeBridges.withColor(TextStyles.body, ColorTheme.primaryText), null, null, true, 1, 1, null, null, null,
                    ComposeBridges.solidColor(ColorTheme.primaryText), null, composer, 0, 0, 64 | 128 | 2048 | 4096 | 8192 | 32768);
            Function0<Unit> done = () -> {
                model.unlockSync();
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_done, composer, 0), done, null, null, null, null,
                    false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION | 8);
        } else {
            composer.startReplaceGroup(-1511724336);
        }
        composer.endReplaceGroup();
        if (notice != 0) {
            composer.startReplaceGroup(-1511724337);
            TextLabel.Text(StringResources_androidKt.stringResource(notice, composer, 0), TextStyles.caption, null, SettingsComponents.warningColor, 2,
                    null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1511724338);
        }
        composer.endReplaceGroup();
    }

    /**
     * The recovery key: "Save your recovery key" while the vault keeps its code (VaultManager.busy), opening the recovery key
     * dialog under it (AppUtils2.RecoveryKeyDialog; its body the first commit's SettingsRecoveryContent kind 1: the key in lines of three groups, "I've saved
     * it" sending SignalB, which makes the vault forget it, then closing; "Not now" closing).
     */
    private static void recoveryRows(SettingsHomeModel model, Modifier2 link, Composer composer) {
        boolean held = ComposeOutlines.collectAsState(model.vaultPage.getVaultManager().getBusy(), composer, 0).getValue();
        boolean open = ComposeOutlines.collectAsState(model.recoveryOpen, composer, 0).getValue();
        boolean making = ComposeOutlines.collectAsState(model.newRecoveryOpen, composer, 0).getValue();
        if ((held || open) && !making) {
            composer.startReplaceGroup(-1511724319);
            Function0<Unit> toggle = () -> {
                model.openRecovery(!open);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_account_save_recovery, composer, 0), toggle, null,
                    StringResources_androidKt.stringResource(R.string.settings_account_save_recovery_sub, composer, 0), null, null, false, false, null, null, null,
                    composer, 0, 0, ROW_WITH_CAPTION);
            if (open) {
                composer.startReplaceGroup(-1511724320);
                Object onAction = composer.rememberedValue();
                if (onAction == Composer.Companion.getEmpty()) {
                    onAction = (ActionCallback3) event -> {
                        if (event == SignalB.INSTANCE) {
                            model.recoverySaved();
                        }
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onAction);
                }
                Action onClose = () -> model.openRecovery(false);
                AppUtils2.RecoveryKeyDialog(link, (ActionCallback3) onAction, onClose, composer, 0);
            } else {
                composer.startReplaceGroup(-1511724321);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1511724322);
        }
        composer.endReplaceGroup();
    }

    /**
     * A new recovery key: "Make a new recovery key" while the vault is open here and keeps no code, opening the new key dialog
     * under it (ArtworkDefaults.ConfirmDialog; its body the first commit's SettingsRecoveryContent kind 3: "Make a new key" sends AccountDialogEvent.NEW_RECOVERY_KEY,
     * which makes one; the key is then shown in lines of three groups, "I've saved it" sending SignalB (the vault forgets it) and
     * closing; "Keep the current key" closing).
     */
    private static void newRecoveryRows(SettingsHomeModel model, Modifier2 link, Composer composer) {
        VaultManager vault = model.vaultPage.getVaultManager();
        boolean held = ComposeOutlines.collectAsState(vault.getBusy(), composer, 0).getValue();
        boolean unlocked = ComposeOutlines.collectAsState(vault.getStatus(), composer, 0).getValue() == VaultState.UNLOCKED;
        boolean open = ComposeOutlines.collectAsState(model.newRecoveryOpen, composer, 0).getValue();
        if ((unlocked && !held) || open) {
            composer.startReplaceGroup(-1511724323);
            Function0<Unit> toggle = () -> {
                model.openNewRecovery(!open);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_account_new_recovery, composer, 0), toggle, null,
                    StringResources_androidKt.stringResource(R.string.settings_account_new_recovery_sub, composer, 0), null, null, false, false, null, null, null,
                    composer, 0, 0, ROW_WITH_CAPTION);
            if (open) {
                composer.startReplaceGroup(-1511724324);
                Object onAction = composer.rememberedValue();
                if (onAction == Composer.Companion.getEmpty()) {
                    onAction = (ActionCallback3) event -> {
                        if (event == AccountDialogEvent.NEW_RECOVERY_KEY) {
                            model.makeNewRecovery();
                        } else if (event == SignalB.INSTANCE) {
                            model.recoverySaved();
                        }
                        return Unit.INSTANCE;
                    };
                    composer.updateRememberedValue(onAction);
                }
                Action onClose = () -> model.openNewRecovery(false);
                ArtworkDefaults.ConfirmDialog(link, (ActionCallback3) onAction, onClose, composer, 0);
            } else {
                composer.startReplaceGroup(-1511724325);
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1511724326);
        }
        composer.endReplaceGroup();
    }

    /** Premium as the premium card shows it (UiBlockLambda's, out): its name or "Premium is on", the features and "See Premium"; then the paywall's plans. */
    private static void premiumRows(SettingsHomeModel model, PlanProvider planProvider, Composer composer) {
        boolean premium = ComposeOutlines.collectAsState(model.premium, composer, 0).getValue();
        List<SubscriptionPlan> plans = ComposeOutlines.collectAsState(model.plans, composer, 0).getValue();
        TextLabel.Text(StringResources_androidKt.stringResource(premium ? R.string.settings_premium_on : R.string.settings_premium_name, composer, 0),
                TextStyles.title, null, ColorTheme.primaryText, 1, null, composer, 0, 36);
        if (!premium) {
            composer.startReplaceGroup(-1511724319);
            for (int feature : new int[]{R.string.settings_premium_f_guide, R.string.settings_premium_f_view, R.string.settings_premium_f_vpn,
                    R.string.settings_premium_f_merge, R.string.settings_premium_f_profiles, R.string.settings_premium_f_sync}) {
                TextLabel.Text(StringResources_androidKt.stringResource(feature, composer, 0), TextStyles.caption, null, ColorTheme.secondaryText, 1, null,
                        composer, 0, 36);
            }
            Function0<Unit> see = () -> {
                model.seePremium(planProvider);
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_premium_see, composer, 0), see, null, null, null, null,
                    false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
        } else {
            composer.startReplaceGroup(-1511724320);
        }
        composer.endReplaceGroup();
        if (plans != null) {
            composer.startReplaceGroup(-1511724321);
            // Each plan as the paywall offer names it: Monthly or Yearly, then its price a month or a year.
            for (SubscriptionPlan plan : plans) {
                boolean yearly = plan.period == BillingPeriod.YEAR;
                TextLabel.Text(StringResources_androidKt.stringResource(yearly ? R.string.paywall_yearly : R.string.paywall_monthly, composer, 0), TextStyles.body,
                        null, ColorTheme.primaryText, 1, null, composer, 0, 36);
                TextLabel.Text(StringResources_androidKt.stringResource(yearly ? R.string.paywall_then_per_year : R.string.paywall_then_per_month,
                        new Object[]{plan.price}, composer, 0), TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
            }
        } else {
            composer.startReplaceGroup(-1511724322);
        }
        composer.endReplaceGroup();
    }

    /**
     * The partner: once the app is branded, the first commit's partner account row (SettingsScreens.showPartnerAccount: its renewal
     * QR code when opened); before, the code field and "Enter your code", which redeems it, with the refusal in the onboarding's words.
     */
    private static void partnerRows(SettingsHomeModel model, PartnerAccount partner, Composer composer) {
        if (partner != null) {
            composer.startReplaceGroup(-1511724323);
            Object shown = composer.rememberedValue();
            if (shown == Composer.Companion.getEmpty()) {
                shown = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(false, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(shown);
            }
            androidx.compose.runtime.MutableState<Boolean> renewShown = (androidx.compose.runtime.MutableState<Boolean>) shown;
            kotlin.jvm.functions.Function1<Object, Unit> onShown = value -> {
                renewShown.setValue((Boolean) value);
                return Unit.INSTANCE;
            };
            SettingsScreens.showPartnerAccount(partner, renewShown.getValue(), onShown, composer, 0);
        } else {
            composer.startReplaceGroup(-1511724324);
            String code = ComposeOutlines.collectAsState(model.partnerCode, composer, 0).getValue();
            int notice = ComposeOutlines.collectAsState(model.partnerNotice, composer, 0).getValue();
            kotlin.jvm.functions.Function1<Object, Unit> onChange = text -> {
                model.partnerCode.setValue((String) text);
                return Unit.INSTANCE;
            };
            Modifier box = ComposeBridges.paddingAll(ComposeBridges.background(ComposeBridges.border(ComposeBridges.width(Modifier.Companion, 260.0F), 1.0F,
                    ColorTheme.outline, ComposeBridges.roundedCornerShape(8.0F)), ColorTheme.deepSurface, ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(code, onChange, androidx.compose.ui.platform.TestTagKt.testTag(box, "field:partner"),
                    true, false, ComposeBridges.withColor(TextStyles.body, ColorTheme.primaryText), null, null, true, 1, 1, null, null, null,
                    ComposeBridges.solidColor(ColorTheme.primaryText), null, composer, 0, 0, 64 | 128 | 2048 | 4096 | 8192 | 32768);
            Function0<Unit> redeem = () -> {
                model.redeemPartner();
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.onboarding_code_title, composer, 0), redeem, null,
                    StringResources_androidKt.stringResource(R.string.onboarding_code_lead, composer, 0), null, null, false, false, null, null, null, composer,
                    0, 0, ROW_WITH_CAPTION);
            if (notice != 0) {
                composer.startReplaceGroup(-1511724325);
                TextLabel.Text(StringResources_androidKt.stringResource(notice, composer, 0), TextStyles.caption, null, SettingsComponents.warningColor, 2,
                        null, composer, 0, 36);
            } else {
                composer.startReplaceGroup(-1511724326);
            }
            composer.endReplaceGroup();
        }
        composer.endReplaceGroup();
    }

    /** The update's title by its status, as the update dialog (ScreenContentLambda variant 2, out) words it. */
    static String updateTitle(UpdateState update, UpdateInfo release, Composer composer) {
        switch (update.status) {
            case OFFERED: return StringResources_androidKt.stringResource(R.string.app_update_ready, new Object[]{release.version}, composer, 0);
            case DOWNLOADING: return StringResources_androidKt.stringResource(R.string.app_update_downloading, new Object[]{update.progress}, composer, 0);
            case NEEDS_PERMISSION:
            case NO_PERMISSION_SCREEN: return StringResources_androidKt.stringResource(R.string.app_update_allow, composer, 0);
            case INSTALLING: return StringResources_androidKt.stringResource(R.string.app_update_installing, composer, 0);
            default: return StringResources_androidKt.stringResource(R.string.app_update_failed, composer, 0);
        }
    }

    /** The update's message by its status (the size in whole MB; a failure by its kind), as the update dialog words it. */
    static String updateMessage(UpdateState update, UpdateInfo release, Composer composer) {
        switch (update.status) {
            case OFFERED: return StringResources_androidKt.stringResource(release.forced ? R.string.app_update_forced_message : R.string.app_update_message,
                    new Object[]{(int) (release.sizeBytes / 1000000L)}, composer, 0);
            case DOWNLOADING: return StringResources_androidKt.stringResource(R.string.app_update_downloading_message, composer, 0);
            case NEEDS_PERMISSION: return StringResources_androidKt.stringResource(R.string.app_update_permission_message, composer, 0);
            case NO_PERMISSION_SCREEN: return StringResources_androidKt.stringResource(R.string.app_update_no_permission_screen_message, composer, 0);
            case INSTALLING: return StringResources_androidKt.stringResource(R.string.app_update_installing_message, composer, 0);
            default:
                UpdateFailure failure = update.failure;
                int text = failure == UpdateFailure.STORAGE ? R.string.app_update_fail_storage : failure == UpdateFailure.BAD_FILE
                        ? R.string.app_update_fail_bad_file : failure == UpdateFailure.INSTALL ? R.string.app_update_fail_install : R.string.app_update_fail_download;
                return StringResources_androidKt.stringResource(text, composer, 0);
        }
    }

    /** The PIN view model's refusal as the settings strings word it. */
    static int refusal(PinError error) {
        switch (error) {
            case PIN_TOO_SHORT: return R.string.settings_pin_too_short;
            default: return R.string.settings_pin_wrong;
        }
    }

    /** The PIN pad: its prompt while the set PIN is asked for, the refusal, the digit keys and "Done". */
    private static void pinPad(SettingsHomeModel model, ParentalPinState pin, Composer composer) {
        if (pin.getMode() == PinMode.UNLOCK) {
            composer.startReplaceGroup(-1511724306);
            TextLabel.Text(StringResources_androidKt.stringResource(R.string.settings_profiles_enter_pin, composer, 0), TextStyles.body, null,
                    ColorTheme.primaryText, 1, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1511724307);
        }
        composer.endReplaceGroup();
        if (pin.getError() != null) {
            composer.startReplaceGroup(-1511724308);
            TextLabel.Text(StringResources_androidKt.stringResource(refusal(pin.getError()), composer, 0), TextStyles.caption, null,
                    SettingsComponents.errorColor, 1, null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(-1511724309);
        }
        composer.endReplaceGroup();
        DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(8.0F), Alignment.Companion.getCenterVertically(), composer, 54),
                Modifier.Companion);
        for (char digit : "1234567890".toCharArray()) {
            composer.startMovableGroup(-1511724310, digit);
            Function0<Unit> press = () -> {
                model.digit(digit);
                return Unit.INSTANCE;
            };
            PinScreens.KeyButton(Modifier.Companion, press, ComposeOutlines.rememberComposableLambda(-1511724311, new DigitLabel((byte) 0, digit), composer),
                    composer, 384);
            composer.endMovableGroup();
        }
        composer.endNode();
        Function0<Unit> done = () -> {
            model.changePin(false);
            return Unit.INSTANCE;
        };
        SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_done, composer, 0), done, null, null, null, null,
                false, false, null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
    }
}
