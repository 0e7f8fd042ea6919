/*
 * R8 lambda class: an option chip's focus listener (ScreenContentLambda's variant 0, kind 19): it
 * keeps the chip's focused state in step with the focus the chip reports. The chips hand it on as a
 * ValueCallback (the name their file gives the focus listener type); as a value it takes "true" or
 * "false".
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class FocusChangeHandler implements ValueCallback, Function1 {
    public final MutableState focused;
    public final byte kind;

    public FocusChangeHandler(MutableState focused, byte kind) {
        this.focused = focused;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object state) {
        focused.setValue(((FocusState) state).isFocused());
        return Unit.INSTANCE;
    }

    @Override
    public void onValue(String value) {
        focused.setValue(Boolean.parseBoolean(value));
    }

    @Override
    public Object fetchValue(String key, Continuation continuation) {
        return focused.getValue();
    }
}
