/*
 * Modifier outlines under the name ScreenContentLambda calls them by. focusBorder hands a focus
 * requester to the element it is put on (the selected option chip, the update dialog's first button
 * take the focus requester their row or dialog asks): FocusRequesterModifierKt.focusRequester, as the
 * settled mapping reads BackgroundModifiers.withFocus.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.focus.FocusRequesterModifierKt;

public final class BackgroundModifiers {
    private BackgroundModifiers() {
    }

    public static Modifier focusBorder(Modifier modifier, FocusRequester focusRequester) {
        return FocusRequesterModifierKt.focusRequester(modifier, focusRequester);
    }

    /** The focus handle's requester put on the row that is to take focus (focusRequester). */
    public static Modifier focusableWith(Modifier modifier, aw1 handle) {
        return FocusRequesterModifierKt.focusRequester(modifier, handle.requester);
    }
}
