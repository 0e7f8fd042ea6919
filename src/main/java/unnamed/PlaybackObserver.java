/*
 * Observer whose event hooks all default to doing nothing, so implementers override only what they
 * need. Only the active flag must be supplied.
 */
package unnamed;

public interface PlaybackObserver {

    default void onEnter(ActionCallback3 event) {}

    default void onExit(aw1 event) {}

    default void onResume(ActionCallback3 event) {}

    default void onError(FloatRect rect) {}

    default void onComplete(aw1 event) {}

    boolean isActive();

    void setActive(boolean isActive);
}
