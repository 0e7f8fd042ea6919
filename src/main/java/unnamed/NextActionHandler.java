/*
 * The settings text field's next action (LabeledTextField, kind 17): editing ends and focus moves on
 * to the control below.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import kotlin.Unit;

/**
 * Kotlin Unit is the result of invoke on every call, and the scope argument is never read.
 */
public final class NextActionHandler implements Callback {
    public final SoftwareKeyboardController keyboard;
    public final FocusRequester box;
    public final FocusManager focusManager;
    /**
     * The editing flag is handed on to finishEditing together with the keyboard, the box requester
     * and the focus manager.
     */
    public final MutableState editing;

    public NextActionHandler(SoftwareKeyboardController keyboard, FocusRequester box, FocusManager focusManager, MutableState editing, byte kind) {
        this.keyboard = keyboard;
        this.box = box;
        this.focusManager = focusManager;
        this.editing = editing;
    }

    @Override
    public Object invoke(Object scope) {
        // The true flag is the only value this handler adds; everything else passed here was
        // captured at construction.
        SettingsScreens2.finishEditing(keyboard, box, focusManager, editing, true);
        return Unit.INSTANCE;
    }
}
