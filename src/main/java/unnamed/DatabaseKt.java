/*
 * The one-line text field of the account page's link section (LinkSettingsSection: the code typed
 * from another device): foundation's BasicTextField over the value, each edit sent to onValueChange,
 * the keyboard's Done key running onDone; the keyboard type (KeyboardType's value) is Text unless given
 * (defaults bit 16).
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class DatabaseKt {
    private DatabaseKt() {
    }

    /** Done is ImeAction 7, Text KeyboardType 1. */
    public static void textField(String value, ActionCallback3 onValueChange, Action onDone, Modifier modifier, int keyboardType, Composer composer,
            int changed, int defaults) {
        KeyboardActions actions = new KeyboardActions(scope -> {
            onDone.run();
            return Unit.INSTANCE;
        }, null, null, null, null, null);
        BasicTextFieldKt.BasicTextField(value, (kotlin.jvm.functions.Function1) onValueChange, modifier, true, false, ComposeBridges.withColor(TextStyles.body, ColorTheme.primaryText),
                ComposeBridges.keyboardOptions((defaults & 16) != 0 ? 1 : keyboardType, 7), actions, true, 1, 1, null, null, null,
                ComposeBridges.solidColor(ColorTheme.primaryText), null, composer, 0, 0, 2048 | 4096 | 8192 | 32768);
    }
}
