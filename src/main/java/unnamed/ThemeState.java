/*
 * The composition's focus manager as the settings root hands it to its sub-pages (SettingsScreens2
 * reads it from the focus owner; SettingsScreenContent2 passes it to the devices page's action).
 */
package unnamed;

import androidx.compose.ui.focus.FocusManager;

public final class ThemeState {
    public final FocusManager focusManager;

    public ThemeState(FocusManager focusManager) {
        this.focusManager = focusManager;
    }
}
