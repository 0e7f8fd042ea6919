/*
 * A key of the player's guide switcher (KeyEventHandler in its switcher mode sends it to the overlay's
 * switcher callback): centre/enter: keep the selected guide for the channel.
 */
package unnamed;

public final class GuideConfirmEvent {
    public static final GuideConfirmEvent INSTANCE = new GuideConfirmEvent();

    private GuideConfirmEvent() {
    }
}
