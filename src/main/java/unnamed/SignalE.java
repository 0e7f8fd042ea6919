/*
 * One of the signals CaseDispatcher sends to its consumer before it runs its next action (case 7).
 */
package unnamed;

public final class SignalE {
    public static final SignalE INSTANCE = new SignalE();

    private SignalE() {
    }
}
