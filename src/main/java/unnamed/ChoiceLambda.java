/*
 * The audio sync row's key handler in the player's options panel (kind 2; Modifier.onKeyEvent): left
 * moves the audio earlier and right later by one step (AudioDelayStep to the choice callback); other keys
 * are the panel's.
 */
package unnamed;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class ChoiceLambda implements Function1 {
    final Function1 onChoice;
    final byte kind;

    public ChoiceLambda(Function1 onChoice, byte kind) {
        this.onChoice = onChoice;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object keyEvent) {
        KeyEvent event = ((androidx.compose.ui.input.key.KeyEvent) keyEvent).getNativeKeyEvent();
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
            onChoice.invoke(new AudioDelayStep(-AudioDelayStep.STEP_MS));
            return true;
        }
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
            onChoice.invoke(new AudioDelayStep(AudioDelayStep.STEP_MS));
            return true;
        }
        return false;
    }
}
