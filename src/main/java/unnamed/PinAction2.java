/*
 * The profiles section's "enter the PIN" event (ActionDispatcher2 kind 7, built by the profiles
 * section's PIN row, sends it as the navigator turns to "pin"): the PIN screen's Unlock, which asks
 * for the PIN already set.
 */
package unnamed;

public final class PinAction2 {
    private PinAction2() {
    }

    public static final PinAction INSTANCE = PinAction.Unlock.INSTANCE;
}
