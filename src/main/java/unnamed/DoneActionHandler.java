/*
 * The settings text field's done action (LabeledTextField, kind 12): editing ends (keyboard hidden,
 * focus back on the box) and the field's own done action, when it has one, runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

public final class DoneActionHandler implements Callback {
    public final Action onDone;
    public final SoftwareKeyboardController keyboard;
    public final FocusRequester box;
    public final FocusManager focusManager;
    public final MutableState editing;

    public DoneActionHandler(Action onDone, SoftwareKeyboardController keyboard, FocusRequester box, FocusManager focusManager, MutableState editing, byte kind) {
        this.onDone = onDone;
        this.keyboard = keyboard;
        this.box = box;
        this.focusManager = focusManager;
        this.editing = editing;
    }

    @Override
    public Object invoke(Object scope) {
        SettingsScreens2.finishEditing(keyboard, box, focusManager, editing, false);
        if (onDone != null) {
            onDone.run();
        }
        return Unit.INSTANCE;
    }
}
