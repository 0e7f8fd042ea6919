/*
 * The PIN keypad's '<' key: hands onClick the typed digits without the last one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BackspaceAction implements Function0<Object> {
    private final Function1 onClick;
    private final String pin;

    public BackspaceAction(Function1 onClick, String pin, byte variant) {
        this.onClick = onClick;
        this.pin = pin;
    }

    @Override
    public Object invoke() {
        onClick.invoke(new ProfilePinEvent.Digits(pin.isEmpty() ? pin : pin.substring(0, pin.length() - 1)));
        return Unit.INSTANCE;
    }
}
