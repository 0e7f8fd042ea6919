/*
 * The settings text field's focus listeners (LabeledTextField): kind 24 records whether the outer box
 * has focus; kind 25 (the inner field's focus events) ends editing once the field has lost focus.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FocusFlagUpdater implements Function1 {
    public final MutableState flag;
    public final byte kind;

    public FocusFlagUpdater(MutableState flag, byte kind) {
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        FocusState state = (FocusState) o;
        if (kind == 24) {
            flag.setValue(state.isFocused());
        } else if (!state.isFocused() && (Boolean) flag.getValue()) {
            flag.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
