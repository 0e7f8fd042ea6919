/*
 * A key of the player's guide switcher (KeyEventHandler in its switcher mode sends it to the overlay's
 * switcher callback): left: the guide before the selected one.
 */
package unnamed;

public final class GuideBackEvent {
    public static final GuideBackEvent INSTANCE = new GuideBackEvent();

    private GuideBackEvent() {
    }
}
