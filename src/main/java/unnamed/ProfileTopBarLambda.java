/*
 * The profile editor's two slots (SettingsScreens2.showDestination, Dest$ProfileEdit, under the
 * Profiles tab): the top bar (kind 13 with three captures: "Edit <name>", or "New profile" for a new
 * one) and the body (four captures: the name field, kids profile for any profile but the main one,
 * the editor's last refusal, Save, and Delete profile for a stored profile but the main one, pressed
 * twice: ByteActionHandler kind 10 asks "Delete <name>? Press again to confirm." first; each
 * sent to the profile editor's view model, ViewModelState). Its Avatar row opens the avatar sheet
 * (ComposeUtilsKt.showAvatarPicker): the editor's sub-page "avatar", which the settings frame draws
 * through the first slot in the body's place.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ProfileTopBarLambda implements Function3 {
    /** SettingsItem's defaults bits for a row with a title, a click and a caption (as SettingsHome's rows). */
    private static final int ROW_WITH_CAPTION = 2036;

    private final ProfileState profile;
    private final StringState navState;
    private final ViewModelState viewModel;
    private final State state;

    public ProfileTopBarLambda(ProfileState profile, StringState navState, ViewModelState viewModel, byte kind) {
        this(profile, navState, viewModel, null, kind);
    }

    public ProfileTopBarLambda(ProfileState profile, StringState navState, ViewModelState viewModel, State state, byte kind) {
        this.profile = profile;
        this.navState = navState;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope, Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        if (state == null && ComposeUtilsKt.AVATAR_PAGE.equals(navState.current())) {
            // The settings frame draws this slot in the body's place while the editor's sub-page is open: the avatar sheet.
            composer.startReplaceGroup(1655117857);
            ActionCallback3 toEditor = event -> {
                viewModel.handleEvent((Key3) event);
                return Unit.INSTANCE;
            };
            ComposeUtilsKt.showAvatarPicker(profile, navState, toEditor, composer, 0);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        if (state == null) {
            composer.startReplaceGroup(1655117856);
            String title = profile.key == null ? StringResources_androidKt.stringResource(R.string.settings_profile_new, composer, 0)
                    : StringResources_androidKt.stringResource(R.string.settings_edit_title, new Object[]{profile.name}, composer, 0);
            SettingsComponents.SectionHeader(0, composer, Modifier.Companion, title);
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        composer.startReplaceGroup(632129114);
        ViewState current = (ViewState) state.getValue();
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(6.0F), androidx.compose.ui.Alignment.Companion.getStart(), composer, 54),
                ComposeBridges.paddingSymmetric(Modifier.Companion, 48.0F, 8.0F, 0));
        Callback rename = new ProfileEditorAction(viewModel, (byte) 0);
        SettingsScreens2.LabeledTextField(StringResources_androidKt.stringResource(R.string.settings_profile_name, composer, 0), profile.name, rename,
                null, null, false, 0, null, false, composer, 0, 0x1F8);
        // The avatar row (the bag's profileEditor): the avatar's and colour's names; choosing it opens the avatar sheet.
        Function0<Unit> openAvatars = () -> {
            navState.setText(ComposeUtilsKt.AVATAR_PAGE);
            return Unit.INSTANCE;
        };
        SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_profile_avatar, composer, 0), openAvatars,
                DecoderUtils.withTitleModifier(navState, ComposeUtilsKt.AVATAR_PAGE), null, ComposeUtilsKt.avatarName(profile.avatar, profile.colour), null,
                true, false, null, null, null, composer, 1572864, 0, 1960);
        if (!profile.isMain()) {
            composer.startReplaceGroup(632129115);
            boolean kids = profile.kind == SyncPriority.KIDS;
            Function0<Unit> toggleKids = () -> {
                viewModel.handleEvent(new KidsModeEvent(!kids));
                return Unit.INSTANCE;
            };
            SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_profile_kids, composer, 0), toggleKids, null,
                    StringResources_androidKt.stringResource(R.string.settings_profile_kids_sub, composer, 0), null, kids, false, false, null, null, null,
                    composer, 0, 0, ROW_WITH_CAPTION & ~32);
        } else {
            composer.startReplaceGroup(632129116);
        }
        composer.endReplaceGroup();
        if (current.notice != null) {
            composer.startReplaceGroup(632129117);
            TextLabel.Text(StringResources_androidKt.stringResource(current.notice.message, composer, 0), TextStyles.caption, null, SettingsComponents.warningColor, 2,
                    null, composer, 0, 36);
        } else {
            composer.startReplaceGroup(632129118);
        }
        composer.endReplaceGroup();
        Function0<Unit> save = () -> {
            viewModel.handleEvent(SaveEvent.INSTANCE);
            return Unit.INSTANCE;
        };
        SettingsComponents.SettingsItem(StringResources_androidKt.stringResource(R.string.settings_save, composer, 0), save, null, null, null, null, false, false,
                null, null, null, composer, 0, 0, ROW_WITH_CAPTION);
        if (profile.key != null && !profile.isMain()) {
            composer.startReplaceGroup(632129119);
            // Two presses (ByteActionHandler kind 10): the first arms the row, which then asks to be pressed again; the second
            // sends ConfirmEvent.
            Object armed = composer.rememberedValue();
            if (armed == Composer.Companion.getEmpty()) {
                armed = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(armed);
            }
            MutableState flag = (MutableState) armed;
            ActionCallback3 sink = event -> {
                viewModel.handleEvent((Key3) event);
                return Unit.INSTANCE;
            };
            Function0 delete = new ByteActionHandler(sink, flag, (byte) 10);
            String deleteTitle = (Boolean) flag.getValue()
                    ? StringResources_androidKt.stringResource(R.string.settings_profile_delete_confirm, new Object[]{profile.name}, composer, 0)
                    : StringResources_androidKt.stringResource(R.string.settings_profile_delete, composer, 0);
            SettingsComponents.SettingsItem(deleteTitle, delete, null,
                    StringResources_androidKt.stringResource(R.string.settings_profile_delete_sub, composer, 0), null, null, false, false, null, null, null,
                    composer, 0, 0, ROW_WITH_CAPTION);
        } else {
            composer.startReplaceGroup(632129120);
        }
        composer.endReplaceGroup();
        composer.endNode();
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
