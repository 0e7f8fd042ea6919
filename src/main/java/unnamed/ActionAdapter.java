/*
 * R8 lambda class: the key listener of a row of option chips (ScreenContentLambda's variant 0, kind
 * 1). The row's key action runs when the down key is released on it (the row's hint: "▼" goes back
 * to the film), and that key counts as handled; any other key passes on.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class ActionAdapter implements Function1 {
    public final Action action;
    public final byte kind;

    public ActionAdapter(Action action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) o).getNativeKeyEvent();
        if (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN) {
            return Boolean.FALSE;
        }
        if (event.getAction() == KeyEvent.ACTION_UP) {
            action.run();
        }
        return Boolean.TRUE;
    }
}
