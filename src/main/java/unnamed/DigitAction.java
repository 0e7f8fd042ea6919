/*
 * A PIN keypad digit's click: hands onClick the typed digits with this one added.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DigitAction implements Function0<Object> {
    private final char label;
    private final String pin;
    private final Function1 onClick;

    public DigitAction(char label, String pin, Function1 onClick) {
        this.label = label;
        this.pin = pin;
        this.onClick = onClick;
    }

    @Override
    public Object invoke() {
        onClick.invoke(new ProfilePinEvent.Digits(pin + label));
        return Unit.INSTANCE;
    }
}
