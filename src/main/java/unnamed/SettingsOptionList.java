/*
 * The playback settings screen's option sheet content: one row per choice of the open setting (its
 * label and, where the setting has one, its detail line), the current one marked with a tick and the
 * highlight, and the focus when the sheet opens; choosing one stores it (the setting's choice callback) and
 * closes the sheet. In the tree it
 * is kind 9 of the R8 bundle UiBlockLambda, which stays out with the other screens it merges: this is that
 * kind's body on its own (its ItemClickHandler 16, the choice's click, written from the call).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsOptionList implements Function3 {
    final SectionSpec section;
    final Function0 onPick;
    final byte kind;

    public SettingsOptionList(SectionSpec section, Function0 onPick, byte kind) {
        this.section = section;
        this.onPick = onPick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object flags) {
        Composer composer = (Composer) composerObj;
        int changed = (Integer) flags;
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Object focusSlot = composer.rememberedValue();
        if (focusSlot == Composer.Companion.getEmpty()) {
            focusSlot = new FocusRequester();
            composer.updateRememberedValue(focusSlot);
        }
        FocusRequester currentFocus = (FocusRequester) focusSlot;
        Iterator it = section.options.iterator();
        Object value = section.selected;
        while (it.hasNext()) {
            Object item = it.next();
            String label = (String) section.labelOf.invoke(item);
            boolean itemChanged = composer.changedInstance(section) | composer.changedInstance(item) | composer.changed(onPick);
            Object remembered = composer.rememberedValue();
            if (itemChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = (Function0) () -> {
                    section.onSelect.invoke(item);
                    onPick.invoke();
                    return Unit.INSTANCE;
                };
                composer.updateRememberedValue(remembered);
            }
            Modifier modifier = Modifier.Companion;
            boolean current = Intrinsics.areEqual(item, value);
            if (current) {
                modifier = FocusRequesterModifierKt.focusRequester(SelectionModifiers.selected(modifier), currentFocus);
            }
            Function1 subtitleOf = section.subtitleOf;
            SettingsComponents.SettingsItem(label, (Function0) remembered, modifier, subtitleOf != null ? (String) subtitleOf.invoke(item) : null,
                    current ? "\u2713" : null, null, false, false, null, null, null, composer, 0, 0, 2016);
        }
        if (section.options.contains(value)) {
            EffectsKt.LaunchedEffect(section.key, (Function2) (effectScope, continuation) -> {
                ComposeBridges.requestFocus(currentFocus);
                return Unit.INSTANCE;
            }, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
