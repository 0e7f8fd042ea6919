/*
 * The player overlay's request to show its options panel, at one of its parts (target), or at the
 * first part when the target is null. PlayerOverlay holds it in a state while the panel is open.
 */
package unnamed;

public final class OptionsRequest {
    public final PlayerSection target;

    public OptionsRequest(PlayerSection target) {
        this.target = target;
    }
}
