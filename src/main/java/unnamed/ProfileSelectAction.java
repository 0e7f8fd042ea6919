/*
 * The profile picker's select action (HomeScreenContent's ProfileSelectAction, kind 3), run after the
 * chosen profile was reported to the picker's view model: closes the picker and takes the shell back to
 * Home, each tab at its root, since what the tabs showed was the previous profile's.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

public final class ProfileSelectAction implements Action {
    public final StateHolder2 tabState;
    public final MutableState pickerVisible;
    public final byte kind;

    public ProfileSelectAction(StateHolder2 tabState, MutableState pickerVisible, byte kind) {
        this.tabState = tabState;
        this.pickerVisible = pickerVisible;
        this.kind = kind;
    }

    @Override
    public void run() {
        pickerVisible.setValue(false);
        tabState.reset();
        tabState.currentTabState.setValue(TabKind.HOME);
    }
}
