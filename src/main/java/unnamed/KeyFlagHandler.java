/*
 * The settings text field's box key listener (LabeledTextField, kind 1): the select or enter key
 * pressed on the focused box starts editing (the inner field then takes focus and the keyboard).
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class KeyFlagHandler implements Function1 {
    public final MutableState editing;
    public final byte kind;

    public KeyFlagHandler(MutableState editing, byte kind) {
        this.editing = editing;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
        int code = event.getKeyCode();
        if (event.getAction() == KeyEvent.ACTION_UP && (code == KeyEvent.KEYCODE_DPAD_CENTER || code == KeyEvent.KEYCODE_ENTER || code == KeyEvent.KEYCODE_NUMPAD_ENTER)) {
            editing.setValue(Boolean.TRUE);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
