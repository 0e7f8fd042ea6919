/*
 * Receiver for player events, with an onShown hook that does nothing unless overridden.
 */
package unnamed;

public interface OverlayCallback extends EventSource {
    default void onShown() {
    }

    void onEvent(PlayerEvent playerEvent);
}
