/*
 * Turns one invoke into one event sent to onPinChange: it reads the pin and password states at
 * that moment, so the latest typed values are sent, wraps them in the event type chosen by kind,
 * and returns Unit. kind is fixed at construction, so one class serves several actions that share
 * the same two inputs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class DispatchAction2 implements Function0 {
    public final ActionCallback3 onPinChange;
    public final MutableState passwordInputState;
    public final MutableState pinInputState;
    public final byte kind;

    /**
     * Arguments come in pin-then-password order, unlike the field order; each event is built with
     * the pin value first.
     */
    public DispatchAction2(ActionCallback3 onPinChange, MutableState pinInputState, MutableState passwordInputState,
                          byte kind) {
        this.kind = kind;
        this.onPinChange = onPinChange;
        this.pinInputState = pinInputState;
        this.passwordInputState = passwordInputState;
    }

    @Override
    public final Object invoke() {
        // kind 0 sends PlatformEventA, 1 sends PlatformEventB and 2 sends PlatformEventC; every
        // other value goes to invoke$3.
        switch (kind) {
            case 0:
                return invoke$0();
            case 1:
                return invoke$1();
            case 2:
                return invoke$2();
            default:
                return invoke$3();
        }
    }

    private Object invoke$0() {
        ActionCallback3 onPinChange = this.onPinChange;
        String pinValue = (String) pinInputState.getValue();
        String passwordValue = (String) passwordInputState.getValue();
        onPinChange.invoke(new PlatformEventA(pinValue, passwordValue));
        return UnitValue.INSTANCE;
    }

    private Object invoke$1() {
        ActionCallback3 onPinChange = this.onPinChange;
        String pinValue = (String) pinInputState.getValue();
        String passwordValue = (String) passwordInputState.getValue();
        onPinChange.invoke(new PlatformEventB(pinValue, passwordValue));
        return UnitValue.INSTANCE;
    }

    private Object invoke$2() {
        ActionCallback3 onPinChange = this.onPinChange;
        String pinValue = (String) pinInputState.getValue();
        String passwordValue = (String) passwordInputState.getValue();
        onPinChange.invoke(new PlatformEventC(pinValue, passwordValue));
        return UnitValue.INSTANCE;
    }

    private Object invoke$3() {
        ActionCallback3 onPinChange = this.onPinChange;
        String pinValue = (String) pinInputState.getValue();
        String passwordValue = (String) passwordInputState.getValue();
        onPinChange.invoke(new PlatformEventC(pinValue, passwordValue));
        return UnitValue.INSTANCE;
    }
}
