/*
 * Zero-argument action that sends a stored int to a callback and returns Unit. The kind byte fixed
 * at construction decides whether the int is sent as is or first wrapped as a SelectDay.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueDispatcher implements Function0 {
    public final byte kind;
    public final Function1 callback;
    public final int value;

    public ValueDispatcher(Function1 callback, int value, byte kind) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    /**
     * Every branch returns Unit, so callers see only the emit side effect.
     */
    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        int value = this.value;
        Function1 callback = this.callback;
        // Kind 0 passes the raw value; any other kind wraps it in a SelectDay.
        switch (kind) {
            case 0:
                callback.invoke(value);
                return unit;
            default:
                callback.invoke(new SelectDay(value));
                return unit;
        }
    }
}
