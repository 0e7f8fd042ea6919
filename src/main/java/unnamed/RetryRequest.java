/*
 * "Try again" on the player's error panel (and the select key while a start has failed, as
 * KeyEventHandler sends it): the player's view model tunes the current channel again.
 */
package unnamed;

public final class RetryRequest implements ZapValue {
    public static final RetryRequest INSTANCE = new RetryRequest();

    private RetryRequest() {
    }
}
