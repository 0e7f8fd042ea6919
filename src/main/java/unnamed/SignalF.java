/*
 * One of the signals CaseDispatcher sends to its consumer before it runs its next action (every case from 8 on).
 */
package unnamed;

public final class SignalF {
    public static final SignalF INSTANCE = new SignalF();

    private SignalF() {
    }
}
