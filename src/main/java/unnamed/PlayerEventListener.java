/*
 * Receives player events and is also an event source through the inherited interface.
 */
package unnamed;

public interface PlayerEventListener extends EventSource {

    void onPlayerEvent(PlayerEvent event);
}
