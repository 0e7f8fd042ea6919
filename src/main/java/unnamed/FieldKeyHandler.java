/*
 * The settings text field's key handlers on the inner field (LabeledTextField; the first commit
 * gives them the player key handler's name, KeyEventHandler): kind 0 (before the field sees the key)
 * ends editing on Back, keeping focus on the box; kind 1 ends editing on the down arrow and moves
 * focus down.
 */
package unnamed;

import android.view.KeyEvent;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

public final class FieldKeyHandler implements Callback {
    public final SoftwareKeyboardController keyboard;
    public final FocusRequester box;
    public final FocusManager focusManager;
    public final MutableState editing;
    public final byte kind;

    public FieldKeyHandler(SoftwareKeyboardController keyboard, FocusRequester box, FocusManager focusManager, MutableState editing, byte kind) {
        this.keyboard = keyboard;
        this.box = box;
        this.focusManager = focusManager;
        this.editing = editing;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return Boolean.FALSE;
        }
        int code = event.getKeyCode();
        if (kind == 0 && code == KeyEvent.KEYCODE_BACK) {
            SettingsScreens2.finishEditing(keyboard, box, focusManager, editing, false);
            return Boolean.TRUE;
        }
        if (kind == 1 && code == KeyEvent.KEYCODE_DPAD_DOWN) {
            SettingsScreens2.finishEditing(keyboard, box, focusManager, editing, true);
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }
}
