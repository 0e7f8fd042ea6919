/*
 * One of the signals CaseDispatcher sends to its consumer before it runs its next action (cases 1 and 2).
 */
package unnamed;

public final class SignalA {
    public static final SignalA INSTANCE = new SignalA();

    private SignalA() {
    }
}
