/*
 * One of the three events DispatchAction2 sends to its onPinChange sink (kind 2 and every other kind): the PIN and the
 * password as typed when the action ran, the PIN first.
 */
package unnamed;

public final class PlatformEventC {
    public final String pin;
    public final String password;

    public PlatformEventC(String pin, String password) {
        this.pin = pin;
        this.password = password;
    }
}
