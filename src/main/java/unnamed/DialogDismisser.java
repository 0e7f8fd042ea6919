/*
 * Closes the settings root's partner dialog (kind 9): the dialog state is cleared.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class DialogDismisser implements Action {
    public final MutableState state;

    public DialogDismisser(MutableState state, byte kind) {
        this.state = state;
    }

    @Override
    public void run() {
        state.setValue(null);
    }
}
