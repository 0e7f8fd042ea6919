/*
 * The series hero's buttons under the name it calls: pillButton is the settings screens' text button
 * (SettingsScreens.ButtonStyles.textButton: label and icon on a focusable surface, accent when primary),
 * with the same parameters and default bits (4 modifier, 8 icon, 16 primary, 32 width).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.functions.Function0;

public final class ActionButtons {
    private ActionButtons() {
    }

    public static void pillButton(String label, Function0 onClick, Modifier modifier, ImageVector icon, boolean primary, float minWidth,
                                  Composer composer, int changed, int defaults) {
        SettingsScreens.ButtonStyles.textButton(label, onClick, modifier, icon, primary, minWidth, composer, changed, defaults);
    }
}
