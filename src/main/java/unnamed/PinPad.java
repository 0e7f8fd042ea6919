/*
 * The parental PIN pad's key (StartAction's other variant): the same keypad cell PinScreen draws.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PinPad {
    private PinPad() {
    }

    public static void show(Modifier modifier, Function0 action, Function2 content, Composer composer, int changed) {
        PinScreens.KeyButton(modifier, action, content, composer, changed);
    }
}
