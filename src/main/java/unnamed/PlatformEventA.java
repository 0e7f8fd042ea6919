/*
 * One of the three events DispatchAction2 sends to its onPinChange sink (kind 0): the PIN and the
 * password as typed when the action ran, the PIN first.
 */
package unnamed;

public final class PlatformEventA {
    public final String pin;
    public final String password;

    public PlatformEventA(String pin, String password) {
        this.pin = pin;
        this.password = password;
    }
}
