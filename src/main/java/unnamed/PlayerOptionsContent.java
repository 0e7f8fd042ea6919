/*
 * The player options panel's content (PlayerSettingsKt.SettingsSection's surface content; in the tree
 * it is kind 10 of the R8 bundle ScreenLambda, which stays out with the other screens it merges: this is
 * that kind's body on its own, the section list and the open section). A column with the title (the open
 * section's, else "Options") over, with no section open, a row per section the state offers
 * (PlayerSettingsKt.visibleSections: its title and current value; choosing one opens it and marks it), or
 * the open section's rows (PlayerSettingsKt.SettingsItems, whose choices go to the panel's callback).
 * The first row takes the focus when the panel opens or changes section.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.tordavex.direct.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PlayerOptionsContent implements Function3 {
    final MutableState open;
    final PlayerOptionsState options;
    final Function1 onChoice;
    final MutableState focused;

    public PlayerOptionsContent(MutableState open, PlayerOptionsState options, Function1 onChoice, MutableState focused) {
        this.open = open;
        this.options = options;
        this.onChoice = onChoice;
        this.focused = focused;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) flags;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object empty = Composer.Companion.getEmpty();
        Object focusSlot = composer.rememberedValue();
        if (focusSlot == empty) {
            focusSlot = new FocusRequester();
            composer.updateRememberedValue(focusSlot);
        }
        FocusRequester first = (FocusRequester) focusSlot;
        PlayerLayouts.column(composer, 6.0F, ComposeBridges.paddingAll(Modifier.Companion, 20.0F));
        PlayerSection value = (PlayerSection) open.getValue();
        String title = value != null ? PlayerSettingsKt.sectionTitle(value) : null;
        if (title == null) {
            title = ComposeOutlines.stringResource(R.string.player_options, composer);
        }
        hl7.a(title, TextStyles.headline, null, lk7.n, 1, null, composer, 0, 36);
        PlayerLayouts.column(composer, 5.0F, o98.x(m90.q(Modifier.Companion), first));
        composer.startMovableGroup(1509621452, value);
        if (value == null) {
            composer.startReplaceGroup(-446327161);
            List sections = PlayerSettingsKt.visibleSections(options);
            for (Object next : sections) {
                PlayerSection section = (PlayerSection) next;
                composer.startMovableGroup(-446327001, section);
                Modifier row = section == focused.getValue() ? SelectionModifiers.selected(Modifier.Companion) : Modifier.Companion;
                Function0 choose = () -> {
                    focused.setValue(section);
                    open.setValue(section);
                    return Unit.INSTANCE;
                };
                AppUtilsKt.ImageLabelBox(PlayerSettingsKt.sectionTitle(section), choose, row, null, false,
                        PlayerSettingsKt.currentValueLabel(section, options), composer, 0, 24);
                composer.endMovableGroup();
            }
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-445979992);
            PlayerSettingsKt.SettingsItems(value, options, onChoice, composer, 0);
            composer.endReplaceGroup();
        }
        composer.endMovableGroup();
        composer.endNode();
        composer.endNode();
        zu2.j(new PanelFocus(first), composer, value);
        return Unit.INSTANCE;
    }
}
