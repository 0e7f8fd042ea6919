/*
 * One of the signals CaseDispatcher sends to its consumer before it runs its next action (cases 4 and 5).
 */
package unnamed;

public final class SignalC {
    public static final SignalC INSTANCE = new SignalC();

    private SignalC() {
    }
}
