/*
 * The signal CaseDispatcher's case 6 sends to its consumer before it runs its next action, made
 * fresh each time with no value (null).
 */
package unnamed;

public final class SignalD {
    public final Object value;

    public SignalD(Object value) {
        this.value = value;
    }
}
