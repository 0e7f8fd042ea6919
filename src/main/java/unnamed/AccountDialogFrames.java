/*
 * The account page's dialogs over its link section state (Modifier2), the page's event callback and
 * a close action: delete your data, the recovery key, the sync lock, a new recovery key and a
 * device's unlink (the first commit's AccountDialogs opens these five with this shape). Callers name
 * them AppUtils2.DeleteAccountDialog / RecoveryKeyDialog, ArtworkDefaults.MenuDialog (the sync lock)
 * / ConfirmDialog (the new key) and ColumnIndex.PickerDialog (the unlink choices); each is this one
 * lowered composable with its kind, restarted by DialogLambda of the same kind. A dialog is
 * Buttons.dialog's frame (its title, the recovery key's explanation 380 wide, Back closing) around
 * its body: SettingsRecoveryContent's kinds 0-3 (AppUtils2's own dialogs hand those bodies the same
 * three values), the unlink choices for kind 4.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.core.api.UnlinkMode;
import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AccountDialogFrames {
    private AccountDialogFrames() {
    }

    private static final int[] TITLES = {R.string.settings_delete_title, R.string.settings_recovery_title,
            R.string.settings_account_unlock_sync, R.string.settings_account_new_recovery, 0};

    public static void show(byte kind, Modifier2 state, ActionCallback3 onAction, Action onClose, Composer composer, int changed) {
        composer.startRestartGroup(-1084260512 + kind);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.changedInstance(state) ? 4 : 2;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onAction) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClose) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            int title = TITLES[Math.min(kind, 4)];
            String titleText = title == 0 ? null : StringResources_androidKt.stringResource(title, composer, 0);
            String explanation = kind == 1 ? StringResources_androidKt.stringResource(R.string.settings_recovery_explain, composer, 0) : null;
            Function3 body = kind < 4 ? new SettingsRecoveryContent(state, onAction, onClose, kind) : unlinkChoices(onAction, onClose);
            Buttons.dialog(titleText, onClose, explanation, kind == 1 ? 380.0F : 0.0F, body, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new DialogLambda(state, onAction, onClose, changed, kind));
        }
    }

    /** The unlink dialog's body: unlink and clear its data, unlink and keep it (each an UnlinkMode to onAction), Cancel. */
    private static Function3 unlinkChoices(ActionCallback3 onAction, Action onClose) {
        return (Function3<Object, Object, Object, Object>) (scope, c, flags) -> {
            Composer composer = (Composer) c;
            Function0 wipe = () -> onAction.invoke(UnlinkMode.WIPE);
            Function0 keep = () -> onAction.invoke(UnlinkMode.KEEP);
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_tvs_unlink_wipe, composer, 0), wipe, null,
                    StringResources_androidKt.stringResource(R.string.settings_tvs_wipe_sub, composer, 0), null, null, false, false, null, null, null,
                    composer, 0, 0, 2036);
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_tvs_unlink_keep, composer, 0), keep, null,
                    StringResources_androidKt.stringResource(R.string.settings_tvs_keep_sub, composer, 0), null, null, false, false, null, null, null,
                    composer, 0, 0, 2036);
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_cancel, composer, 0), onClose, null, null, null,
                    null, false, false, null, null, null, composer, 0, 0, 2044);
            return Unit.INSTANCE;
        };
    }
}
