/*
 * One of the signals CaseDispatcher sends to its consumer before it runs its next action (cases 0 and 3: the settings recovery dialogs' "saved" button).
 */
package unnamed;

public final class SignalB {
    public static final SignalB INSTANCE = new SignalB();

    private SignalB() {
    }
}
