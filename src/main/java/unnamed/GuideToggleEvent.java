/*
 * A key of the player's guide switcher (KeyEventHandler in its switcher mode sends it to the overlay's
 * switcher callback): down: the switcher's other choice (keep the channel's own guide) and leave the switcher.
 */
package unnamed;

public final class GuideToggleEvent {
    public static final GuideToggleEvent INSTANCE = new GuideToggleEvent();

    private GuideToggleEvent() {
    }
}
