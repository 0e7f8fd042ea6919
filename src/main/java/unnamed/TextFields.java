/*
 * R8-outlined foundation text field of the settings forms (LabeledTextField): BasicTextField over a
 * String value, with the field's keyboard options (KeyboardConfig: type and IME action) and its done
 * and next actions (KeyboardHandlers) turned into foundation's KeyboardOptions and KeyboardActions.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.KeyboardActions;
import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.VisualTransformation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class TextFields {
    private TextFields() {
    }

    public static void basicTextField(String value, Callback onValueChange, Modifier modifier, boolean readOnly, TextStyle style, KeyboardConfig keyboard,
            KeyboardHandlers actions, boolean singleLine, int maxLines, int minLines, VisualTransformation transform, Function1 onTextLayout, Brush cursor,
            Function3 decoration, Composer composer, int changed, int defaults) {
        KeyboardOptions options = ComposeBridges.keyboardOptions(keyboard.keyboardType, keyboard.imeAction);
        KeyboardActions keyboardActions = new KeyboardActions(actions.onDone, null, actions.onNext, null, null, null);
        BasicTextFieldKt.BasicTextField(value, onValueChange, modifier, true, readOnly, style, options, keyboardActions, singleLine,
                singleLine ? 1 : Integer.MAX_VALUE, 1, transform, onTextLayout, null, cursor, decoration, composer, 0, 0,
                // What is not given takes BasicTextField's default (its defaults bits: style 5, transformation 11, onTextLayout 12,
                // interaction source 13, cursor 14, decoration 15); a null onTextLayout given as such fails at the first layout.
                (style == null ? 32 : 0) | (transform == null ? 2048 : 0) | (onTextLayout == null ? 4096 : 0) | 8192 | (cursor == null ? 16384 : 0)
                        | (decoration == null ? 32768 : 0));
    }
}
