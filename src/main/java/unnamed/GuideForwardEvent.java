/*
 * A key of the player's guide switcher (KeyEventHandler in its switcher mode sends it to the overlay's
 * switcher callback): right: the guide after the selected one.
 */
package unnamed;

public final class GuideForwardEvent {
    public static final GuideForwardEvent INSTANCE = new GuideForwardEvent();

    private GuideForwardEvent() {
    }
}
