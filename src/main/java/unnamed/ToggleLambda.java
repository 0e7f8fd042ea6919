/*
 * R8 bundle of HomeScreenContent's hide actions: kind 1 closes the profile picker, kind 2 the overlay.
 * Each sets its visibility state to false and flips focusRestoreTrigger, so the tab row takes focus
 * back.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ToggleLambda implements Action {
    public final MutableState visible;
    public final MutableState focusRestoreTrigger;
    public final byte kind;

    public ToggleLambda(MutableState visible, MutableState focusRestoreTrigger, byte kind) {
        this.visible = visible;
        this.focusRestoreTrigger = focusRestoreTrigger;
        this.kind = kind;
    }

    @Override
    public void run() {
        visible.setValue(false);
        focusRestoreTrigger.setValue(!(Boolean) focusRestoreTrigger.getValue());
    }
}
