/*
 * The add-a-media-server form (Dest$AddMediaServer; the tree's own, ProviderFormLambda case 20 under
 * SettingsScreens2's scaffold, stands in an excluded bundle). Written lowered, like ProviderScreens'
 * add-provider form: its title (settings_ms_add_title), the server address, user name and password
 * (each field tagged "field:" and its label, the password masked), the refusal's message when the
 * server refused, and the sign-in button (settings_ms_sign_in): MediaServerBrowser.submit signs in
 * and stores the server, and the form closes (the navigator goes back).
 */
package unnamed;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.text.input.PasswordVisualTransformation;

import com.tordavex.direct.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public final class AddMediaServerScreen {
    private AddMediaServerScreen() {
    }

    public static void show(MediaServerBrowser browser, StateHolder2 nav, Modifier modifier, Composer composer) {
        composer.startReplaceGroup(1164128101);
        // The collected add failure is a string resource id, shown below the fields at 798; null
        // means the server has not refused, and no message is drawn.
        Integer refused = (Integer) SnapshotStateKt.collectAsState(browser.getAddFailure(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
        Object remembered = composer.rememberedValue();
        // Runs only on the first composition: it clears any refusal left from an earlier visit so
        // the form opens without a message, then creates the three field states (address, user
        // name, password), each starting empty and kept across recompositions.
        if (remembered == Composer.Companion.getEmpty()) {
            browser.getAddFailure().setValue(null);
            remembered = new MutableState[]{SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()),
                    SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy())};
            composer.updateRememberedValue(remembered);
        }
        MutableState[] fields = (MutableState[]) remembered;
        // Fills the screen and scrolls vertically so the fields and button stay reachable when
        // they do not fit, then pads 48 horizontally and 16 vertically.
        Modifier scrolled = ScrollKt.verticalScroll(SizeKt.fillMaxSize(modifier, 1.0F), ComposeOutlines.rememberScrollState(composer, 0), true,
                null, false);
        // Opens a start-aligned column with 10 between children; the endNode at 816 closes it, so
        // every child below must stay between the two.
        DesignNodes.open(composer, ComposeOutlines.columnMeasurePolicy(ComposeBridges.spacedBy(10.0F), Alignment.Companion.getStart(), composer, 54),
                ComposeBridges.paddingSymmetric(scrolled, 48.0F, 16.0F, 0));
        TextLabel.Text(ComposeOutlines.stringResource(R.string.settings_ms_add_title, composer), TextStyles.title, null, ColorTheme.primaryText, 0,
                null, composer, 0, 52);
        // The field order fixes the array slots the sign-in lambda reads: 0 address, 1 user name,
        // 2 password, and only the last is masked.
        field(ComposeOutlines.stringResource(R.string.settings_ms_server_address, composer), fields[0], false, composer);
        field(ComposeOutlines.stringResource(R.string.onboarding_username, composer), fields[1], false, composer);
        field(ComposeOutlines.stringResource(R.string.onboarding_password, composer), fields[2], true, composer);
        // Each branch starts a group with its own key so the composer can tell the two shapes
        // apart; the endReplaceGroup at 802 closes whichever one was started.
        if (refused != null) {
            composer.startReplaceGroup(1164128102);
            TextLabel.Text(ComposeOutlines.stringResource(refused, composer), TextStyles.caption, null, ColorTheme.alert, 0, null, composer, 0, 52);
        } else {
            composer.startReplaceGroup(1164128103);
        }
        composer.endReplaceGroup();
        // Remembered once, yet it reads the fields' values when clicked, so it sends the current
        // texts; the callback it hands to submit goes back through the navigator.
        Object onSignIn = composer.rememberedValue();
        if (onSignIn == Composer.Companion.getEmpty()) {
            onSignIn = (kotlin.jvm.functions.Function0<Unit>) () -> {
                browser.submit((String) fields[0].getValue(), (String) fields[1].getValue(), (String) fields[2].getValue(), () -> {
                    nav.popBack();
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onSignIn);
        }
        Buttons.button(ComposeOutlines.stringResource(R.string.settings_ms_sign_in, composer), (kotlin.jvm.functions.Function0) onSignIn, null, null,
                true, 0.0F, composer, 0, 44);
        // The column must close before the replace group opened at 776, keeping the groups nested.
        composer.endNode();
        composer.endReplaceGroup();
    }

    /** A labelled text field (tagged "field:" and its label), as the add-provider form draws them; a password's text is masked. */
    static void field(String label, MutableState value, boolean password, Composer composer) {
        // A movable group keyed by the label keeps each field's remembered change callback with
        // its own field; the three calls pass different labels.
        composer.startMovableGroup(1164128104, label);
        TextLabel.Text(label, TextStyles.caption, null, ColorTheme.secondaryText, 1, null, composer, 0, 36);
        Object onChange = composer.rememberedValue();
        if (onChange == Composer.Companion.getEmpty()) {
            // Writes the typed text into the field's state, which recomposes the field with the
            // new value.
            onChange = (Function1<String, Unit>) text -> {
                value.setValue(text);
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(onChange);
        }
        // A 460-wide box with a 1 outline border and a deep-surface background, both rounded by 8,
        // with 12 of inner padding.
        Modifier box = ComposeBridges.paddingAll(ComposeBridges.background(ComposeBridges.border(ComposeBridges.width(Modifier.Companion, 460.0F), 1.0F,
                ColorTheme.outline, ComposeBridges.roundedCornerShape(8.0F)), ColorTheme.deepSurface, ComposeBridges.roundedCornerShape(8.0F)), 12.0F);
        // Enabled, editable, single line with one to one lines; a password field masks each
        // character with a bullet, and the cursor is a solid brush in the primary text colour.
        BasicTextFieldKt.BasicTextField((String) value.getValue(), (Function1) onChange, TestTagKt.testTag(box, "field:" + label), true, false,
                ComposeBridges.withColor(TextStyles.body, ColorTheme.primaryText), null, null, true, 1, 1,
                password ? new PasswordVisualTransformation('\u2022') : null, null, null, ComposeBridges.solidColor(ColorTheme.primaryText), null,
                composer, 0, 0, 64 | 128 | (password ? 0 : 2048) | 4096 | 8192 | 32768);
        // Closes the movable group opened at 822.
        composer.endMovableGroup();
    }
}
