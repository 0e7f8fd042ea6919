/*
 * Zero-argument action that sends a stored int to a callback and returns Unit. The kind byte fixed
 * at construction decides whether the int is sent as is or first wrapped as a SelectDay.
 */
package unnamed;

public final class ValueDispatcher implements Action {
    public final byte kind;
    public final ActionCallback3 callback;
    public final int value;

    public ValueDispatcher(ActionCallback3 callback, int value, byte kind) {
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
        ActionCallback3 callback = this.callback;
        // Kind 0 passes the raw value; any other kind wraps it in a SelectDay.
        switch (kind) {
            case 0:
                callback.emit(value);
                return unit;
            default:
                callback.emit(new SelectDay(value));
                return unit;
        }
    }
}
