/*
 * The material switch for the app's Kotlin composables (SettingsViewsKt.ToggleOption): written lowered
 * like them, they reach the library composable through Java, which sees its composer parameters.
 */
package unnamed;

import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ToggleSwitch {
    private ToggleSwitch() {
    }

    /** Switch(checked, onCheckedChange, modifier) with the library's defaults for the rest (mask 120). */
    static void draw(boolean checked, Function1<Boolean, Unit> onCheckedChange, Modifier modifier, Composer composer) {
        SwitchKt.Switch(checked, onCheckedChange, modifier, null, true, null, null, composer, 0, 120);
    }
}
