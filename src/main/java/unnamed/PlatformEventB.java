/*
 * One of the three events DispatchAction2 sends to its onPinChange sink (kind 1): the PIN and the
 * password as typed when the action ran, the PIN first.
 */
package unnamed;

public final class PlatformEventB {
    public final String pin;
    public final String password;

    public PlatformEventB(String pin, String password) {
        this.pin = pin;
        this.password = password;
    }
}
