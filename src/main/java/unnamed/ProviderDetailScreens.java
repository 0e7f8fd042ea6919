/*
 * A provider's edit page (ComposeLambda case 21 draws DetailScreen over ProviderDetailViewModel's state).
 * The tree holds it under the router's bag as ScreenRouter.renderEditProviderForm (out: library bodies
 * merged in), the same shape: the provider, the form's check, the callback and Back. This follows it
 * with the settings composables in the build: "Edit <name>"; while the check runs, the spinner and
 * "Checking 20 channels…" (the count R8 left constant); else the name, then for Xtream the server
 * address, user name and new password, for a playlist its address; a refused check's reason line;
 * Save (the form's values to the callback), Cancel (the edit closed, then Back) and the login note.
 * The check's effect: once saved, the edit is closed and the page goes back. The fields start from the
 * provider's stored values once per provider (the form's rememberSaveable takes no inputs).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.tordavex.core.presentation.vm.ProviderDetailEvent;
import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProviderDetailScreens {
    private ProviderDetailScreens() {
    }

    public static void DetailScreen(ProviderInfo provider, EditState check, ActionCallback3 onEvent, Action onBack, Modifier modifier,
            Composer composer, int changed) {
        composer.startReplaceGroup(-1137963689);
        boolean seeded = composer.changed(provider.id);
        Object remembered = composer.rememberedValue();
        if (seeded || remembered == Composer.Companion.getEmpty()) {
            Object[] initial = {provider.name, provider.server, provider.username == null ? "" : provider.username, ""};
            MutableState[] states = new MutableState[initial.length];
            for (int i = 0; i < initial.length; i++) {
                states[i] = SnapshotStateKt.mutableStateOf(initial[i], SnapshotStateKt.structuralEqualityPolicy());
            }
            remembered = states;
            composer.updateRememberedValue(remembered);
        }
        MutableState[] fields = (MutableState[]) remembered;
        // Saved: the edit closes and the page goes back (the form's effect keyed on its check).
        EffectsKt.LaunchedEffect(check, (Function2) (scope, continuation) -> {
            if (check == EditState.Saved.INSTANCE) {
                onEvent.invoke(ProviderDetailEvent.Close.INSTANCE);
                onBack.run();
            }
            return Unit.INSTANCE;
        }, composer, 0);
        ProviderScreens.openPage(modifier, composer);
        TextLabel.Text(ComposeOutlines.stringResource(R.string.settings_edit_title, new Object[]{provider.name}, composer), TextStyles.title, null,
                ColorTheme.primaryText, 0, null, composer, 0, 52);
        if (check == EditState.Checking.INSTANCE) {
            composer.startReplaceGroup(-1137963690);
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(14.0F), Alignment.Companion.getTop(), composer, 54),
                    Modifier.Companion);
            AppUtils2.LoadingSpinner(null, 0.0F, 0L, composer, 0, 7);
            TextLabel.Text(ComposeResources.plural(R.plurals.settings_edit_checking, 20, new Object[]{20}, composer), TextStyles.body, null,
                    ColorTheme.primaryText, 0, null, composer, 0, 52);
            composer.endNode();
        } else {
            composer.startReplaceGroup(-1137963691);
            ProviderScreens.field(ComposeOutlines.stringResource(R.string.settings_profile_name, composer), fields[0], false, composer);
            if (provider.type == ServerType.XTREAM) {
                composer.startReplaceGroup(-1137963692);
                ProviderScreens.field(ComposeOutlines.stringResource(R.string.settings_ms_server_address, composer), fields[1], false, composer);
                ProviderScreens.field(ComposeOutlines.stringResource(R.string.settings_vpn_username, composer), fields[2], false, composer);
                ProviderScreens.field(ComposeOutlines.stringResource(R.string.settings_edit_new_password, composer), fields[3], true, composer);
            } else {
                composer.startReplaceGroup(-1137963693);
                ProviderScreens.field(ComposeOutlines.stringResource(R.string.settings_edit_playlist_address, composer), fields[1], false, composer);
            }
            composer.endReplaceGroup();
            if (check instanceof EditState.Failed) {
                composer.startReplaceGroup(-1137963694);
                int message;
                switch (((EditState.Failed) check).reason) {
                    case MISSING: message = R.string.settings_add_missing_fields; break;
                    case LOGIN: message = R.string.settings_add_login_rejected; break;
                    case UNREACHABLE: message = R.string.settings_add_unreachable; break;
                    default: message = R.string.settings_add_empty_catalogue; break;
                }
                TextLabel.Text(ComposeOutlines.stringResource(message, composer), TextStyles.body, null, ColorTheme.alert, 0, null, composer, 0, 52);
            } else {
                composer.startReplaceGroup(-1137963695);
            }
            composer.endReplaceGroup();
            DesignNodes.open(composer, ComposeOutlines.rowMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getTop(), composer, 54),
                    Modifier.Companion);
            Function0 save = ProviderScreens.remember(composer, fields, () -> {
                onEvent.invoke(new ProviderDetailEvent.Save((String) fields[0].getValue(), (String) fields[1].getValue(),
                        (String) fields[2].getValue(), (String) fields[3].getValue()));
                return Unit.INSTANCE;
            });
            Buttons.button(ComposeOutlines.stringResource(R.string.settings_save, composer), save, null, null, true, 0.0F, composer, 0, 44);
            Function0 cancel = ProviderScreens.remember(composer, onBack, () -> {
                onEvent.invoke(ProviderDetailEvent.Close.INSTANCE);
                onBack.run();
                return Unit.INSTANCE;
            });
            Buttons.button(ComposeOutlines.stringResource(R.string.settings_cancel, composer), cancel, null, null, false, 0.0F, composer, 0, 60);
            composer.endNode();
            TextLabel.Text(ComposeOutlines.stringResource(R.string.settings_edit_login_note, composer), TextStyles.footnote, null, ColorTheme.faint,
                    0, null, composer, 0, 52);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
    }
}
